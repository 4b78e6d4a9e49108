/*
 * Preference screen with optional ads placed around the preference list. When a network is
 * available and ads are enabled, onCreate reads the first fetched ad-settings entry. It loads a
 * native slot and a banner slot from either the Facebook or the AdMob library, chosen by each
 * placement's mode string. It then shows a short loading dialog and wires the "notification"
 * checkbox to post or cancel the mode notification. Each Facebook loader hides the matching AdMob
 * template, so each slot shows one network's content.
 */
package com.open.bassbooster;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class Bass_SettingActivity extends PreferenceActivity {
    /**
     * templateView is filled by loadAdmobTemplate and hidden by loadFacebookBannerAd.
     * midTemplateView is filled by loadAdmobMidTemplate and hidden by loadFacebookNativeAd.
     */
    Bass_TemplateView templateView;
    Bass_TemplateView midTemplateView;
    /**
     * Used as the mid template's background in loadAdmobMidTemplate.
     */
    ColorDrawable adBackground;

    private LinearLayout adUnitView;
    private LinearLayout adContainer;
    /**
     * Holds the ad most recently requested, so onAdLoaded can ignore callbacks for earlier
     * requests.
     */
    private NativeAd nativeAd;

    /**
     * Clears any earlier view registration, inflates the ad unit into the container, fills the
     * unit's views and registers it for interaction. The child views are looked up through the
     * activity, so they are found only after the unit is added to the hierarchy. The AdChoices
     * view goes into the same container at index 0, ahead of the unit.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(Bass_SettingActivity.this);
        adUnitView = (LinearLayout) inflater.inflate(R.layout.booster_fb_ad_unit, adContainer, false);
        adContainer.addView(adUnitView);

        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(Bass_SettingActivity.this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when an ad has no call to action; its
        // text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to taps. Media and icon are passed
        // separately for rendering.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adUnitView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Requests a native ad using the in-app id of the first ad-settings entry. Nothing is shown
     * until onAdLoaded, and an error leaves the slot empty.
     */
    private void loadFacebookNativeAd() {
        midTemplateView.setVisibility(View.GONE);

        nativeAd = new NativeAd(this, Bass_MyApplication.adConfigs.get(0).fbInAppNativeAd);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A newer request replaces the field, so a load callback for an earlier ad is
                // dropped rather than drawn.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                populateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();

    }

    /**
     * Returns true only when an active network is both available and connected. Any exception,
     * such as a missing connectivity service, is logged and yields false.
     */
    public boolean isNetworkAvailable() {

        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)

                    getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if ((networkInfo != null) && (networkInfo.isAvailable()) && (networkInfo.isConnected())) {
                isConnected = true;

            }

        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());

        }
        return isConnected;
    }

    /**
     * Adds a 320x50 banner to adViewContainer. Any exception, including a missing config entry or
     * container, is swallowed and leaves no banner.
     */
    public void loadFacebookBannerAd() {
        templateView.setVisibility(View.GONE);

        try {
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            AdView adView;
            adView = new AdView(this, Bass_MyApplication.adConfigs.get(0).fbInAppBanner, AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Initializes the ads SDK with the stored app id, then requests one native ad. When it
     * arrives, the mid template is shown and styled with adBackground before the ad is bound.
     */
    public void loadAdmobMidTemplate() {
        MobileAds.initialize(this, AdConfig.admobAppId);
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.admobNativeId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                midTemplateView.setVisibility(View.VISIBLE);
                StyleConfig.StyleConfigBuilder styleConfigBuilder = new StyleConfig.StyleConfigBuilder();
                styleConfigBuilder.setBackground(adBackground);
                StyleConfig bassStyleConfig = styleConfigBuilder.build();
                midTemplateView.setStyles(bassStyleConfig);
                midTemplateView.setNativeAd(unifiedNativeAd);
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadAdmobMidTemplate, but with default styling and the other template. It
     * serves the banner placement when that mode is "admob", so that slot shows a native ad.
     */
    public void loadAdmobTemplate() {
        MobileAds.initialize(this, AdConfig.admobAppId);
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.admobNativeId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                templateView.setVisibility(View.VISIBLE);
                StyleConfig.StyleConfigBuilder styleConfigBuilder = new StyleConfig.StyleConfigBuilder();
                StyleConfig bassStyleConfig = styleConfigBuilder.build();
                templateView.setStyles(bassStyleConfig);
                templateView.setNativeAd(unifiedNativeAd);
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basssetting_layout);
        midTemplateView = findViewById(R.id.my_mid_template);
        templateView = findViewById(R.id.my_template);
        // adConfigs.get(0) is read only when AdConfig.adsEnabled is set, which happens while the
        // first entry is parsed. Both checkAd branches run identical placement logic, so checkAd
        // only gates whether ads load: any value other than "admob" or "fb" loads nothing. Each
        // slot then follows its own mode string, and an unknown mode leaves that slot as the
        // layout defines it.
        if (isNetworkAvailable()) {
            if (AdConfig.adsEnabled) {
                if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("admob")) {
                    if (Bass_MyApplication.adConfigs.get(0).nativeEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).nativeAdMode.equals("fb")) {
                            loadFacebookNativeAd();
                        }
                        else if (Bass_MyApplication.adConfigs.get(0).nativeAdMode.equals("admob")){
                            loadAdmobMidTemplate();
                        }
                    }
                    if (Bass_MyApplication.adConfigs.get(0).bannerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("fb")) {
                            loadFacebookBannerAd();
                        }
                        else if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("admob")){
                            loadAdmobTemplate();
                        }
                    }
                } else if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("fb")) {
                    if (Bass_MyApplication.adConfigs.get(0).nativeEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).nativeAdMode.equals("fb")) {
                            loadFacebookNativeAd();
                        }
                        else if (Bass_MyApplication.adConfigs.get(0).nativeAdMode.equals("admob")){
                            loadAdmobMidTemplate();
                        }
                    }
                    if (Bass_MyApplication.adConfigs.get(0).bannerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("fb")) {
                            loadFacebookBannerAd();
                        }
                        else if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("admob")){
                            loadAdmobTemplate();
                        }
                    }
                }
            }
        } else
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        // The dialog closes after a fixed 1600 ms from a worker thread, whether or not any ad has
        // loaded.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "Please wait....", true);
        (new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1600);
                    progressDialog.dismiss();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        })).start();

        // The checkbox keyed "notification" must exist in this XML, because the listener is
        // attached to the lookup result directly.
        addPreferencesFromResource(R.xml.prefs);
        final CheckBoxPreference myCheckBoxPref = (CheckBoxPreference) findPreference("notification");
        myCheckBoxPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean value = (Boolean) newValue;
                System.out.println("value = " + value);
                if (value) {
                    // Checking posts the notification for the mode saved by the main activity;
                    // unchecking cancels it.
                    NotificationHelper.showNotification(Bass_SettingActivity.this, Bass_MainActivity.getSavedMode(Bass_SettingActivity.this));
                } else {
                    NotificationHelper.cancelNotification(Bass_SettingActivity.this);
                }
                // Returning true accepts the change, so the checkbox keeps and stores the new
                // value.
                return true;
            }
        });
    }
}
