// Stand-in for LoadSir (com.kingja.loadsir): wraps a view in a LoadLayout, in the view's place in its parent,
// and starts it on the default callback if one is set.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {

    private static LoadSir defaultLoadSir;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        defaultCallback = builder.defaultCallback;
    }

    public static synchronized LoadSir getDefault() {
        if (defaultLoadSir == null) {
            defaultLoadSir = new Builder().build();
        }
        return defaultLoadSir;
    }

    public LoadService register(Object target) {
        return register(target, null);
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View view = (View) target;
        LoadLayout loadLayout = new LoadLayout(view.getContext(), onReloadListener);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.setSuccessView(view);
        LoadService<?> loadService = new LoadService<>(loadLayout);
        if (defaultCallback != null) {
            loadLayout.showCallback(defaultCallback);
        }
        return loadService;
    }

    public static class Builder {

        private Class<? extends Callback> defaultCallback;

        /** Each page makes its callbacks from their class (see LoadLayout), so nothing needs keeping here. */
        public Builder addCallback(Callback callback) {
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
