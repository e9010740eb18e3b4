// Stand-in for DevUtils 2.x (dev.DevUtils): app-wide helpers of the DevApp library.
package dev;

import android.os.Handler;
import android.os.Looper;

public final class DevUtils {

    /** Runs now when on the main thread, otherwise posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
