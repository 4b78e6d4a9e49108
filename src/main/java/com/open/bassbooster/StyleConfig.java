/*
 * Groups a screen background with four tiers of text styling, each tier having its own background,
 * size, typeface and colour, and exposes them through getters. Instances are made with the nested
 * StyleConfigBuilder, whose setter writes straight into the instance it holds and returns the
 * builder for chaining.
 */
package com.open.bassbooster;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class StyleConfig {

    private ColorDrawable background;

    /**
     * Primary tier styling; the secondary, tertiary and quaternary groups below have the same four
     * fields.
     */
    private ColorDrawable primaryBackground;
    private float primarySize;
    private Typeface primaryTypeface;
    private int primaryColor;

    private ColorDrawable secondaryBackground;
    private float secondarySize;
    private Typeface secondaryTypeface;
    private int secondaryColor;

    private ColorDrawable tertiaryBackground;
    private float tertiarySize;
    private Typeface tertiaryTypeface;
    private int tertiaryColor;

    private ColorDrawable quaternaryBackground;
    private float quaternarySize;
    private Typeface quaternaryTypeface;
    private int quaternaryColor;

    public ColorDrawable getPrimaryBackground() {
        return primaryBackground;
    }

    public float getPrimarySize() {
        return primarySize;
    }

    public Typeface getPrimaryTypeface() {
        return primaryTypeface;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public ColorDrawable getBackground() {
        return background;
    }

    public ColorDrawable getSecondaryBackground() {
        return secondaryBackground;
    }

    public float getSecondarySize() {
        return secondarySize;
    }

    public Typeface getSecondaryTypeface() {
        return secondaryTypeface;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public ColorDrawable getTertiaryBackground() {
        return tertiaryBackground;
    }

    public float getTertiarySize() {
        return tertiarySize;
    }

    public Typeface getTertiaryTypeface() {
        return tertiaryTypeface;
    }

    public int getTertiaryColor() {
        return tertiaryColor;
    }

    public ColorDrawable getQuaternaryBackground() {
        return quaternaryBackground;
    }

    public float getQuaternarySize() {
        return quaternarySize;
    }

    public Typeface getQuaternaryTypeface() {
        return quaternaryTypeface;
    }

    public int getQuaternaryColor() {
        return quaternaryColor;
    }

    public static class StyleConfigBuilder {
        /**
         * Created in the builder's constructor and filled in place, so build returns this same
         * object every time.
         */
        private StyleConfig style;

        public StyleConfigBuilder() {
            style = new StyleConfig();
        }

        public StyleConfigBuilder setBackground(ColorDrawable color) {
            style.background = color;

            // Returning the builder lets calls chain, as in new
            // StyleConfigBuilder().setBackground(color).build().
            return this;
        }

        public StyleConfig build() {
            // Setters called after build still change the returned config, since no copy is made.
            return style;
        }
    }
}
