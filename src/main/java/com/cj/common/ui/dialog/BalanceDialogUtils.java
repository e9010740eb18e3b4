/*
 * Shows one custom alert dialog at a time through a shared instance. Both show methods inflate the
 * same layout, which holds a message and a button, and build the dialog with UIFactory. The dialog
 * is shown only when the context's Activity is not finishing. It stays in sThemeDialog until its
 * dismiss listener clears that field, and while the field is set, further show calls build nothing
 * and return null. resetDialog dismisses the current dialog, and the context is replaced on every
 * show call.
 */
package com.cj.common.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cj.common.R;
import com.cj.common.utils.UIFactory;

import java.lang.ref.WeakReference;

/**
 *
 * @func 常用dialog弹窗工具类
 */
public class BalanceDialogUtils {
    //单例模式
    private volatile static BalanceDialogUtils sDialogUtils;
    /**
     * Weak, so the shared instance does not keep the last Activity reachable between calls.
     */
    private WeakReference<Context> mContext;
    //alert弹窗对象
    private  AlertDialog sThemeDialog = null;

    private BalanceDialogUtils() {

    }

    //构造单例对象
    public static BalanceDialogUtils newInstance() {
            // Double-checked locking: volatile lets the unlocked check see a fully built instance,
            // and the second check inside the lock stops two threads that both passed the first
            // check from creating two instances.
            if (sDialogUtils == null) {
                synchronized (BalanceDialogUtils.class) {
                    if (sDialogUtils == null) {
                        sDialogUtils = new BalanceDialogUtils();
                    }
                }
            }
            return sDialogUtils;
    }


    /**
     * The layout's button runs listener but does not dismiss the dialog, and the dialog cannot be
     * cancelled by back or an outside touch, so listener or resetDialog must close it. Returns the
     * dialog, or null when context is null or a dialog is already held.
     */
    public AlertDialog showMultipleSimpleDialog(Context context, String title, String confirmation, final View.OnClickListener listener){
        mContext = new WeakReference<Context>(context);
        // The weak reference was just made from a strongly held argument, so get() is null here
        // only when context itself is null.
        if (mContext.get() == null){
            return null;
        }
        // The dismiss listener clears sThemeDialog, so calls made while a dialog exists
        // return null.
        if (sThemeDialog == null){

            AlertDialog.Builder builder = UIFactory.buildSmartAlertDialog(context);
            final LayoutInflater inflater = LayoutInflater.from(mContext.get());
            final View alertDlg = inflater.inflate(R.layout.balance_ui_multitext_dialog, null, false);
            TextView textView = (TextView) alertDlg.findViewById(R.id.dialog_text);
            textView.setText(title);
            Button bt1 = (Button) alertDlg.findViewById(R.id.dialog_btn);
            bt1.setText(confirmation);
            bt1.setOnClickListener(listener);
            builder.setView(alertDlg);
            sThemeDialog = builder.create();
            // The context is cast to Activity, so it must be one; if that Activity is finishing,
            // the dialog is built but not shown.
            if (!sThemeDialog.isShowing() &&
                    mContext.get() != null && !((Activity)mContext.get()).isFinishing()){
                sThemeDialog.show();
            }

            sThemeDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //使当前dialog对象静空，否则再次getInstance的时候dialog对象不为空
                    sThemeDialog = null;
                }
            });

            Window window = sThemeDialog.getWindow();
            // Colour 0 is fully transparent, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getAttributes();
            sThemeDialog.setCancelable(false);
            sThemeDialog.setCanceledOnTouchOutside(false);
            // An unshown dialog never fires its dismiss listener, so the field is cleared here to
            // let the next call build a new one; the unshown dialog is still returned.
            AlertDialog dialog = sThemeDialog;
            if (!dialog.isShowing()){
                sThemeDialog = null;
            }
            return dialog;
        }

        return null;
    }

    /**
     * Same single-instance rule as showMultipleSimpleDialog. The layout's button shows the
     * confirmation text; the dialog's negative button shows the cancel text and closes it.
     */
    public AlertDialog showDoubleBtnDialog(Context context, String title, String confirmation, String cancelText, final View.OnClickListener listener){
        mContext = new WeakReference<Context>(context);
        if (mContext.get() == null){
            return null;
        }
        if (sThemeDialog == null){

            AlertDialog.Builder builder = UIFactory.buildSmartAlertDialog(context);
            final LayoutInflater inflater = LayoutInflater.from(mContext.get());
            final View alertDlg = inflater.inflate(R.layout.balance_ui_multitext_dialog, null, false);
            TextView textView = (TextView) alertDlg.findViewById(R.id.dialog_text);
            textView.setText(title);
            Button bt1 = (Button) alertDlg.findViewById(R.id.dialog_btn);
            bt1.setText(confirmation);
            bt1.setOnClickListener(listener);
            builder.setView(alertDlg);
            builder.setNegativeButton(cancelText, null);
            // Unlike the single-button variant, this method sets neither cancelable flags nor a
            // window background, so those stay as the builder configured them.
            sThemeDialog = builder.create();
            if (!sThemeDialog.isShowing() &&
                    mContext.get() != null && !((Activity)mContext.get()).isFinishing()){
                sThemeDialog.show();
            }

            sThemeDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //使当前dialog对象静空，否则再次getInstance的时候dialog对象不为空
                    sThemeDialog = null;
                }
            });
            AlertDialog dialog = sThemeDialog;
            if (!dialog.isShowing()){
                sThemeDialog = null;
            }
            return dialog;
        }
        return null;
    }

    /**
     * Dismisses only a showing dialog; the dismiss listener then clears sThemeDialog.
     */
    public void resetDialog(){
        if (sThemeDialog != null && sThemeDialog.isShowing()){
            sThemeDialog.dismiss();
        }
    }

}
