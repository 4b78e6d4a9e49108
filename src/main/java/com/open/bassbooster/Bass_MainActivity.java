/*
 * Runs the bass-booster screen. It builds one vertical slider per band of an equalizer obtained
 * from the shared PlayerManager, a popup list of presets with "Custom" at index 0, a volume dial,
 * and play, next and back buttons that call a bound Bass_MusicService. onCreate builds the UI,
 * sets up ads chosen by the first AdConfig entry, and asks for storage and phone permissions so
 * songs can be loaded into the shared PlaybackQueue. onStart starts and binds the service and
 * begins a 100 ms refresh loop, which onStop cancels. Custom band levels, the chosen mode name and
 * the notification switch live in default SharedPreferences.
 */
package com.open.bassbooster;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.vertical.MenuListAdapter;
import com.vertical.RegulatorChangeListener;
import com.vertical.RoundButton;
import com.vertical.ScreenUtil;
import com.vertical.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;

public class Bass_MainActivity extends Activity {

    SeekBar playerSeekBar;
    /**
     * Created in onCreate from the controller; every band read, band write, preset and enable
     * switch on this screen goes through it.
     */
    EqualizerController equalizer;
    /**
     * Shared singleton: the permission callback fills its song list, and ProgressUpdater reads its
     * current song for the time labels and seekbar.
     */
    PlaybackQueue appState = PlaybackQueue.instance;
    PlayerManager controller;
    /**
     * Null until onServiceConnected delivers the binder and again after onServiceDisconnected;
     * seeking, quick boost and the control buttons do nothing while it is null.
     */
    Bass_MusicService musicService = null;
    /**
     * Holds what bindService returned in onStart; onStop unbinds only when it is true.
     */
    boolean bound;
    SharedPreferences prefs;
    ImageButton backButton;
    ImageButton playListButton;
    ImageButton playButton;
    ImageButton nextButton;
    RoundButton volumeDial;
    /**
     * Spinner created in the loading interstitial's onAdLoaded and dismissed by the worker thread
     * after the ad is shown.
     */
    private ProgressDialog loadingDialog;
    ImageButton boostButton;
    ImageButton settingButton;
    TextView elapsedTimeView;
    TextView remainingTimeView;
    ImageButton boosterToggleButton;
    AudioManager audioManager;
    PopupMenu optionMenu;
    Button optionBoostButton;

    /**
     * Popup size in pixels, computed once in onCreate from the longest preset name and reused each
     * time the preset popup opens.
     */
    int popupHeight;
    int popupWidth;
    /**
     * Number of equalizer bands; it sizes the slider loops, the saved Custom keys band0 to
     * band(n-1), and the quick-boost band indices.
     */
    int bandCount;
    /**
     * Equalizer preset names with "Custom" prepended, so list position p means equalizer preset
     * p-1 and position 0 means the saved Custom levels; controller.getPosition() indexes this
     * array.
     */
    String[] presetNames;

    HorizontalScrollView horizontalScroll;
    /**
     * Inflated band rows in band order, so entry i holds the slider for band i.
     */
    ArrayList<View> bandViews;

    /**
     * Interstitial shown before navigating; its dismiss handler opens the screen chosen by
     * nextTargetAd and then loads the next ad.
     */
    private InterstitialAd fbInterstitialAd;
    /**
     * Interstitial that shows itself as soon as it loads, without any navigation.
     */
    private InterstitialAd fbLoadingInterstitial;


    /**
     * Destination after the AdMob navigation interstitial closes: 0 opens Bass_SettingActivity and
     * 1 opens Bass_SongsList. The click handlers set it before showing the ad.
     */
    int nextTarget;
    /**
     * Same destination code as nextTarget, read by the Facebook interstitial's dismiss handler
     * instead.
     */
    int nextTargetAd;

    /**
     * Spinner shown for two seconds before admobHudInterstitial is displayed.
     */
    private KProgressHUD adProgressHud;
    private com.google.android.gms.ads.InterstitialAd admobNavInterstitial;
    private com.google.android.gms.ads.InterstitialAd admobHudInterstitial;

    /**
     * menuList, optionPopup and popupView are rebuilt on each tap that opens the preset popup;
     * optionPopup also decides whether a tap opens or closes it.
     */
    public ListView menuList;
    public PopupWindow optionPopup;
    public View popupView;

    /**
     * Reads the "notification" flag, true when never saved. It decides whether choosing a preset,
     * or opening this screen, posts the preset notification.
     */
    public static boolean isNotificationEnabled(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("notification", true);
    }

