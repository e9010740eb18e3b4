/*
 * Rescales the application's and an activity's display metrics so that 360 dp spans the full
 * screen width. The first call saves the system density and font-scaled density in static fields
 * and registers a listener that refreshes the font value when the configuration changes. Every
 * call then writes the same derived density, scaled density and dpi to both metrics objects.
 */
package com.cj.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;

public class ScreenUtil {

    /**
     * 密度
     */
    private static float sNoncompatDensity;
    /**
     * scale密度
     */
    private static float sNoncompatScaleDensity;

    /**
     * 将屏幕宽度平分成360份，按此计算目标密度并设置到应用和Activity
     */
    public static void setCustomDensity(Activity activity, final Application application) {
        //适配代码
        final DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // 0 marks the first call, since a real display density is never 0.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = displayMetrics.density;
            sNoncompatScaleDensity = displayMetrics.scaledDensity;
            // Registered once on the application, so it lives as long as the process.
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    if (configuration != null && configuration.fontScale > 0) {
                        sNoncompatScaleDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        // Example: a screen 1080 pixels wide gives a density of 3.0.
        final float targetDensity = displayMetrics.widthPixels / 360f;//要转换成我们想要等分的宽度，360份
        // Keeps the user's font scale: a system density of 2.75 and scaledDensity of 3.025 (font
        // scale 1.1), with a target of 3.0, give 3.3.
        final float targetScaleDensity = sNoncompatScaleDensity / sNoncompatDensity * targetDensity;
        // 160 is the baseline dpi, so a density of 3.0 gives 480.
        final int targetDensityDpi = (int) (160 * targetDensity);
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaleDensity;
        displayMetrics.densityDpi = targetDensityDpi;
        Log.e("targetDensity", "targetDensity=" + targetDensity);
        // The activity's resources carry their own metrics, so they are set too; layouts inflated
        // before this call keep their old sizes.
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
