/*
 * Bottom dialog with four wheels, each filled from ExamFactory lists. Confirming reports only the
 * first and third wheels' indices to the listener. The dialog, its adapters and the sure lambda
 * are created on the first call, so that call's listener is the one that receives results; later
 * calls only reshow the dialog.
 */
package com.telbelia.rope.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.ExamFactory;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.telbelia.rope.R;

/**
 * 选择比赛状态
 */

public class ChooseMatchDialogFactory {
    private Context mContext;

    private Dialog mShareDialog;

    public ChooseMatchDialogFactory(Context context) {
        this.mContext = context;

    }

    /**
     * 选择比赛状态
     */
    public void showTimeDailog(TimeSureClickListener timeSureClickListener) {
        if (mShareDialog == null) {
            mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
            mShareDialog.setCanceledOnTouchOutside(true); // 外部点击取消
            mShareDialog.setCancelable(true);
            Window window = mShareDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);  // 添加动画
            View view = View.inflate(mContext, R.layout.dialog_choose_match_time, null);
            TextView cancle = view.findViewById(R.id.cancle);
            cancle.setText(MyApplication.converText("取消"));
            ((TextView) view.findViewById(R.id.sure)).setText(MyApplication.converText("确认"));
            WheelView wheelview_first = view.findViewById(R.id.wheelview_first);
            WheelView wheelview_second = view.findViewById(R.id.wheelview_second);
            WheelView wheelview_third =  view.findViewById(R.id.wheelview_third);
            WheelView wheelview_four = view.findViewById(R.id.wheelview_four);

            view.findViewById(R.id.cancle).setOnClickListener(v -> mShareDialog.dismiss());
            // The dialog closes before the callback runs. The values passed are item indices, not
            // list text, and the second and fourth wheels are not read.
            view.findViewById(R.id.sure).setOnClickListener(v -> {

                mShareDialog.dismiss();
                timeSureClickListener.click(wheelview_first.getCurrentItem(),wheelview_third.getCurrentItem());



            });
            wheelview_first.setAdapter(new ArrayWheelAdapter(ExamFactory.returnZeroTo59()));
            wheelview_second.setAdapter(new ArrayWheelAdapter(ExamFactory.returnMinute()));
            wheelview_third.setAdapter(new ArrayWheelAdapter(ExamFactory.returnZeroTo59()));
            wheelview_four.setAdapter(new ArrayWheelAdapter(ExamFactory.returnSecond()));

            // Only these two wheels are set non-cyclic; the first and third keep the WheelView
            // default.
            wheelview_second.setCyclic(false);
            wheelview_four.setCyclic(false);
            // First wheel starts at index 1 and third at index 0, so confirming right away reports
            // (1, 0).
            wheelview_first.setCurrentItem(1);
            wheelview_third.setCurrentItem(0);

            wheelview_first.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                }
            });
            wheelview_third.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                }
            });
            // Width matches the parent and height wraps the content; gravity is set to bottom
            // above.
            window.setContentView(view);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        if (!mShareDialog.isShowing()) {
                mShareDialog.show();
        }
    }




}
