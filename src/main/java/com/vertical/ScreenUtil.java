package com.vertical;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen size and density, read by getScreenSize from the activity's display.
 */
public class ScreenUtil {

    /**
     * Lets a view take its natural size when measured.
     */
    public static int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    private static int screenWidth;
    private static float density = 1;

    public static void getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        density = metrics.density;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static float dpToPx(float dp) {
        return dp * density;
    }
}
