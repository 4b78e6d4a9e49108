// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here:
// it never fills, and its views stay empty.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
