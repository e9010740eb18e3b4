/*
 * Keeps one loading dialog in a static field that the show, hide and alpha methods share. The
 * two-argument showLoading builds a plain themed dialog once and reuses it. The overloads taking a
 * title all funnel into the six-argument form, which dismisses whatever is tracked and replaces it
 * with a new ProgressDialog. hideLoading dismisses the tracked dialog and clears the field, so the
 * next show builds a fresh one. The three dialog factory methods only build dialogs and never
 * touch the shared field.
 */
package com.cj.common.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.WindowManager;

import com.cj.common.R;

public class ProgressUtil {
    /**
     * The dialog holds the Context it was built with, so that context stays referenced until
     * hideLoading or a cancel clears the field.
     */
    private static Dialog progressDialog;

    public static void showLoading(Context mContext, String message) {
        if (progressDialog == null) {
            // Built only when nothing is tracked; later calls reuse this same dialog whatever
            // context they pass.
            progressDialog = ProgressUtil.getSimpleProgressDialog(mContext, "", new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling with back clears the field so the next call builds a new dialog.
                    progressDialog = null;
                }
            });
        }
        if (!isShowLoading()) {
            progressDialog.show();
        }
    }

    /**
     * A dialog must already be tracked, so call this after showLoading.
     */
    public static void setAlpha(float dimAmount, float alpha) {
        WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
        //透明度：0 完全透明，1 完全不透明
        //亮度：[0, 1]之间
        params.dimAmount = dimAmount;
        params.alpha = alpha;
        progressDialog.getWindow().setAttributes(params);
        // FLAG_DIM_BEHIND is what makes dimAmount darken the screen behind the dialog.
        progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static void showLoading(Context context, CharSequence title,
                                   CharSequence message) {
        showLoading(context, title, message, false);
    }

    public static void showLoading(Context context, CharSequence title,
                                   int message) {
        showLoading(context, title, message, false);
    }

    public static void showLoading(Context context, CharSequence title,
                                   CharSequence message, boolean touchCancelable) {
        showLoading(context, title, message, touchCancelable, false, null);
    }


    public static void showLoading(Context context, CharSequence title,
                                   int message, boolean touchCancelable) {
        showLoading(context, title, message, touchCancelable, false, null);
    }

    public static void showLoading(Context context, CharSequence title,
                                   CharSequence message, boolean touchCancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        showLoading(context, title, message, touchCancelable, false, cancelListener);
    }

    public static void showLoading(Context context, CharSequence title,
                                   int message, boolean touchCancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        showLoading(context, title, message, touchCancelable, false, cancelListener);
    }

    public static void showLoading(Context context, CharSequence title,
                                   int message, boolean touchCancelable, boolean cancelOutSize,
                                   DialogInterface.OnCancelListener cancelListener) {
        if (context == null) {
            return;
        }
        // An unknown string resource id throws Resources.NotFoundException here.
        String msg = context.getResources().getString(message);
        showLoading(context, title, msg, touchCancelable,
                cancelOutSize, cancelListener);
    }

    public static void showLoading(Context context, CharSequence title,
                                   CharSequence message, boolean touchCancelable, boolean cancelOutSize,
                                   DialogInterface.OnCancelListener cancelListener) {
        if (context == null) {
            return;
        }
        // The previous dialog, of either kind, is dismissed first so only one is ever tracked.
        if (progressDialog != null) {
            hideLoading();
        }
        // The fourth argument false makes the dialog non-indeterminate; touchCancelable is passed
        // as the back-key cancel flag.
        progressDialog = ProgressDialog.show(context, title, message, false, touchCancelable, cancelListener);
        // Taps outside are controlled separately from back-key cancelling.
        progressDialog.setCanceledOnTouchOutside(cancelOutSize);
    }

    public static void showLoading(Context context, int msg) {
        showLoading(context, context.getString(msg));
    }

    public static boolean isShowLoading() {
        if (null == progressDialog)
            return false;
        return progressDialog.isShowing();
    }


    public static void hideLoading() {
        // Skipped when the dialog has no context; the field is still cleared below.
        if (null != progressDialog && null != progressDialog.getContext()) {
            progressDialog.hide();
            try {
                // Dismiss can throw when the window is already gone; the exception is only
                // printed.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progressDialog = null;
    }

    /**
     * Returns a horizontal, determinate bar that back cannot cancel; the caller shows and updates
     * it, and it is not tracked in the shared field.
     */
    public static ProgressDialog getProgressDialog(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        // 设置风格为水平进度条
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 设置是否可以通过点击Back键取消
        dialog.setCancelable(false);
        dialog.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_normal));

        dialog.setIndeterminate(false);
        return dialog;
    }

    /**
     * 带有绘制模型loadsir的progressDialog
     */
    public static Dialog getSimpleProgressDialog(Context context, String message) {
        return getSimpleProgressDialog(context, message, null);
    }

    /**
     * 带有绘制模型loadsir的progressDialog
     */
    public static Dialog getSimpleProgressDialog(Context context, String message, DialogInterface.OnCancelListener onDismissListener) {
        Dialog progressDialog = new Dialog(context, R.style.TY_Progress_Dialog);
        progressDialog.setContentView(R.layout.loadsir_progress_layout);
        progressDialog.setCancelable(true);
        // 根据触摸屏幕时是否取消这个进度条
        progressDialog.setCanceledOnTouchOutside(false);
        if (null != onDismissListener) {
            // The listener runs only when the dialog is cancelled, such as by back, not when it is
            // dismissed in code.
            progressDialog.setOnCancelListener(onDismissListener);
        }

        return progressDialog;
    }

    /**
     * 带有绘制模型loadsir的progressDialog
     */
    public static Dialog getLoadingProgressDialog(Context context, String message) {
        // Same dialog as getSimpleProgressDialog, with no cancel listener.
        Dialog progressDialog = new Dialog(context, R.style.TY_Progress_Dialog);
        progressDialog.setContentView(R.layout.loadsir_progress_layout);
        progressDialog.setCancelable(true);
        // 根据触摸屏幕时是否取消这个进度条
        progressDialog.setCanceledOnTouchOutside(false);

        return progressDialog;
    }
}
