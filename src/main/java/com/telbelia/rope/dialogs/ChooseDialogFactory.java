/*
 * Two-step duration picker in a bottom dialog. The first step is a wheel of preset durations;
 * picking index 0 and confirming reveals a second step with hour, minute and a third wheel. The
 * third wheel switches between ExamFactory.return30To59 and returnZeroTo59 depending on whether
 * hour and minute are both 0, and isPreZero2 records which list is loaded. Confirming reports a
 * minute count and a second value to the listener, and dismissing fades the dialog back to the
 * first step.
 */
package com.telbelia.rope.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.ExamFactory;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.telbelia.rope.R;

/**
 * 时间选择选择
 */

public class ChooseDialogFactory {
    private Context mContext;


    private Dialog mShareDialog;

    /**
     * True while wheelview_second holds the return30To59 list, which matches the adapter set at
     * creation; the hour and minute listeners flip it when they swap lists.
     */
    private boolean isPreZero2=true;

    public ChooseDialogFactory(Context context) {
        this.mContext = context;

    }

    /**
     * 选择时间
     */
    public void showTimeDailog(TimeSureClickListener timeSureClickListener) {
        // Everything is built only on the first call, including the sure lambda. The listener
        // passed to that first call is the one that receives results, and later calls only reshow
        // the dialog.
        if (mShareDialog == null) {
            mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
            mShareDialog.setCanceledOnTouchOutside(true); // 外部点击取消
            mShareDialog.setCancelable(true);
            Window window = mShareDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);  // 添加动画
            View view = View.inflate(mContext, R.layout.dialog_choose_time, null);
            TextView cancle = view.findViewById(R.id.cancle);
            cancle.setText(MyApplication.converText("取消"));
            ((TextView) view.findViewById(R.id.sure)).setText(MyApplication.converText("完成"));
            WheelView wheelview_first = view.findViewById(R.id.wheelview_first);
            WheelView wheelview_hour = view.findViewById(R.id.wheelview_hour);
            WheelView wheelview_minute =  view.findViewById(R.id.wheelview_minute);
            WheelView wheelview_second = view.findViewById(R.id.wheelview_second);
            LinearLayout secondLayout = view.findViewById(R.id.secondLayout);
            LinearLayout firstLayout = view.findViewById(R.id.firstLayout);

            wheelview_hour.setAdapter(new ArrayWheelAdapter(ExamFactory.returnHour()));
            wheelview_minute.setAdapter(new ArrayWheelAdapter(ExamFactory.returnZeroTo59()));
            wheelview_second.setAdapter(new ArrayWheelAdapter(ExamFactory.return30To59()));

            view.findViewById(R.id.cancle).setOnClickListener(v -> mShareDialog.dismiss());
            view.findViewById(R.id.sure).setOnClickListener(v -> {
                // The sure button has two roles. When the second step is visible, it reports the
                // custom time. Otherwise it either moves to the second step (index 0) or reports a
                // preset.
                if (secondLayout.getVisibility() == View.VISIBLE){
                    // Item indices are used directly as hours and minutes; for example, hour 1 and
                    // minute 15 give 75.
                    int currentMinite = wheelview_hour.getCurrentItem() * 60 + wheelview_minute.getCurrentItem();

                    int realMinite30 =wheelview_second.getCurrentItem();
                    // When hour and minute are both 0, the third wheel holds the shorter list, so
                    // index 5 is reported as 35, on the same scale as the full list.
                    if (wheelview_hour.getCurrentItem() == 0 && wheelview_minute.getCurrentItem() == 0){
                        realMinite30 = wheelview_second.getCurrentItem()+30;
                    }
                    timeSureClickListener.click(currentMinite,realMinite30);
                    mShareDialog.dismiss();
                }else {
                    if (wheelview_first.getCurrentItem() == 0){
                        // secondLayout becomes visible only after its fade-in ends; firstLayout
                        // fades out but stays visible.
                        secondLayout.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                secondLayout.setVisibility(View.VISIBLE);
                            }
                        });
                        firstLayout.animate().alpha(0);
                    }else {
                        // Maps the preset index to minutes (1→1, 2→3, 3→5, 4→10, 5→15, 6→30,
                        // 7→60). Any other index sends 0, and the second value is always 0 here.
                        int minites = 0;
                        switch (wheelview_first.getCurrentItem()){
                            case 1:
                                minites = 1;
                                break;
                            case 2:
                                minites = 3;
                                break;
                            case 3:
                                minites = 5;
                                break;
                            case 4:
                                minites = 10;
                                break;
                            case 5:
                                minites = 15;
                                break;
                            case 6:
                                minites = 30;
                                break;
                            case 7:
                                minites = 60;
                                break;
                        }
                        timeSureClickListener.click(minites,0);
                        mShareDialog.dismiss();
                    }


                }



            });
            wheelview_first.setAdapter(new ArrayWheelAdapter(ExamFactory.returnTime()));

            wheelview_first.setCyclic(false);
            wheelview_hour.setCyclic(false);
            wheelview_minute.setCyclic(false);
            wheelview_second.setCyclic(false);
            // Opens on preset index 1, which reports 1 minute.
            wheelview_first.setCurrentItem(1);
            wheelview_hour.setCurrentItem(0);
            wheelview_minute.setCurrentItem(0);
            wheelview_second.setCurrentItem(0);
            window.setContentView(view);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Swapping lists keeps the shown value. Going to the full list, index 5 (35) becomes
            // 35. Going back, index 35 becomes 5, and any index below 30 is clamped to 0, which is
            // 30 on the shorter list. The flag prevents swapping again when the state is
            // unchanged.
            wheelview_hour.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (index == 0 && wheelview_minute.getCurrentItem() == 0){
                        if (!isPreZero2) {
                            int middleCurrentItem = wheelview_second.getCurrentItem();
                            wheelview_second.setAdapter(new ArrayWheelAdapter(ExamFactory.return30To59()));
                            wheelview_second.setCurrentItem(Math.max(0, middleCurrentItem - 30));
                        }
                        isPreZero2 = true;
                    }else {
                        if (isPreZero2){
                            int middleCurrentItem = wheelview_second.getCurrentItem();
                            wheelview_second.setAdapter(new ArrayWheelAdapter(ExamFactory.returnZeroTo59()));
                            wheelview_second.setCurrentItem(middleCurrentItem + 30);
                            isPreZero2 = false;
                        }
                    }
                }
            });
            // Same rule as the hour listener, testing the hour wheel instead, so either wheel
            // leaving 0 unlocks the full list.
            wheelview_minute.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (index == 0 && wheelview_hour.getCurrentItem() == 0){
                        if (!isPreZero2) {
                            int middleCurrentItem = wheelview_second.getCurrentItem();
                            wheelview_second.setAdapter(new ArrayWheelAdapter(ExamFactory.return30To59()));
                            wheelview_second.setCurrentItem(Math.max(0, middleCurrentItem - 30));
                        }


                        isPreZero2 = true;
                    }else {

                        if (isPreZero2) {
                            int middleCurrentItem = wheelview_second.getCurrentItem();
                            wheelview_second.setAdapter(new ArrayWheelAdapter(ExamFactory.returnZeroTo59()));
                            wheelview_second.setCurrentItem(middleCurrentItem + 30);
                            isPreZero2 = false;
                        }
                    }
                }
            });
            // Returns the dialog to the first step for the next show: secondLayout fades out and
            // is hidden when that animation ends, and firstLayout fades back in. Wheel positions
            // are not reset.
            mShareDialog.setOnDismissListener(dialogInterface -> {
                secondLayout.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        secondLayout.setVisibility(View.GONE);
                    }
                });
                firstLayout.animate().alpha(1);
            });
        }

        if (!mShareDialog.isShowing()) {
                mShareDialog.show();
        }
    }




}
