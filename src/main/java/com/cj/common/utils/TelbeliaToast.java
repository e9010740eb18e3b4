/*
 * Builds and shows a short, centered toast whose custom layout holds an icon and a message, with
 * the icon picked by the type flag. A single static Toast is reused across calls, so each call
 * swaps in a freshly inflated view and shows it again. Calls may come from any thread, because the
 * work is routed to the main looper where needed.
 */
package com.cj.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;

import com.cj.common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class TelbeliaToast {

    /**
     * Source-retention int constants let lint check the type argument of show; only 0 and 1 are
     * declared.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            TelbeliaToastType.WRONG,
            TelbeliaToastType.CORRENT
    })
    public @interface TelbeliaToastType {
        int WRONG = 0;
        int CORRENT = 1;

    }


    private static Toast toast = null;
    private static Boolean isShowing = false;

    public static void show(Context context, final String text, @TelbeliaToastType int type) {
        // A Toast needs a looper, so calls from threads without one are handed to the main thread
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(() -> show(context, text, type));
            return;
        }
        WeakReference<Context> reference = new WeakReference<>(context);
        // The application context is used both for inflation and for the shared Toast, so the
        // static field never holds an activity context.
        Context mContext = reference.get().getApplicationContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_clear_layout, null);
        LinearLayout layout = view.findViewById(R.id.toast_linear);
        // The inner layout gets a fixed height of 105 dp, wraps its width and is centered
        // horizontally in its RelativeLayout parent. The root's 105 dp minimum width keeps short
        // messages from shrinking the box below that size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenTranslateUtils.dp2px(mContext, 105));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.setLayoutParams(params);
        view.setMinimumWidth(ScreenTranslateUtils.dp2px(mContext, 105));
        TextView textView = view.findViewById(R.id.toast_msg);
        ImageView imageView = view.findViewById(R.id.toast_img);
        // Only CORRENT gets the success icon; WRONG and any other value fall through to the error
        // icon, so an unannotated 5 also shows the error icon.
        switch (type){
            case TelbeliaToastType.CORRENT:
                imageView.setImageResource(R.mipmap.circle_corrent);
                break;
            case TelbeliaToastType.WRONG:
            default:
                imageView.setImageResource(R.mipmap.circle_error);
                break;
        }
        textView.setText(text);
        // Guards the lazy creation and configuration of the shared toast. The Toast is built with
        // the first caller's application context and reused after that.
        synchronized (TelbeliaToast.class) {
            if (toast == null) {
                toast = new Toast(mContext);
            }
            // View, duration and gravity are set again on every call because the Toast instance is
            // shared by all callers.
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // Toasts must be shown on the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(() -> {
                    toast.show();
                });
            } else {
                toast.show();
            }
        }
    }
}
