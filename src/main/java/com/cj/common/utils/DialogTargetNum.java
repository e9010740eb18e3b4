/*
 * Shows a bottom-sheet dialog with a wheel for picking a target count from
 * ExamFactory.return100To100Thousand. The dialog is built on the first call and kept in
 * mShareDialog; later calls only show it again. Confirming dismisses it and passes the wheel's
 * selected index to the SureIntClickListener.
 */
package com.cj.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.R;
import com.cj.common.ui.dialog.SureIntClickListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

public class DialogTargetNum {
    private Context mContext;
    private Dialog mShareDialog;

    public DialogTargetNum(Context context) {
        this.mContext = context;
    }

    /**
     * number and l are used only when the dialog is first built; later calls ignore both and reuse
     * the dialog, its wheel position and the listener from that first call.
     */
    public void showTargetNumDialog(int number, SureIntClickListener l) {
        if (null == mShareDialog) {
            mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
            mShareDialog.setCanceledOnTouchOutside(true);
            mShareDialog.setCancelable(true);

            Window window = mShareDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);

            View view = View.inflate(mContext, R.layout.dialog_choose_number_target, null);
            ((TextView) view.findViewById(R.id.cancle)).setText(MyApplication.converText("取消"));
            ((TextView) view.findViewById(R.id.sure)).setText(MyApplication.converText("确认"));
            WheelView first = view.findViewById(R.id.wheelview_first);

            first.setCyclic(false);
            LogUtils.showCoutomMessage("index", "targetNum=" + number);
            // The wheel starts at the position of number's string form in the list; a number not
            // in the list gives indexOf -1.
            first.setCurrentItem(ExamFactory.return100To100Thousand().indexOf(String.valueOf(number)));

            view.findViewById(R.id.cancle).setOnClickListener(v -> {
                mShareDialog.dismiss();
            });
            view.findViewById(R.id.sure).setOnClickListener(v -> {
                mShareDialog.dismiss();
                // Passes the list index, not the chosen value, so callers map it back through the
                // same list.
                l.click(first.getCurrentItem());
            });
            first.setAdapter(new ArrayWheelAdapter<>(ExamFactory.return100To100Thousand()));
            first.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                }
            });

            window.setContentView(view);
            // Fills the width and wraps the height, with the window anchored to the bottom by the
            // gravity set above.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (!mShareDialog.isShowing()) {
            mShareDialog.show();
        }
    }
}
