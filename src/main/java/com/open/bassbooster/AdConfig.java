package com.open.bassbooster;

/**
 * The first config entry's AdMob ids and links; adsEnabled is set once the config has arrived.
 */
public class AdConfig {

    public static String admobInterstitialId;
    public static String admobBannerId;
    public static String admobNativeId;
    public static String admobAppId;
    public static String moreApps;
    public static String privacyPolicy;
    public static boolean adsEnabled;
}
