/*
 * Shows one popup at a time below an anchor view, using a single static PopupWindow shared by
 * every call. showPop shows text only, while showExamPop also shows a labelled button with a click
 * listener. Each call inflates a fresh layout and either creates the window or swaps the new view
 * into the existing one. It then posts the placement to the anchor's message queue so that it runs
 * later. dismiss closes the shared window and clears it, so the next call builds a new one.
 */
package com.telbelia.rope.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.ui.dialog.RightClickListener;
import com.telbelia.rope.R;

public class PopWindowUtil {

    /**
     * Static, so a popup opened from one screen is reused or replaced by a call from any other.
     */
    private static PopupWindow mPopupWindow;

    public static void showPop(Context context, View view, String content) {
        mackPopView(context, view, content, null, null);
    }

    public static void dismiss(){
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public static void showExamPop(Context context, View view, String content, String knowText, RightClickListener listener) {
        mackPopView(context, view, content, knowText, listener);
    }

    private static void mackPopView(Context context, View view, String content, String knowText, RightClickListener listener) {
        View popView = LayoutInflater.from(context).inflate(R.layout.rope_main_dialog_layout, null);
        TextView mainText = popView.findViewById(R.id.pop_main_tv);
        TextView knowBtn = popView.findViewById(R.id.know);
        mainText.setText(content);
        // Built only when none exists; an existing window is given the new view.
        if (mPopupWindow == null) {
            // The window is kept after this call; if it is not showing, dismiss leaves it in place
            // and the next call reuses it.
            mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            mPopupWindow.setContentView(popView);
        }
        // With no button text the button keeps the visibility set by the layout and gets no
        // listener.
        if (!TextUtils.isEmpty(knowText)) {
            knowBtn.setVisibility(View.VISIBLE);
            knowBtn.setText(MyApplication.converText(knowText));
            knowBtn.setOnClickListener(v -> {

                if (listener != null) {
                    listener.click();
                }
            });
        }
        mPopupWindow.setOutsideTouchable(false);
        // With a null or detached anchor nothing is shown, but the window built above stays
        // stored.
        if (null != view && view.isAttachedToWindow()) {
            view.post(() -> {
                // dismiss may run before this posted task does; the window is then null and
                // nothing is shown.
                if (mPopupWindow == null) {
                    return;
                }
                View popContent = mPopupWindow.getContentView();
                // Unspecified measure specs give the content's natural width, which the offset
                // below needs.
                popContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int popWidth = popContent.getMeasuredWidth();
                int x;
                // Example: anchor 100 wide, popup 300 wide; with no button x = 150 - 100 = 50,
                // with a button x = 50 - 150 = -100, which centres the popup under the anchor.
                if (TextUtils.isEmpty(knowText)) {
                    x = popWidth / 2 - view.getWidth();
                } else {
                    x = view.getWidth() / 2 - popWidth / 2;
                }
                LogUtils.showCoutomMessage("popupwindow", "x="+x);
                mPopupWindow.showAsDropDown(view, x, 0);
            });
        }
    }
}
