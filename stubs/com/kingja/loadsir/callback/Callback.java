// Stand-in for LoadSir's (com.kingja.loadsir) Callback: one page state (loading, empty, timeout ...) with its
// layout, shown over the registered view; a tap on it asks for a reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private Context context;
    private OnReloadListener onReloadListener;
    private View rootView;

    public void setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public View getRootView() {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, rootView) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }

    protected abstract int onCreateView();

    /** Returns true when the tap is handled here and no reload is asked for. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }
}
