// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here: it never fills.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
