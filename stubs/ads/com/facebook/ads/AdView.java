// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here: it never fills.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
