package miui.util;

import android.os.Build;

/**
 * MIUI's feature list, a class of a Xiaomi phone's system: the test phone, made a Xiaomi (-Dhandset.maker=Xiaomi), has
 * MIUI's step provider (support_steps_provider); other features answer their default, as on a phone without MIUI.
 */
public final class FeatureParser {
    private FeatureParser() {
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && name.equals("support_steps_provider") || defaultValue;
    }
}
