// Stand-in for LoadSir's (com.kingja.loadsir) LoadService: switches a registered view between its content and
// the callbacks' views, on the main thread.
package com.kingja.loadsir.core;

import android.os.Handler;
import android.os.Looper;

import com.kingja.loadsir.callback.Callback;

public class LoadService<T> {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void showSuccess() {
        onMain(loadLayout::showSuccess);
    }

    public void showCallback(Class<? extends Callback> callback) {
        onMain(() -> loadLayout.showCallback(callback));
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(loadLayout.getContext(), loadLayout.getCallback(callback).getRootView());
        return this;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
