package com.cj.common.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.cj.common.R;

import java.lang.ref.WeakReference;

/**
 * Covers ProgressDialog and Resources.getDrawable(int), both deprecated.
 */
@SuppressWarnings("deprecation")
public class TelbeliaProgressUtil {
    /**
     * One static dialog shared by every caller. The overloads with a message replace it, and
     * hideLoading clears it.
     */
    private static Dialog progressDialog;

    /**
     * The dialog is built with the context of the first call and reused until hideLoading clears
     * the field, unless it is not showing and belongs to another activity, in which case it is
     * built again. If it is already showing, nothing happens.
     */
    public static void showLoading(Activity context) {
        if (context == null) {
            return;
        }
        if (context.isFinishing()) {
            return;
        }
        if (progressDialog == null || (!isShowLoading() && progressDialog.getOwnerActivity() != context)) {
            progressDialog = getLoadingProgressDialog(context);
        }

        if (isShowLoading()) {

        } else {
            // Re-checked before binding the owner, since showing on a finishing activity's window
            // fails.
            if (context.isFinishing()) return;
            progressDialog.setOwnerActivity(context);
            if (progressDialog.getOwnerActivity() == null || progressDialog.getOwnerActivity().isFinishing()) {
                return;
            }
            progressDialog.show();
            // Set after show, so this overload leaves the shared dialog non-cancelable and dimmed
            // behind. These settings stay on the reused dialog.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            setAlpha(0.5f, 1.0f);
        }
    }

    public static void showLoading(Context context) {
        // The weak reference is read at once, so here it only serves as a null check. This
        // overload does not check for a finishing activity and keeps whatever cancel settings the
        // dialog already has.
        WeakReference<Context> referenceContext = new WeakReference<Context>(context);
        if (referenceContext.get() == null) {
            return;
        }
        if (progressDialog == null || (!isShowLoading() && progressDialog.getOwnerActivity() != referenceContext.get())) {
            progressDialog = getLoadingProgressDialog(referenceContext.get());
        }
        if (isShowLoading()) {
        } else {
            progressDialog.show();
        }
    }

    public static void setAlpha(float dark, float alpha) {
        // Needs progressDialog non-null. dimAmount sets how dark the area behind is, alpha the
        // window's own opacity.
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        lp.dimAmount = dark;
        lp.alpha = alpha;
        progressDialog.getWindow().setAttributes(lp);
        progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 显示提示对话框
     *
     * @param context
     * @param title
     * @param message
     */
    public static void showLoading(Context context, CharSequence title, CharSequence message) {
        showLoading(context, title, message, false);
    }

    /**
     * 显示提示对话框
     *
     * @param context
     * @param title
     * @param messageId
     */
    public static void showLoading(Context context, CharSequence title, int messageId) {
        showLoading(context, title, messageId, false);
    }

    /**
     * 显示提示对话框
     *
     * @param context
     * @param title
     * @param message
     * @param cancelable
     */
    public static void showLoading(Context context, CharSequence title, CharSequence message,
                                   boolean cancelable) {
        showLoading(context, title, message, cancelable, false, null);
    }

    /**
     * 显示提示对话框
     *
     * @param context
     * @param title
     * @param messageId
     * @param cancelable
     */
    public static void showLoading(Context context, CharSequence title, int messageId,
                                   boolean cancelable) {
        showLoading(context, title, messageId, cancelable, false, null);
    }

    /**
     * 显示提示对话框
     *
     * @param context
     * @param title
     * @param message
     * @param cancelable
     * @param cancelListener
     */
    public static void showLoading(Context context, CharSequence title, CharSequence message,
                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {

        showLoading(context, title, message, cancelable, false, cancelListener);

    }

    /**
     * 显示提示对话框
     *
     * @param context
     * @param title
     * @param messageId
     * @param cancelable
     * @param cancelListener
     */
    public static void showLoading(Context context, CharSequence title, int messageId,
                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        showLoading(context, title, messageId, cancelable, false, cancelListener);
    }

    /**
     * 显示提示对话框
     *
     * @param context
     * @param title
     * @param messageId
     * @param cancelable
     * @param cancelListener
     */
    public static void showLoading(Context context, CharSequence title, int messageId,
                                   boolean cancelable, boolean isCancelOnTouchOutside, DialogInterface.OnCancelListener cancelListener) {
        if (context == null) {
            return;
        }
        showLoading(context, title, context.getResources().getString(messageId), cancelable, isCancelOnTouchOutside, cancelListener);
    }

    /**
     * 显示提示对话框
     *
     * @param context
     * @param title
     * @param message
     * @param cancelable
     * @param cancelListener
     */
    public static void showLoading(Context context, CharSequence title, CharSequence message,
                                   boolean cancelable, boolean isCancelOnTouchOutside, DialogInterface.OnCancelListener cancelListener) {
        if (context == null) {
            return;
        }
        // Any current dialog is dismissed and replaced with a system ProgressDialog. Until
        // hideLoading, the overloads without a message reuse it while it is showing instead of
        // building the custom layout.
        if (progressDialog != null) {
            hideLoading();
        }

        progressDialog = ProgressDialog.show(context, title, message, false, cancelable, cancelListener);
        progressDialog.setCanceledOnTouchOutside(isCancelOnTouchOutside);
    }


    public static void showLoading(Activity context, int message) {
        showLoading(context);
    }


    public static boolean isShowLoading() {
        if (null == progressDialog) {
            return false;
        }
        return progressDialog.isShowing();
    }

    /**
     * 隐藏提示对话框
     */
    public static void hideLoading() {
        // Exceptions from dismiss are logged and swallowed. The field is cleared regardless, so
        // the next show builds a new dialog.
        if (progressDialog != null) {
            if (progressDialog.getContext() != null) {
                progressDialog.hide();
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    LogUtils.dTag("create_log", "e=" + e);
                    e.printStackTrace();
                }
            }
        }
        progressDialog = null;
    }


    /**
     * 获取ProgressDialog实例
     *
     * @param context
     * @param titleStr
     * @param messageStr
     * @return
     */
    public static ProgressDialog getProgressDialog(Context context, String titleStr,
                                                   String messageStr) {

        // Independent dialog kept out of the shared field, so the caller shows and dismisses it.
        // It has a horizontal determinate bar and is not cancelable.
        ProgressDialog progressDialog = new ProgressDialog(context);

        if (!TextUtils.isEmpty(titleStr)) {
            progressDialog.setTitle(titleStr);
        }
        if (!TextUtils.isEmpty(messageStr)) {
            progressDialog.setMessage(messageStr);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_normal));

        progressDialog.setIndeterminate(false);
        return progressDialog;
    }

    //等待加载弹出框
    private static Dialog getLoadingProgressDialog(Context context) {

        Dialog dialog = new Dialog(context, R.style.TY_Progress_Dialog);
        dialog.setContentView(R.layout.dialog_wait_telbelia);
        ImageView progressBar = (ImageView) dialog.findViewById(R.id.progress_dialog_bar);

        // Rotation starts when the dialog is shown, stops when it is dismissed, and repeats one
        // turn per second.
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(progressBar, "rotation", 0f, 360f);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotation.setDuration(1000);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                rotation.start();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                rotation.cancel();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