    /**
     * Reads the preset name stored by saveMode, "Custom" when none has been saved.
     */
    public static String getSavedMode(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("mode", "Custom");
    }

    /**
     * Stores the chosen preset name under "mode". commit writes synchronously on the calling
     * thread and its boolean result is ignored.
     */
    public static void saveMode(Context context, String mode) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mode", mode);
        editor.commit();
    }

    /**
     * Loads the next navigation ad into admobNavInterstitial, so setupAdmobInterstitial must have
     * created it first. It runs once at setup and again after each close, so a later navigation
     * tap can find a loaded ad.
     */
    private void requestAdmobInterstitial() {
        String deviceId = "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID";
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.addTestDevice(deviceId);
        com.google.android.gms.ads.AdRequest adRequest = builder.build();
        admobNavInterstitial.loadAd(adRequest);
    }

    /**
     * Asks Dexter for the three permissions. onSameThread delivers the callbacks on the thread
     * that called check, which is the UI thread here because onCreate calls this.
     */
    private void requestPermissions() {
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The two checks are independent. A mix of granted and permanently denied
                        // permissions shows the settings dialog without loading songs. A plain
                        // denial that is not permanent does neither.
                        if (report.areAllPermissionsGranted()) {
                          /*this is to listing the names of all audio from device*/
                            appState.songs = SongLoader.loadSongs(getApplicationContext());
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDialog();
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions,
                            PermissionToken token) {
                        // Continues the request with no rationale shown, so the system prompt
                        // appears directly.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    /**
     * Returns the first name with the strictly greatest length, so ties keep the earlier one. It
     * returns null for an empty array or one where every name is empty. For example
     * {"Custom","Normal","Classical"} gives "Classical" (9 characters). Here presetNames always
     * holds "Custom", so the result is never null.
     */
    public static String findLongestName(String[] names) {
        String longestName = null;
        int maxLength = 0;

        for (String name : names) {
            if (name.length() > maxLength) {
                longestName = name;
                maxLength = name.length();
            }
        }
        return longestName;
    }

    /**
     * Measures the tight glyph bounds of the text with a default Paint at a fixed 40 px size, not
     * with the popup list's own text style. The width becomes the popup width.
     */
    public int measureTextWidth(String myText) {

        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(40);
        textPaint.getTextBounds(myText, 0, myText.length(), bounds);

        return bounds.width();
    }

    /**
     * Height of the same 40 px glyph bounds. onCreate multiplies it by the number of preset names
     * to size the popup.
     */
    public int measureTextHeight(String myText) {

        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(40);
        textPaint.getTextBounds(myText, 0, myText.length(), bounds);

        return bounds.height();
    }

    /**
     * Always creates the navigation interstitial, even when ads are off. The ad unit, listener and
     * first load happen only when AdConfig.adsEnabled is set, and any exception during setup is
     * swallowed.
     */
    public void setupAdmobInterstitial() {
        admobNavInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.adsEnabled) {
            try {
                if (AdConfig.adsEnabled) {
                    admobNavInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
                    admobNavInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Both localAd branches start the same activities. A nextTarget other
                            // than 0 or 1 starts nothing, yet a new ad is still requested.
                            if (Bass_MyApplication.adConfigs.get(0).localAd) {
                                if (nextTarget == 0) {
                                    Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                                    startActivity(intent);
                                }
                                if (nextTarget == 1) {
                                    Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                                    startActivity(intent);
                                }
                            } else {
                                if (nextTarget == 0) {
                                    Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                                    startActivity(intent);
                                }
                                if (nextTarget == 1) {
                                    Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                                    startActivity(intent);
                                }
                            }
                            requestAdmobInterstitial();
                        }
                    });

                    requestAdmobInterstitial();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * The placement id comes from the first AdConfig entry. Only dismissal has behavior; after a
     * failed load isAdLoaded stays false, so the click handlers navigate directly instead.
     */
    public void setupFacebookInterstitial() {
        fbInterstitialAd = new InterstitialAd(Bass_MainActivity.this, Bass_MyApplication.adConfigs.get(0).fbEqualizerInter);
        try {
            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Both localAd branches open the same screen for the same nextTargetAd value.
                    if (Bass_MyApplication.adConfigs.get(0).localAd) {
                        if (nextTargetAd == 0) {
                            Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                            startActivity(intent);
                        }
                        if (nextTargetAd == 1) {
                            Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                            startActivity(intent);
                        }
                    } else {
                        if (nextTargetAd == 0) {
                            Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                            startActivity(intent);
                        }
                        if (nextTargetAd == 1) {
                            Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                            startActivity(intent);
                        }
                    }
                    // Reloading after dismissal keeps an ad ready for the next navigation tap.
                    fbInterstitialAd.loadAd();
                }
            });
            fbInterstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Shows an interstitial on its own when it finishes loading, with a two-second "Ad Loading..."
     * spinner first. The placement id is the fbEqualizerShowingInter field of the first AdConfig
     * entry.
     */
    public void setupFacebookLoadingInterstitial() {
        fbLoadingInterstitial = new InterstitialAd(Bass_MainActivity.this, Bass_MyApplication.adConfigs.get(0).fbEqualizerShowingInter);
        try {
            fbLoadingInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // The spinner is non-cancelable, so it stays until the worker thread dismisses
                    // it.
                    loadingDialog = new ProgressDialog(Bass_MainActivity.this);
                    loadingDialog.setMessage("Ad Loading...");
                    loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    loadingDialog.show();
                    loadingDialog.setCancelable(false);
                    // A new thread sleeps 2000 ms and then shows the ad. An exception from the
                    // sleep or from show is printed.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                fbLoadingInterstitial.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after the try, so the spinner is dismissed even when showing
                            // the ad failed.
                            loadingDialog.dismiss();

                        }
                    });
                    thread.start();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }
            });
            fbLoadingInterstitial.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Creates the interstitial object even when ads are off. With ads on, it loads with a plain
     * request that has no test device, and attaches a listener whose load callback shows a HUD for
     * two seconds and then the ad.
     */
    public void setupAdmobHudInterstitial() {
        admobHudInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.adsEnabled) {
            admobHudInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            admobHudInterstitial.loadAd(adRequest);
            admobHudInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    KProgressHUD hud = KProgressHUD.create(Bass_MainActivity.this);
                    hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    hud.setLabel("Showing Ad");
                    hud.setCancellable(false);
                    adProgressHud = hud;
                    adProgressHud.show();
                    // The delay gives the HUD two seconds on screen before HideHudRunnable
                    // replaces it with the ad.
                    new Handler().postDelayed(new HideHudRunnable(), 2000);

                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdClosed() {
                }

                // Local class inside the listener. It dismisses the HUD first and then shows the
                // loaded interstitial.
                class HideHudRunnable implements Runnable {
                    @Override
                    public void run() {
                        adProgressHud.dismiss();
                        admobHudInterstitial.show();
                    }
                }
            });
        }
    }

    /**
     * True only when an active network exists and reports both available and connected. A null
     * network or any exception, which is logged, yields false.
     */
    public boolean isNetworkAvailable() {
        boolean outcome = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                outcome = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return outcome;
    }

    /**
     * Adds a smart banner to the R.id.l_adview container when ads are enabled. If that container
     * is missing, findViewById returns null, the cast view throws NullPointerException, and the
     * catch leaves the screen without a banner.
     */
    public void addAdmobBanner() {
        try {
            if (AdConfig.adsEnabled) {
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
                com.google.android.gms.ads.AdRequest adReqs = new com.google.android.gms.ads.AdRequest.Builder().build();
                adView.setAdUnitId(AdConfig.admobBannerId);
                adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                adView.loadAd(adReqs);
                LinearLayout layout = (LinearLayout) findViewById(R.id.l_adview);
                layout.addView(adView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Adds a 320x50 Facebook banner using the fbInAppBanner placement. The view is attached before
     * loadAd, and a missing container or any SDK error is swallowed. This method does not check
     * adsEnabled itself; onCreate only calls it under that check.
     */
    public void addFacebookBanner() {
        try {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.adViewContainer);
            AdView adView = new AdView(Bass_MainActivity.this, Bass_MyApplication.adConfigs.get(0).fbInAppBanner, AdSize.BANNER_320_50);
            layout.addView(adView);
            adView.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Opens the system app-details page for this package through a "package:" URI, where the user
     * can grant denied permissions. The request code 101 is local to this call.
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        int PERMISSION_REQUEST_CODE = 101;
        startActivityForResult(intent, PERMISSION_REQUEST_CODE);
    }

    /**
     * Shown when a permission was permanently denied. "GOTO SETTINGS" closes the dialog and opens
     * the app-details page; "Cancel" only closes it.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Bass_MainActivity.this);
        alertDialogBuilder.setTitle("Need Permissions");
        alertDialogBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        alertDialogBuilder.setPositiveButton("GOTO SETTINGS",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        openAppSettings();
                    }
                });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * super is not called, so this activity is not finished. Back instead starts
     * Bass_Start_ActivityTWO on top of it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Bass_Start_ActivityTWO.class);
        startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.boosteractivity_main);

        // Ads are set up only when a network is connected and AdConfig.adsEnabled is set. A
        // checkAd other than "admob" or "fb" sets up no ads.
        if (isNetworkAvailable()) {
            if (AdConfig.adsEnabled) {
                // The "admob" and "fb" branches make the same calls. equalizerMode picks the
                // network for both the navigation interstitial and the self-showing one, and
                // bannerAdMode picks the banner network. A mode other than "fb" or "admob" sets up
                // nothing for that slot.
                if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("admob")) {
                    if (Bass_MyApplication.adConfigs.get(0).equalizerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("fb")) {
                            setupFacebookInterstitial();
                        } else if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("admob")) {
                            setupAdmobInterstitial();
                        }
                    }
                    if (Bass_MyApplication.adConfigs.get(0).bannerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("fb")) {
                            addFacebookBanner();
                        } else if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("admob")) {
                            addAdmobBanner();
                        }
                    }
                    if (Bass_MyApplication.adConfigs.get(0).equalizerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("fb")) {
                            setupFacebookLoadingInterstitial();
                        } else if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("admob")) {
                            setupAdmobHudInterstitial();
                        }
                    }
                } else if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("fb")) {
                    if (Bass_MyApplication.adConfigs.get(0).equalizerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("admob")) {
                            setupAdmobInterstitial();
                        } else if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("fb")) {
                            setupFacebookInterstitial();
                        }
                    }
                    if (Bass_MyApplication.adConfigs.get(0).bannerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("fb")) {
                            addFacebookBanner();
                        } else if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("admob")) {
                            addAdmobBanner();
                        }
                    }
                    if (Bass_MyApplication.adConfigs.get(0).equalizerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("fb")) {
                            setupFacebookLoadingInterstitial();
                        } else if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("admob")) {
                            setupAdmobHudInterstitial();
                        }
                    }
                }
            }

        } else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }

        // A non-cancelable spinner covers the screen while onCreate continues. A worker thread
        // dismisses it after 1600 ms; if that thread is interrupted, the dismiss is skipped and
        // the spinner stays.
        final ProgressDialog loading = ProgressDialog.show(this, "Loading", "Please wait....", true);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1600);
                    loading.dismiss();
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }

            }
        });
        thread.start();

        // Songs reach appState only later, in the Dexter callback, and only if every permission is
        // granted.
        requestPermissions();

        SeekBar.OnSeekBarChangeListener seekbarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags seek. ProgressUpdater's own setProgress calls arrive with
                // fromUser false, so the 100 ms refresh never feeds back into seekTo. Progress
                // uses the units of musicService.getPosition, because ProgressUpdater sets the bar
                // from it.
                if (fromUser) {
                    if (musicService != null) {
                        musicService.seekTo(progress);
                    }
                }
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };

        boostButton = (ImageButton) findViewById(R.id.boostBtn);
        remainingTimeView = (TextView) findViewById(R.id.goneTime);
        elapsedTimeView = (TextView) findViewById(R.id.elapsetime);
        playerSeekBar = (SeekBar) findViewById(R.id.playerSeekbar);
        playerSeekBar.setOnSeekBarChangeListener(seekbarListener);
        optionBoostButton = (Button) findViewById(R.id.optionBoost);
        playListButton = (ImageButton) findViewById(R.id.playList);
        // The band listeners read and write these prefs, so this must be assigned before the first
        // setProgress on a band slider.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        volumeDial = (RoundButton) findViewById(R.id.roundVolume);
        // Only the final value acts. setVolume treats it as a 0 to 100 percentage of the music
        // stream's maximum.
        volumeDial.setonRegulatorChangeListener(new RegulatorChangeListener() {
            @Override
            public void onValueChanging(int value) {

            }

            @Override
            public void onValueChanged(int value) {
                setVolume(value);
            }
        });


        horizontalScroll = (HorizontalScrollView) findViewById(R.id.horizontalScroll);
        bandViews = new ArrayList<View>();

        controller = PlayerManager.getInstance();
        equalizer = controller.createEqualizerController();
        presetNames = equalizer.getPresetNames();
        // Custom goes at index 0, so equalizer preset k appears at list position k+1.
        presetNames = prependToArray(presetNames, "Custom");

        // Option popup
        popupWidth = measureTextWidth(findLongestName(presetNames));
        popupHeight = measureTextHeight(findLongestName(presetNames));
        popupHeight = popupHeight * presetNames.length;
        // The total glyph height gets 50% extra, with integer division. For example a 30 px line
        // with 11 names gives 330, then 330*3/2 = 495, before the dp cap below.
        popupHeight = (popupHeight * 3) / 2;
        ScreenUtil.getScreenSize(this);
        // A negative position leaves the button's layout text in place.
        if (controller.getPosition() >= 0) {
            optionBoostButton.setText(presetNames[controller.getPosition()]);
        }

        // Caps the popup at 370 dp converted to pixels, so a long preset list does not exceed that
        // height.
        int maxHeight = (int) ScreenUtil.dpToPx(370.0f);
        if (popupHeight > maxHeight) {
            popupHeight = maxHeight;
        }

        // One vertical seekbar per equalizer band
        bandCount = equalizer.getNumberOfBands();
        LayoutInflater layoutInflater = getLayoutInflater();
        LinearLayout containerLayout = (LinearLayout) this.findViewById(R.id.seekbarContainer);
        int screenWid = ScreenUtil.getScreenWidth();

        for (int i = 0; i < bandCount; i++) {
            // The row is inflated with no parent, so it has no layout params until addView gives
            // it the container's defaults. That is why addView runs before getLayoutParams is cast
            // to LinearLayout.LayoutParams.
            View bView = layoutInflater.inflate(R.layout.bassseekbar1, null);
            bandViews.add(bView);
            containerLayout.addView(bView);

            // spread the bands evenly across the screen width
            LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams) bView.getLayoutParams();
            int measureSpec = ScreenUtil.measureSpec;
            bView.measure(measureSpec, measureSpec);
            // Each band gets an equal share of the screen width, minus its measured width.
            // Example: a 1080 px screen, 5 bands and a 120 px row give 216 - 120 = 96, so band 0
            // gets margins 48 and 96 and later bands get a right margin of 96. A row wider than
            // its share gives a negative padding.
            int padding = (screenWid / bandCount) - bView.getMeasuredWidth();

            if (i == 0) {
                parm.setMargins(padding / 2, 0, padding, 0);
            } else {
                parm.setMargins(0, 0, padding, 0);
            }

            // seekbar touch in parent
            final VerticalSeekBar bandSeekBar = (VerticalSeekBar) bView.findViewById(R.id.verticalSeekbar);
            // The tag carries the band index, so the shared listener code knows which band a
            // slider controls.
            bandSeekBar.setTag(i);
            bandSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On down and move events the HorizontalScrollView is told not to intercept,
                    // so a vertical drag moves the band instead of scrolling the row. Returning
                    // false lets the seekbar still handle the event itself.
                    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                        horizontalScroll.requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });

            // a band moved by the user switches to the Custom preset
            bandSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                    // Every progress change writes the band level, including the programmatic
                    // setProgress calls at startup and after a preset is picked.
                    equalizer.setBandLevelPercent((short) ((Integer) seekBar.getTag()).intValue(), progress);

                    // Only a change made while the slider is being touched saves all bands as
                    // Custom and marks position 0. Programmatic refreshes leave the current preset
                    // label alone.
                    if (bandSeekBar.touching) {
                        saveBandLevels(bandCount);
                        optionBoostButton.setText(presetNames[0]);
                        controller.setPosition(0);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });



            // Labels the row with the band's center frequency split into a number and a unit.
            FrequencyLabel freq = equalizer.getBandFrequency((short) i);
            ((TextView) bView.findViewById(R.id.b15)).setText(freq.value);
            ((TextView) bView.findViewById(R.id.hz)).setText(freq.unit);

        }

        // Runs after every row exists, which sets each slider to the equalizer's current level.
        // Each setProgress also triggers the listener, writing the same level back to the band.
        for (int i = 0; i < bandCount; i++) {
            View bView = bandViews.get(i);
            VerticalSeekBar bandSeekBar = (VerticalSeekBar) bView.findViewById(R.id.verticalSeekbar);
            bandSeekBar.setProgress(equalizer.getBandLevelPercent((short) i));
        }

        // option menu
        ScreenUtil.getScreenSize(this);
        optionMenu = new PopupMenu(this, optionBoostButton);
        optionMenu.getMenuInflater().inflate(R.menu.menu1, optionMenu.getMenu());

        optionBoostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A second tap while the popup is showing closes it instead of opening another.
                if (optionPopup != null && optionPopup.isShowing()) {
                    optionPopup.dismiss();
                } else {

                    final LayoutInflater inflater = (getLayoutInflater());


                    // The popup view and adapter are rebuilt on each open from the current
                    // presetNames.
                    popupView = inflater.inflate(R.layout.basspop_menulist, null);
                    menuList = (ListView) popupView.findViewById(R.id.menulist);

                    menuList.setAdapter(new MenuListAdapter(Bass_MainActivity.this, presetNames));
                    menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {

                            // Position 0 restores the saved Custom levels. Position p applies
                            // equalizer preset p-1; for example position 3 calls usePreset(2).
                            if (position == 0) {
                                // Custom EQ
                                loadBandLevels(bandCount);
                            } else {
                                equalizer.usePreset((short) (position - 1));
                            }

                            // Visuals refresh
                            for (int i = 0; i < bandCount; i++) {
                                View bView = bandViews.get(i);
                                VerticalSeekBar bandSeekBar = (VerticalSeekBar) bView.findViewById(R.id.verticalSeekbar);
                                bandSeekBar.setProgress(equalizer.getBandLevelPercent((short) i));
                            }


                            if (optionPopup != null && optionPopup.isShowing()) {
                                optionPopup.dismiss();
                            }
                            // Updates the button label, the stored mode, the optional notification
                            // and the shared controller position, all with the same index, so a
                            // later onCreate shows the same label.
                            optionBoostButton.setText(presetNames[position]);
                            saveMode(Bass_MainActivity.this, presetNames[position]);
                            if (isNotificationEnabled(Bass_MainActivity.this)) {
                                NotificationHelper.showNotification(Bass_MainActivity.this, presetNames[position]);
                            }
                            controller.setPosition(position);
                        }
                    });
                    // The transparent background together with outside-touchable and focusable
                    // settings lets a tap outside close the popup. The interceptor also dismisses
                    // it on ACTION_OUTSIDE.
                    optionPopup = new PopupWindow(popupView, popupWidth, popupHeight);
                    optionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    optionPopup.setAnimationStyle(R.style.PopupAnimation);
                    optionPopup.update();
                    optionPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    optionPopup.setTouchable(true);
                    optionPopup.setOutsideTouchable(true);
                    optionPopup.setFocusable(true);
                    optionPopup.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                optionPopup.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });

                    // The popup is anchored to the right edge, 10 px in. Its y offset is a tenth
                    // of the button height plus a quarter of the popup height; for example 100 px
                    // and 400 px give 10 + 100 = 110.
                    optionPopup.showAtLocation(optionBoostButton, Gravity.RIGHT, 10, optionBoostButton.getHeight() / 10 + popupHeight / 4);
                }
            }
        });

        // Play list
        playListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both destination codes are set before any ad shows, so whichever interstitial is
                // dismissed opens the songs list. When no ad is loaded, or the ad object was never
                // created, the list opens directly.
                nextTarget = 1;
                nextTargetAd = 1;
                if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("admob")) {
                    if (Bass_MyApplication.adConfigs.get(0).equalizerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("fb")) {
                            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                                fbInterstitialAd.show();
                            } else {
                                Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                                startActivity(intent);
                            }
                        } else if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("admob")) {
                            if (AdConfig.adsEnabled) {
                                if (admobNavInterstitial != null && admobNavInterstitial.isLoaded()) {
                                    admobNavInterstitial.show();
                                } else {
                                    Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                                startActivity(intent);
                            }
                        }
                    } else {
                        Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                        startActivity(intent);
                    }
                } else if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("fb")) {
                    if (Bass_MyApplication.adConfigs.get(0).equalizerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("fb")) {
                            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                                fbInterstitialAd.show();
                            } else {
                                Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                                startActivity(intent);
                            }
                        } else if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("admob")) {
                            if (AdConfig.adsEnabled) {
                                if (admobNavInterstitial != null && admobNavInterstitial.isLoaded()) {
                                    admobNavInterstitial.show();
                                } else {
                                    Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                                startActivity(intent);
                            }
                        }
                    } else {
                        Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(Bass_MainActivity.this, Bass_SongsList.class);
                    startActivity(intent);
                }
            }
        });

        // quickBtn
        boostButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {

                // Acts only while the service is bound. It sets volume to full, turns the dial to
                // its maximum angle, and raises the last band to 75%, the second-to-last to 60%
                // and the first to 70%. With 5 bands these are bands 4, 3 and 0.
                if (musicService != null) {
                    setVolume(100);
                    volumeDial.setMatrix(RoundButton.maxAngle);
                    volumeDial.invalidate();

                    equalizer.setBandLevelPercent((short) (bandCount - 1), 75);
                    equalizer.setBandLevelPercent((short) (bandCount - 2), 60);
                    equalizer.setBandLevelPercent((short) 0, 70);

                    Toast.makeText(Bass_MainActivity.this, "Quick Boost", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Img btn
        playButton = (ImageButton) findViewById(R.id.playbtn);
        nextButton = (ImageButton) findViewById(R.id.nextbtn);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        boosterToggleButton = (ImageButton) findViewById(R.id.onBoosterButton);

        // One listener serves all four controls and dispatches on the view id.
        playButton.setOnClickListener(controlClickListener);
        nextButton.setOnClickListener(controlClickListener);
        backButton.setOnClickListener(controlClickListener);
        boosterToggleButton.setOnClickListener(controlClickListener);


        // Set initial states
        if (equalizer.isEnabled()) {
            boosterToggleButton.setBackgroundResource(R.drawable.noti_on);
        } else {
            boosterToggleButton.setBackgroundResource(R.drawable.noti_off);
        }

        // Once onStart runs, ProgressUpdater repaints this button every 100 ms.
        if (controller.getMediaPlayer().isPlaying()) {
            playButton.setBackgroundResource(R.drawable.play_active);
        } else {
            playButton.setBackgroundResource(R.drawable.pause_active);
        }

        int currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Turns the current stream volume into a dial angle. The target range is passed with its
        // top before its bottom, the same order setVolume uses in reverse.
        volumeDial.setMatrix(RoundButton.mapRange(currentVol, 0, maxVol, RoundButton.maxAngle, RoundButton.minAngle));

        // Setting Activity
        settingButton = (ImageButton) findViewById(R.id.settingbtn);
        settingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Code 0 makes whichever interstitial is dismissed open the settings screen. The
                // branch structure is the same as for the playlist button.
                nextTarget = 0;
                nextTargetAd = 0;
                if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("admob")) {
                    if (Bass_MyApplication.adConfigs.get(0).equalizerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("fb")) {
                            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                                fbInterstitialAd.show();
                            } else {
                                Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                                startActivity(intent);
                            }
                        } else if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("admob")) {
                            if (AdConfig.adsEnabled) {
                                if (admobNavInterstitial != null && admobNavInterstitial.isLoaded()) {
                                    admobNavInterstitial.show();
                                } else {
                                    Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                                startActivity(intent);
                            }
                        }
                    } else {
                        Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                        startActivity(intent);
                    }
                } else if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("fb")) {
                    if (Bass_MyApplication.adConfigs.get(0).equalizerEnabled) {
                        if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("fb")) {
                            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                                fbInterstitialAd.show();
                            } else {
                                Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                                startActivity(intent);
                            }
                        } else if (Bass_MyApplication.adConfigs.get(0).equalizerMode.equals("admob")) {
                            if (AdConfig.adsEnabled) {
                                if (admobNavInterstitial != null && admobNavInterstitial.isLoaded()) {
                                    admobNavInterstitial.show();
                                } else {
                                    Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                                startActivity(intent);
                            }
                        }
                    } else {
                        Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(Bass_MainActivity.this, Bass_SettingActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Posts the notification for the preset at the shared controller position, the same index
        // used for the button label.
        if (isNotificationEnabled(this)) {
            NotificationHelper.showNotification(Bass_MainActivity.this, presetNames[controller.getPosition()]);
        }
    }

    /*Saves the current band levels as the Custom preset*/
    public void saveBandLevels(int bandCount) {
        SharedPreferences.Editor editor = prefs.edit();
        for(int i = 0; i < bandCount; i++) {
            editor.putInt("band"+i, equalizer.getBandLevelPercent((short) i));
        }
        editor.commit();
    }

    /*Applies the saved Custom preset band levels*/
    public int[] loadBandLevels(int bandCount) {
        int[] bandLevels = new int[bandCount];
        for (int i = 0; i < bandCount; i++) {
            equalizer.setBandLevelPercent((short) i, prefs.getInt("band"+i, 50));
        }
        return bandLevels;
    }

    /* Add item at beginning of a String array*/
    public String[] prependToArray(String[] images, String firstValue) {
        int len = images.length + 1;
        String[] newArr = new String[len];
        newArr[0] = firstValue;
        for (int i = 1; i < newArr.length; i++) {
            newArr[i] = images[i - 1];
        }
        return newArr;
    }

    /**
     * Maps a 0 to 100 value onto the music stream's 0 to max index through RoundButton.mapRange.
     * Flags of 0 mean no system volume UI or sound on change.
     */
    public void setVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    RoundButton.mapRange(volume, 0, 100, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0),
                    0
        );
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onStart() {
        super.onStart();

        // Starting the service before binding keeps it running after onStop unbinds, so playback
        // can continue while this screen is hidden.
        Intent startIntentForLaunch = new Intent(this, Bass_MusicService.class);
        startService(startIntentForLaunch);


        bound = bindService(startIntentForLaunch, serviceConnection, Context.BIND_AUTO_CREATE);
        // Starts the 100 ms refresh loop. onStop removes it, and the next onStart posts it again.
        uiHandler.postDelayed(new ProgressUpdater(), 100);

    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName n, IBinder binder) {
            // The cast works only for the in-process LocalBinder that Bass_MusicService returns.
            Bass_MusicService.LocalBinder b = (Bass_MusicService.LocalBinder) binder;

            musicService = b.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName n) {
            musicService = null;
        }
    };

    @Override
    public void onStop() {
        // Unbinds whenever onStart's bind succeeded, also before the connection has delivered the
        // service. The progress updater stops until the next onStart posts it again.
        if (bound) {
            unbindService(serviceConnection);
        }
        // Removes every pending callback on this handler, which stops the refresh loop.
        uiHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /**
     * Created when the activity is constructed on the main thread, so its posted runnables run
     * there and can touch views.
     */
    public Handler uiHandler = new Handler();

    /**
     * One refresh tick: it repaints the play button from the player state and, when it can, syncs
     * the time labels and the seekbar with the service.
     */
    private class ProgressUpdater implements Runnable {
        @Override
        public void run() {

            SeekBar seekBar = (SeekBar) findViewById(R.id.playerSeekbar);

            if (controller.getMediaPlayer().isPlaying()) {
                playButton.setBackgroundResource(R.drawable.pause_active);
            } else {
                playButton.setBackgroundResource(R.drawable.play_active);
            }

            int current;
            int total;
            // Time views and the bar update only while a current song exists and the service is
            // bound.
            if (appState.getCurrentSong() != null && musicService != null) {
                current = musicService.getPosition();
                total = (int) appState.getCurrentSong().getDuration();

                // remainingTimeView shows the current position and elapsedTimeView shows the
                // song's duration. The bar's max is the duration, so its progress is the played
                // share.
                remainingTimeView.setText(Song.formatDuration(current));
                elapsedTimeView.setText(Song.formatDuration(total));
                seekBar.setMax(total);
                seekBar.setProgress(current);
            }

            // Reposts itself, so once started from onStart the UI refreshes every 100 ms, until
            // onStop removes it.
            uiHandler.postDelayed(this, 100);

        }
    }

    /**
     * Taps are ignored until the service is bound.
     */
    View.OnClickListener controlClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (musicService != null) {
                switch (v.getId()) {
                    case R.id.playbtn:
                        // The icon is chosen from the state before the toggle. For example, a
                        // playing song gets pause_active and is then paused by togglePlayback.
                        if (controller.getMediaPlayer().isPlaying()) {
                            playButton.setBackgroundResource(R.drawable.pause_active);
                        } else {
                            playButton.setBackgroundResource(R.drawable.play_active);
                        }
                        musicService.togglePlayback();
                        break;
                    case R.id.nextbtn:
                        musicService.playNext();
                        break;
                    case R.id.backBtn:
                        musicService.playStart();
                        break;
                    case R.id.onBoosterButton:
                        // Flips the shared equalizer on or off and swaps the icon to match.
                        if (equalizer.isEnabled()) {
                            equalizer.setEnabled(false);
                            boosterToggleButton.setBackgroundResource(R.drawable.noti_off);
                        } else {
                            equalizer.setEnabled(true);
                            boosterToggleButton.setBackgroundResource(R.drawable.noti_on);
                        }
                        break;
                }
            }
        }
    };
}
