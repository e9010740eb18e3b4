// Stand-in for DevUtils 2.x (dev.utils.app.AppUtils): app-level helpers.
package dev.utils.app;

import com.blankj.utilcode.util.Utils;

public final class AppUtils {

    /** The application's system service of that name, or null. */
    public static Object getSystemService(String name) {
        return Utils.getApp().getSystemService(name);
    }
}
