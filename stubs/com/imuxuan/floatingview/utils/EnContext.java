// Stand-in for FloatingView's (com.imuxuan.floatingview) EnContext: the running application.
package com.imuxuan.floatingview.utils;

import android.app.Application;

public class EnContext {

    public static Application get() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
