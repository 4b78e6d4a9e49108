// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here:
// it never fills, and its views stay empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
