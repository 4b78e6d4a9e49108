// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here:
// it never fills, and its views stay empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
