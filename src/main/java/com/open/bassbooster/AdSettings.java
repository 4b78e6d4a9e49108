/*
 * Holds one entry of the ad config as plain public fields, each with a setter that only assigns
 * it. The Mode strings name the network a placement uses, the Enabled flags switch each placement
 * on or off, and the id fields carry each network's unit ids. In JobsTest the first entry has
 * checkAd "admob" and nativeAdMode "fb", and the second entry has checkAd "fb". Until a setter
 * runs, every string is null and every flag is false, so a screen reading an entry that was never
 * filled sees those defaults.
 */
package com.open.bassbooster;

/**
 * One entry of the ad config, as Bass_MyApplication reads it from the config server; the screens
 * read its fields.
 */
public class AdSettings {

    /**
     * Kept as it is set; no method in this class reads it.
     */
    public boolean localAd;
    /**
     * Network name that the screens compare against. JobsTest sets it to "none" on entry 0 and
     * expects the buttons still to lead on, so a value matching neither network must not block
     * navigation.
     */
    public String checkAd;
    /**
     * Each Mode string from here to bannerAdMode picks the network for one placement. The
     * placement's name matches one Enabled flag below and one fb id, so the three are changed
     * together.
     */
    public String tapToStartMode;
    public String splashMode;
    public String startTwoShowingMode;
    public String tapToStartTwoMode;
    public String equalizerShowingMode;
    public String settingListMode;
    public String equalizerMode;
    public String exitYesMode;
    public String nativeAdMode;
    public String bannerAdMode;
    /**
     * Each Enabled flag from here to bannerEnabled switches one placement. In the test config the
     * first entry has bannerEnabled true.
     */
    public boolean splashEnabled;
    public boolean tapToStartEnabled;
    public boolean startTwoEnabled;
    public boolean tapToStartTwoEnabled;
    public boolean equalizerShowingEnabled;
    public boolean settingListEnabled;
    public boolean equalizerEnabled;
    public boolean exitYesEnabled;
    public boolean nativeEnabled;
    public boolean bannerEnabled;
    /**
     * AdMob unit ids. AdConfig takes its static ids and links from the first entry only, and under
     * other names: admobInterId becomes AdConfig.admobInterstitialId. JobsTest expects
     * "admob-interid-1" and "admob-appid-1" there.
     */
    public String admobInterId;
    public String admobAppId;
    public String admobBannerId;
    public String admobNativeId;
    /**
     * One id per fb placement, named after the Mode and Enabled fields it goes with. For example,
     * fbEqualizerInter holds "fb-equalizerinter-1" in the test's first entry.
     */
    public String fbNativeStartAd;
    public String fbInAppNativeAd;
    public String fbExitNative;
    public String fbStartBanner;
    public String fbInAppBanner;
    public String fbSplashInter;
    public String fbTapToStartTwoInter;
    public String fbStartTwoShowingInter;
    public String fbTapToStartInter;
    public String fbEqualizerShowingInter;
    public String fbSettingListInter;
    public String fbEqualizerInter;
    public String fbExitYesInter;
    /**
     * Links that AdConfig also copies from the first entry; the test checks the privacyPolicy
     * value after the config arrives.
     */
    public String moreApps;
    public String privacyPolicy;

    /**
     * Every setter in this class only assigns its field. None checks, trims or copies its value,
     * so null and empty strings pass through unchanged.
     */
    public void setLocalAd(boolean localAd) {
        this.localAd = localAd;
    }

    public void setCheckAd(String checkAd) {
        this.checkAd = checkAd;
    }

    public void setTapToStartMode(String tapToStartMode) {
        this.tapToStartMode = tapToStartMode;
    }

    public void setSplashMode(String splashMode) {
        this.splashMode = splashMode;
    }

    public void setStartTwoShowingMode(String startTwoShowingMode) {
        this.startTwoShowingMode = startTwoShowingMode;
    }

    public void setTapToStartTwoMode(String tapToStartTwoMode) {
        this.tapToStartTwoMode = tapToStartTwoMode;
    }

    public void setEqualizerShowingMode(String equalizerShowingMode) {
        this.equalizerShowingMode = equalizerShowingMode;
    }

