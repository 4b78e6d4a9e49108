// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here: it never fills.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_320_50 = new AdSize();
}
