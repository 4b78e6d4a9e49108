/*
 * Fetches remote ad settings and makes them available to the rest of the app. initAds stores a
 * callback and posts the package name to a configuration URL. The JSON handler turns each element
 * of the "data" array into an AdSettings object appended to the static adConfigs list. It also
 * copies the first element's ids into AdConfig's static fields and sets ads as enabled, then fires
 * the callback. The class also installs multidex support and, on Android N and later, sets its own
 * VM StrictMode policy.
 */
package com.open.bassbooster;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bass_MyApplication extends Application
{
    /**
     * Read when a response arrives, not when the request starts. If two requests are in flight,
     * both responses notify the callback given to the latest initAds call.
     */
    private InitCallback callback;

    AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Holds the "success" value of the latest response; only 1 makes the handler read the data
     * array.
     */
    int successCode = 0;

    // Check Ad Flag
    boolean localAd;

    /**
     * These fields are overwritten for every array element, so after the loop they hold the values
     * of the last element, not the first.
     */
    String checkAd;
    String bannerAdMode;
    String nativeAdMode;
    String splashMode;
    String tapToStartMode;
    String startTwoShowingMode;
    String tapToStartTwoMode;
    String equalizerShowingMode;
    String settingListMode;
    String equalizerMode;
    String exitYesMode;

    boolean bannerEnabled;
    boolean nativeEnabled;
    boolean splashEnabled;
    boolean tapToStartEnabled;
    boolean startTwoEnabled;
    boolean tapToStartTwoEnabled;
    boolean equalizerShowingEnabled;
    boolean settingListEnabled;
    boolean equalizerEnabled;
    boolean exitYesEnabled;

    /**
     * Static, so it lasts as long as the process, and every successful response appends to it
     * without clearing it. Calling initAds twice stores each element twice, while index 0 still
     * holds the first response's first element. Other screens read index 0 once
     * AdConfig.adsEnabled is true.
     */
    public static ArrayList<AdSettings> adConfigs = new ArrayList<AdSettings>();

    static
    {
        // Lets compat views use vector drawables from resources on older platform versions. The
        // static block runs this once, before any activity inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void fetchAdConfig()
    {
        RequestParams params = new RequestParams();
        params.put("packagename", this.getApplicationContext().getPackageName());

       // The config.url system property overrides the endpoint; otherwise the built-in default is
       // used.
       String url= System.getProperty("config.url", "http://203.0.113.10/api/config.php");

        httpClient.post(url, params, new JsonHttpResponseHandler()
        {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response)
            {
                Log.e("Response : ", response.toString());
                try
                {
                    // getInt and each later getString or getBoolean throw JSONException when a key
                    // is missing or has the wrong type. The catch below then drops the rest of the
                    // array, keeps the AdSettings already added, and skips the callback.
                    successCode = response.getInt("success");
                    // Any other value leaves adConfigs and AdConfig untouched and skips the
                    // callback. Only onSuccess with a JSON object is handled, so a failed request
                    // also ends without the callback.
                    if (successCode == 1)
                    {
                        JSONArray dataset = response.getJSONArray("data");

                        for(int i =0; i<dataset.length(); i++)
                        {
                            JSONObject jObject = dataset.getJSONObject(i);
                            Log.i("ARRAY : ",jObject+"");


                            localAd = jObject.getBoolean("check_localad");
                            checkAd = jObject.getString("check_ad");
                            // These per-element locals go only into this element's AdSettings. For
                            // element 0 alone, the AdMob ids, the more-apps value and the
                            // privacy-policy value also reach AdConfig below.
                            String admobAppId = jObject.getString("admob_appid");
                            String admobInterId = jObject.getString("admob_interid");
                            String admobBannerId = jObject.getString("admob_bannerid");
                            String admobNativeId= jObject.getString("admob_nativeid");

                            nativeAdMode = jObject.getString("nativeadmode");
                            nativeEnabled = jObject.getBoolean("nativeadflag");
                            String fbNativeStartAd = jObject.getString("fb_nativestartad");
                            String fbInAppNativeAd = jObject.getString("fb_inappnativead");
                            String fbExitNative = jObject.getString("fb_exitnative");

                            bannerAdMode = jObject.getString("banneradmode");
                            bannerEnabled = jObject.getBoolean("banneradflag");
                            String fbStartBanner = jObject.getString("fb_startbanner");
                            String fbInAppBanner = jObject.getString("fb_inappbanner");

                            splashMode = jObject.getString("splashmode");
                            splashEnabled = jObject.getBoolean("splashflag");
                            String fbSplashInter = jObject.getString("fb_splash_inter");

                            tapToStartMode = jObject.getString("taptostartmode");
                            tapToStartEnabled = jObject.getBoolean("taptostartflag");
                            String fbTapToStartInter = jObject.getString("fb_taptostartinter");

                            startTwoShowingMode = jObject.getString("starttwoshowingmode");
                            startTwoEnabled = jObject.getBoolean("starttwoshowingflag");
                            String fbStartTwoShowingInter = jObject.getString("fb_starttwoshowinginter");

                            tapToStartTwoMode = jObject.getString("taptostarttwomode");
                            tapToStartTwoEnabled = jObject.getBoolean("taptostarttwoflag");
                            String fbTapToStartTwoInter = jObject.getString("fb_taptostarttwointer");

                            equalizerShowingMode = jObject.getString("equalizershowingmode");
                            equalizerShowingEnabled = jObject.getBoolean("equalizershowingflag");
                            String fbEqualizerShowingInter = jObject.getString("fb_equalizershowinginter");

                            settingListMode = jObject.getString("settinglistmode");
                            settingListEnabled = jObject.getBoolean("settinglistflag");
                            String fbSettingListInter = jObject.getString("fb_settinglistinter");

                            equalizerMode = jObject.getString("equalizermode") ;
                            equalizerEnabled = jObject.getBoolean("equalizerflag");
                            String fbEqualizerInter = jObject.getString("fb_equalizerinter");

                            exitYesMode = jObject.getString("exityesmode");
                            exitYesEnabled = jObject.getBoolean("exityesflag");
                            String fbExitYesInter = jObject.getString("fb_exityesinter");

                            String moreApps = jObject.getString("moreapps");
                            String privacyPolicy = jObject.getString("privacypolicy");



                                AdSettings adSettings = new AdSettings();

                                adSettings.setLocalAd(localAd);
                                adSettings.setCheckAd(checkAd);

                                adSettings.setTapToStartMode(tapToStartMode);
                                adSettings.setSplashMode(splashMode);
                                adSettings.setStartTwoShowingMode(startTwoShowingMode);
                                adSettings.setTapToStartTwoMode(tapToStartTwoMode);
                                adSettings.setEqualizerShowingMode(equalizerShowingMode);
                                adSettings.setSettingListMode(settingListMode);
                                adSettings.setEqualizerMode(equalizerMode);
                                adSettings.setExitYesMode(exitYesMode);
                                adSettings.setNativeAdMode(nativeAdMode);
                                adSettings.setBannerAdMode(bannerAdMode);

                                adSettings.setSplashEnabled(splashEnabled);
                                adSettings.setTapToStartEnabled(tapToStartEnabled);
                                adSettings.setStartTwoEnabled(startTwoEnabled);
                                adSettings.setTapToStartTwoEnabled(tapToStartTwoEnabled);
                                adSettings.setEqualizerShowingEnabled(equalizerShowingEnabled);
                                adSettings.setSettingListEnabled(settingListEnabled);
                                adSettings.setEqualizerEnabled(equalizerEnabled);
                                adSettings.setExitYesEnabled(exitYesEnabled);
                                adSettings.setNativeEnabled(nativeEnabled);
                                adSettings.setBannerEnabled(bannerEnabled);

                                adSettings.setAdmobInterId(admobInterId);
                                adSettings.setAdmobAppId(admobAppId);
                                adSettings.setAdmobBannerId(admobBannerId);
                                adSettings.setAdmobNativeId(admobNativeId);
                                adSettings.setFbNativeStartAd(fbNativeStartAd);
                                adSettings.setFbInAppNativeAd(fbInAppNativeAd);
                                adSettings.setFbExitNative(fbExitNative);
                                adSettings.setFbStartBanner(fbStartBanner);
                                adSettings.setFbInAppBanner(fbInAppBanner);
                                adSettings.setFbSplashInter(fbSplashInter);
                                adSettings.setFbTapToStartTwoInter(fbTapToStartTwoInter);
                                adSettings.setFbStartTwoShowingInter(fbStartTwoShowingInter);
                                adSettings.setFbTapToStartInter(fbTapToStartInter);
                                adSettings.setFbEqualizerShowingInter(fbEqualizerShowingInter);
                                adSettings.setFbSettingListInter(fbSettingListInter);
                                adSettings.setFbEqualizerInter(fbEqualizerInter);
                                adSettings.setFbExitYesInter(fbExitYesInter);
                                adSettings.setMoreApps(moreApps);
                                adSettings.setPrivacyPolicy(privacyPolicy);

                                // Only the first element feeds the global AdConfig. adsEnabled is
                                // set just before that element is added, so code that checks
                                // adsEnabled can read adConfigs.get(0). Example: a data array of
                                // three entries yields three AdSettings, and AdConfig holds the
                                // ids of the first.
                                if (i == 0)
                                {
                                    AdConfig.admobInterstitialId = admobInterId;
                                    AdConfig.admobBannerId = admobBannerId;
                                    AdConfig.admobNativeId = admobNativeId;
                                    AdConfig.admobAppId = admobAppId;
                                    AdConfig.moreApps = moreApps;
                                    AdConfig.privacyPolicy = privacyPolicy;
                                    AdConfig.adsEnabled = true;
                                }

                                adConfigs.add(adSettings);
                            }

                            // Runs once after the whole array is parsed, even when the array is
                            // empty. It signals that parsing finished, not that adConfigs has
                            // entries.
                            if (callback != null)
                            {
                                callback.onInitialized();
                            }
                        }
                }
                catch (JSONException ex)
                {
                    ex.printStackTrace();
                }

            }

        });
    }

    /**
     * The callback must be stored before the fetch starts, since the response handler reads it
     * when the result arrives.
     */
    public void initAds(InitCallback callback)
    {
        this.callback = callback;
        fetchAdConfig();
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate or any other app code, so classes in
        // secondary dex files can be loaded.
        MultiDex.install(this);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // On N and later, this installs a VM policy built only with file-URI exposure detection,
        // replacing the policy the process had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            builder.detectFileUriExposure();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
    }

    /**
     * Notified after a successful config response has been parsed.
     */
    public interface InitCallback
    {
        void onInitialized();
    }
}