    public void setSettingListMode(String settingListMode) {
        this.settingListMode = settingListMode;
    }

    public void setEqualizerMode(String equalizerMode) {
        this.equalizerMode = equalizerMode;
    }

    public void setExitYesMode(String exitYesMode) {
        this.exitYesMode = exitYesMode;
    }

    public void setNativeAdMode(String nativeAdMode) {
        this.nativeAdMode = nativeAdMode;
    }

    public void setBannerAdMode(String bannerAdMode) {
        this.bannerAdMode = bannerAdMode;
    }

    public void setSplashEnabled(boolean splashEnabled) {
        this.splashEnabled = splashEnabled;
    }

    public void setTapToStartEnabled(boolean tapToStartEnabled) {
        this.tapToStartEnabled = tapToStartEnabled;
    }

    public void setStartTwoEnabled(boolean startTwoEnabled) {
        this.startTwoEnabled = startTwoEnabled;
    }

    public void setTapToStartTwoEnabled(boolean tapToStartTwoEnabled) {
        this.tapToStartTwoEnabled = tapToStartTwoEnabled;
    }

    public void setEqualizerShowingEnabled(boolean equalizerShowingEnabled) {
        this.equalizerShowingEnabled = equalizerShowingEnabled;
    }

    public void setSettingListEnabled(boolean settingListEnabled) {
        this.settingListEnabled = settingListEnabled;
    }

    public void setEqualizerEnabled(boolean equalizerEnabled) {
        this.equalizerEnabled = equalizerEnabled;
    }

    public void setExitYesEnabled(boolean exitYesEnabled) {
        this.exitYesEnabled = exitYesEnabled;
    }

    public void setNativeEnabled(boolean nativeEnabled) {
        this.nativeEnabled = nativeEnabled;
    }

    public void setBannerEnabled(boolean bannerEnabled) {
        this.bannerEnabled = bannerEnabled;
    }

    /**
     * Fills admobInterId, which AdConfig exposes under the name admobInterstitialId.
     */
    public void setAdmobInterId(String admobInterId) {
        this.admobInterId = admobInterId;
    }

    public void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public void setAdmobBannerId(String admobBannerId) {
        this.admobBannerId = admobBannerId;
    }

    public void setAdmobNativeId(String admobNativeId) {
        this.admobNativeId = admobNativeId;
    }

    public void setFbNativeStartAd(String fbNativeStartAd) {
        this.fbNativeStartAd = fbNativeStartAd;
    }

    public void setFbInAppNativeAd(String fbInAppNativeAd) {
        this.fbInAppNativeAd = fbInAppNativeAd;
    }

    public void setFbExitNative(String fbExitNative) {
        this.fbExitNative = fbExitNative;
    }

    public void setFbStartBanner(String fbStartBanner) {
        this.fbStartBanner = fbStartBanner;
    }

    public void setFbInAppBanner(String fbInAppBanner) {
        this.fbInAppBanner = fbInAppBanner;
    }

    public void setFbSplashInter(String fbSplashInter) {
        this.fbSplashInter = fbSplashInter;
    }

    public void setFbTapToStartTwoInter(String fbTapToStartTwoInter) {
        this.fbTapToStartTwoInter = fbTapToStartTwoInter;
    }

    public void setFbStartTwoShowingInter(String fbStartTwoShowingInter) {
        this.fbStartTwoShowingInter = fbStartTwoShowingInter;
    }

    public void setFbTapToStartInter(String fbTapToStartInter) {
        this.fbTapToStartInter = fbTapToStartInter;
    }

    public void setFbEqualizerShowingInter(String fbEqualizerShowingInter) {
        this.fbEqualizerShowingInter = fbEqualizerShowingInter;
    }

    public void setFbSettingListInter(String fbSettingListInter) {
        this.fbSettingListInter = fbSettingListInter;
    }

    public void setFbEqualizerInter(String fbEqualizerInter) {
        this.fbEqualizerInter = fbEqualizerInter;
    }

    public void setFbExitYesInter(String fbExitYesInter) {
        this.fbExitYesInter = fbExitYesInter;
    }

    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }
}
