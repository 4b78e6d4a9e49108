/*
 * A frame that holds one TextView, created in the constructor. The view shows the headline of the
 * native ad passed to setNativeAd, and setStyles only changes the frame's background.
 */
package com.open.bassbooster;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a native ad's headline; it is empty until an ad is set.
 */
public class Bass_TemplateView extends FrameLayout {

    private final TextView headlineView;

    public Bass_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView);
    }

    /**
     * A null background in the styles leaves the current background in place.
     */
    public void setStyles(StyleConfig styles) {
        if (styles.getBackground() != null) {
            setBackground(styles.getBackground());
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
    }
}
