// Stand-in for AutoSize 1.2.x (me.jessyan.autosize.AutoSize): sets an activity's density so that a
// design size in dp fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSize {

    /** Makes sizeInDp span the screen's width (or height) in this activity and the application. */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        float density = (isBaseOnWidth ? screen.widthPixels : screen.heightPixels) / sizeInDp;
        float fontScale = AutoSizeConfig.getInstance().isExcludeFontScale() ? 1f
                : Resources.getSystem().getConfiguration().fontScale;
        apply(activity, density, density * fontScale);
    }

    /** No design size is configured for the whole app, so this puts back the screen's own density. */
    @SuppressWarnings("deprecation")
    public static void autoConvertDensityOfGlobal(Activity activity) {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        apply(activity, screen.density, screen.scaledDensity);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Activity activity, float density, float scaledDensity) {
        if (activity == null) return;
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                activity.getApplication().getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
    }
}
