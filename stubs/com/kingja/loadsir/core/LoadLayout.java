// Stand-in for LoadSir's (com.kingja.loadsir) LoadLayout: holds the registered view and lays the current
// callback's view over it; the registered view is hidden while a callback shows.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private Callback current;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setSuccessView(View successView) {
        this.successView = successView;
        addView(successView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Each layout makes its own instance of a callback class, so one registration serves many pages. */
    Callback getCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            try {
                // Here any callback class with a constructor without arguments is made, unlike
                // LoadSir, which throws for a class never added to its builder.
                callback = callbackClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(callbackClass + " needs a constructor without arguments", e);
            }
            callback.setCallback(getContext(), onReloadListener);
            callbacks.put(callbackClass, callback);
        }
        return callback;
    }

    void showSuccess() {
        detachCurrent();
        successView.setVisibility(VISIBLE);
    }

    void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = getCallback(callbackClass);
        if (callback == current) {
            return;
        }
        detachCurrent();
        View view = callback.getRootView();
        successView.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = callback;
        callback.onAttach(getContext(), view);
    }

    private void detachCurrent() {
        if (current != null) {
            removeView(current.getRootView());
            current.onDetach();
            current = null;
        }
    }
}
