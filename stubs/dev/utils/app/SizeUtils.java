// Stand-in for DevUtils 2.x (dev.utils.app.SizeUtils): unit conversion with the screen's metrics.
package dev.utils.app;

import android.content.res.Resources;
import android.util.TypedValue;

public final class SizeUtils {

    public static int dp2px(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }
}
