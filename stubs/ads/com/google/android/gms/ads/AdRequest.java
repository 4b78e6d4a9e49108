// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not rebuilt here: it never fills.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
