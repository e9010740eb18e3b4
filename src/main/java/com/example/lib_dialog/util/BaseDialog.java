package com.example.lib_dialog.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog window on its activity. Subclasses build the window; this class shows it, dismisses it
 * and keeps the list of dialogs on screen.
 */
public abstract class BaseDialog {

    public enum ALIGN {
        DEFAULT,
        TOP,
        BOTTOM
    }

    public interface OnDialogButtonClickListener {
        /**
         * Return true to keep the dialog open; false lets the button dismiss it.
         */
        boolean onClick(BaseDialog baseDialog, View v);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Dialogs on screen, oldest first.
     */
    protected static final List<BaseDialog> showingDialogs = new ArrayList<>();

    protected final Activity activity;
    protected Dialog dialog;
    public boolean isShow;
    protected boolean cancelable = true;
    /**
     * While a dialog of higher priority is on screen, this one is not shown.
     */
    protected int priority;
    protected OnDismissListener onDismissListener;

    protected BaseDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new window with its content; called on every show.
     */
    protected abstract Dialog createDialog();

    /**
     * Called once the window is on screen.
     */
    protected void onShown() {
    }

    public void show() {
        if (isShow || activity == null || activity.isFinishing()) {
            return;
        }
        for (BaseDialog other : new ArrayList<>(showingDialogs)) {
            if (other.activity.isFinishing() || other.activity.isDestroyed()) {
                // Its window went with its activity.
                other.gone();
            } else if (other.priority > priority) {
                log("not shown under a dialog of priority " + other.priority);
                return;
            }
        }
        dialog = createDialog();
        applyCancelable();
        final Dialog shown = dialog;
        dialog.setOnDismissListener(d -> {
            if (shown == dialog) {
                gone();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        dialog.show();
        isShow = true;
        showingDialogs.add(this);
        log("show");
        onShown();
    }

    public void doDismiss() {
        if (dialog != null && isShow) {
            dialog.dismiss();
            gone();
        }
    }

    private void gone() {
        if (isShow) {
            isShow = false;
            showingDialogs.remove(this);
            log("dismiss");
        }
    }

    /**
     * Shows the dialog again with its current settings if it is on screen.
     */
    protected void rebuild() {
        if (isShow) {
            Dialog old = dialog;
            gone();
            dialog = null;
            old.dismiss();
            show();
        }
    }

    protected void applyCancelable() {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    /**
     * Places the window and applies the shared background and dimming settings.
     */
    protected void setWindow(int gravity, int width, int height) {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(DialogSettings.backgroundColor));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(DialogSettings.blurAlpha / 255f);
        window.setGravity(gravity);
        window.setLayout(width, height);
    }

    /**
     * The standard handling of a dialog button: the listener runs, and the dialog closes unless it
     * returns true.
     */
    protected void onButtonClick(OnDialogButtonClickListener listener, View v) {
        if (listener == null || !listener.onClick(this, v)) {
            doDismiss();
        }
    }

    /**
     * A view given by the caller may still sit in the window of an earlier showing.
     */
    protected static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    protected int dp(float dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void log(String event) {
        if (DialogSettings.DEBUGMODE) {
            Log.d("lib_dialog", getClass().getSimpleName() + " " + event);
        }
    }
}
