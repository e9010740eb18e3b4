/*
 * Shows bottom-anchored wheel-picker dialogs and reports the picked index through
 * DialogChooseListener when the user confirms. Both methods share one Dialog held by the factory.
 * Each call swaps in the caller's content view, binds the wheel with id wheelview_first to the
 * list, labels the sure and cancle buttons, and shows the dialog. The dialog is created on the
 * first call with that call's context and is reused by every later call, whichever method is used.
 */
package com.telbelia.rope.utils.factory;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.common.views.heartwheel.HeartWheelView;
import com.contrarywind.view.WheelView;
import com.telbelia.rope.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 跳绳模式设置
 */
public class DialogFactory {

    /**
     * Created lazily on the first call and shared by both methods for as long as this factory
     * lives.
     */
    private Dialog dialog;

    /**
     * 跳绳模式设置
     */
    public <T> void getSettingDiaolog(@NotNull Context context, View view, int position, List<T> list, DialogChooseListener dialogChooseListener){
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_bottom_full);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        // The content view is replaced on every call, so the same dialog can carry a different
        // layout each time.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WheelView wheelView = (WheelView) view.findViewById(R.id.wheelview_first);
        wheelView.setCyclic(false);

        wheelView.setAdapter(new ArrayWheelAdapter<T>(list));
        // position is an index into list, and it selects the row shown first.
        wheelView.setCurrentItem(position);

        TextView tv_sure = (TextView) view.findViewById(R.id.sure);
        TextView tv_cancle = (TextView) view.findViewById(R.id.cancle);
        tv_sure.setText("确认");
        tv_cancle.setText("取消");
        // Confirm dismisses first and then reports the wheel's current index, not the item itself.
        // A null listener means confirm only closes the dialog.
        tv_sure.setOnClickListener(v -> {
            dialog.dismiss();
            if(dialogChooseListener!=null){
                dialogChooseListener.choose(wheelView.getCurrentItem());
            }
        });
        tv_cancle.setOnClickListener(v -> dialog.dismiss());

        // show() runs only when the dialog is not already visible, so a repeated call just rebinds
        // the visible dialog's content.
        if (dialog!=null&&!dialog.isShowing()) {
            dialog.show();
        }
    }



    /**
     * 心率区间选择
     */
    public <T> void getHeartBeatDialog(@NotNull Context context, View view, int position,int position2, List<T> list, DialogChooseListener dialogChooseListener){
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_bottom_full);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // This follows the same flow as the settings dialog, but the view under wheelview_first
        // must be a HeartWheelView, or this cast throws ClassCastException.
        HeartWheelView wheelView = (HeartWheelView) view.findViewById(R.id.wheelview_first);
        wheelView.setCyclic(false);
        wheelView.setRecommendValueIndex(23);
        wheelView.setHorizontalBias(0.4f);
        wheelView.setAdapter(new ArrayWheelAdapter<T>(list));
        wheelView.setCurrentItem(position);

        TextView tv_sure = (TextView) view.findViewById(R.id.sure);
        TextView tv_cancle = (TextView) view.findViewById(R.id.cancle);
        tv_sure.setText("确认");
        tv_cancle.setText("取消");

        tv_sure.setOnClickListener(v -> {
            dialog.dismiss();
            if(dialogChooseListener!=null){
                dialogChooseListener.choose(wheelView.getCurrentItem());
            }

        });
        tv_cancle.setOnClickListener(v -> dialog.dismiss());

        if (dialog!=null&&!dialog.isShowing()) {
            dialog.show();
        }
    }
}
