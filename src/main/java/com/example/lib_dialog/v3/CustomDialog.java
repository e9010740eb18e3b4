/*
 * Wraps either an inflated layout resource or a given view in a FrameLayout inside a new window on
 * each show, then hands that view to OnBindView so the caller can fill it. Window size, position
 * and full-screen mode come from fields that applyWindow reads, and their setters re-apply them at
 * once only while the dialog is on screen. Two static helpers close dialogs from the shared
 * showing list, either by behaviour number or all of them, and reset restores the shared dimming
 * settings.
 */
package com.example.lib_dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.example.lib_dialog.R;
import com.example.lib_dialog.util.BaseDialog;
import com.example.lib_dialog.util.DialogSettings;

import java.util.ArrayList;

/**
 * A dialog around the caller's own layout. The layout is bound through OnBindView each time the
 * dialog is shown.
 */
public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    /**
     * The bind callback under its other name.
     */
    public interface OnBuildListener extends OnBindView {
    }

    /**
     * 0 when customView is given; in that case only customView is used.
     */
    private final int layoutResId;
    private final View customView;
    private final OnBindView onBindView;
    /**
     * Only BOTTOM and TOP change the position; DEFAULT centres the window.
     */
    private ALIGN align = ALIGN.DEFAULT;
    /**
     * Window width as a share of the screen width; 0 lets the layout decide.
     */
    private float widthRadio;
    private boolean fullScreen;
    /**
     * Groups dialogs so dismissTelbeLiaDialog can close them together.
     */
    private int behavior;

    private CustomDialog(Activity activity, int layoutResId, View customView, OnBindView onBindView) {
        super(activity);
        this.layoutResId = layoutResId;
        this.customView = customView;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(Activity activity, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(activity, layoutResId, null, onBindView);
    }

    public static CustomDialog build(Activity activity, View customView, OnBindView onBindView) {
        return new CustomDialog(activity, 0, customView, onBindView);
    }

    public static CustomDialog show(Activity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog dialog = build(activity, layoutResId, onBindView);
        dialog.show();
        return dialog;
    }

    /**
     * There is no bind callback, so the view is shown as given.
     */
    public static CustomDialog show(Activity activity, View customView) {
        CustomDialog dialog = build(activity, customView, null);
        dialog.show();
        return dialog;
    }

    /**
     * Dismisses the dialogs on screen that were given this behaviour.
     */
    public static void dismissTelbeLiaDialog(int behavior) {
        // A copy is iterated because doDismiss removes each dialog from showingDialogs.
        for (BaseDialog dialog : new ArrayList<>(showingDialogs)) {
            if (dialog instanceof CustomDialog && ((CustomDialog) dialog).behavior == behavior) {
                dialog.doDismiss();
            }
        }
    }

    /**
     * Dismisses every dialog on screen.
     */
    public static void unload() {
        for (BaseDialog dialog : new ArrayList<>(showingDialogs)) {
            dialog.doDismiss();
        }
    }

    /**
     * Puts the shared background and dimming settings back to their defaults.
     */
    public static void reset() {
        DialogSettings.backgroundColor = 0;
        // These are the same values DialogSettings starts with.
        DialogSettings.blurAlpha = 128;
    }

    @Override
    protected Dialog createDialog() {
        dialog = new Dialog(activity, R.style.LibDialogWindow);
        FrameLayout box = new FrameLayout(activity);
        // A given view is taken out of the box from an earlier showing before it joins the new
        // box. A layout is inflated with box as its parent only to get its layout params, and is
        // added below.
        View view = customView != null ? detach(customView)
                : LayoutInflater.from(activity).inflate(layoutResId, box, false);
        box.addView(view);
        dialog.setContentView(box);
        // The window is set up before binding, so changes the callback makes to the window are not
        // overwritten.
        applyWindow();
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        return dialog;
    }

    private void applyWindow() {
        // fullScreen or a ratio of 1 or more fills the width. A ratio between 0 and 1 takes that
        // share, e.g. 0.8 of 1080px gives 864px. A ratio of 0 or less wraps the content.
        int width = fullScreen || widthRadio >= 1 ? ViewGroup.LayoutParams.MATCH_PARENT
                : widthRadio > 0 ? (int) (activity.getResources().getDisplayMetrics().widthPixels * widthRadio)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = align == ALIGN.BOTTOM ? Gravity.BOTTOM : align == ALIGN.TOP ? Gravity.TOP : Gravity.CENTER;
        setWindow(gravity, width, height);
        if (fullScreen) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            // Clearing matters when refreshView re-applies the window after full screen has been
            // turned off.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Lays the window out again for the current screen, e.g. after a rotation.
     */
    public void refreshView() {
        if (isShow) {
            applyWindow();
        }
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Applies at once to a window that exists; otherwise show applies it.
        applyCancelable();
        return this;
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        refreshView();
        return this;
    }

    public CustomDialog setWidthRadio(float widthRadio) {
        this.widthRadio = widthRadio;
        refreshView();
        return this;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        refreshView();
        return this;
    }

    public CustomDialog setTelbeLiaDialogPriority(int priority) {
        // Only show reads this, so it has no effect on a dialog already on screen.
        this.priority = priority;
        return this;
    }

    public CustomDialog setTelbeLiaBehavior(int behavior) {
        this.behavior = behavior;
        return this;
    }

    public CustomDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }
}
