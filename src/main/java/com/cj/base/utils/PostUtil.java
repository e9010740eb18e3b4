package com.cj.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;

/**
 * Switches a LoadSir page after a short delay on the main thread, so the loading state stays
 * visible briefly.
 */
public class PostUtil {
    private static final int DELAY_TIME = 1000;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postCallbackDelayed(final LoadService loadService, final Class<? extends Callback> clazz) {
        HANDLER.postDelayed(() -> loadService.showCallback(clazz), DELAY_TIME);
    }

    public static void postSuccessDelayed(final LoadService loadService) {
        HANDLER.postDelayed(loadService::showSuccess, DELAY_TIME);
    }
}
