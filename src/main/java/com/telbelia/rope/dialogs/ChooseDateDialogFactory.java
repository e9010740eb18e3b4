/*
 * Builds a bottom dialog with two wheels: the first lists days from DateFactory, and the second
 * lists "HH:mm" slots for the chosen day. Callers set startTime, currentTime and monthIndex
 * through the setters before calling showDateDialog, which reads them on every show. The dialog
 * and its views are created once and reused, while the adapters, the preselected slot and the
 * listeners are rebuilt on each show. On confirm, the chosen day index and slot are turned into
 * epoch milliseconds through a Calendar and passed on, together with a flag for the "立即开赛" slot.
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
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.contrarywind.view.WheelView;
import com.telbelia.rope.R;
import com.telbelia.rope.utils.DateFactory;

import java.util.Calendar;
import java.util.List;

/**
 * 选择时间
 */

public class ChooseDateDialogFactory {


    private Context mContext;

    /**
     * Read only when type is 30, as the base for the day list and for the first-day slot list.
     */
    private long startTime;

    private WheelView wheelView1;

    private WheelView wheelView2;

    private Dialog mShareDialog;


    private Window window;

    private View view;

    /**
     * First-wheel position applied on every show; the second wheel's list depends on whether this
     * is 0.
     */
    private int monthIndex;

    /**
     * Reference instant in milliseconds; slots are measured against it to pick the default slot.
     */
    private long currentTime;

    public ChooseDateDialogFactory(Context context) {
        this.mContext = context;

    }



    /**
     * A type of 30 uses lists built from startTime; any other type uses
     * DateFactory.returnApartDays(type). The listener gets the chosen time in milliseconds and
     * whether the immediate option was chosen.
     */
    public void showDateDialog(int type, DialogSureListener<Long> dialogSureListener) {
        // Views are inflated only on the first call, so later calls and the listeners work on the
        // same wheel instances.
        if (mShareDialog == null) {
            mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
            mShareDialog.setCanceledOnTouchOutside(true); // 外部点击取消
            mShareDialog.setCancelable(true);
            window = mShareDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);  // 添加动画
            view = View.inflate(mContext, R.layout.dialog_choose_date, null);
            TextView cancle = view.findViewById(R.id.cancle);

            cancle.setText(MyApplication.converText("取消"));
            ((TextView) view.findViewById(R.id.sure)).setText(MyApplication.converText("确认"));
            view.findViewById(R.id.cancle).setOnClickListener(v -> mShareDialog.dismiss());
            wheelView1 = view.findViewById(R.id.wheelview_first);
            wheelView2 = view.findViewById(R.id.wheelview_second);

        }

        if (type == 30) {
            // 14400000 ms is 4 hours, so a startTime of 10:00 gives an end point of 14:00.
            long endTimeBecome30 = startTime + 14400000;
            LogUtils.showCoutomMessage("时间", type + "--apart数组=" + DateFactory.returnApartEndTimeDays(type,endTimeBecome30));
            wheelView1.setAdapter(new ArrayWheelAdapter(DateFactory.returnApartEndTimeDays(type, endTimeBecome30)));
        } else {
            wheelView1.setAdapter(new ArrayWheelAdapter(DateFactory.returnApartDays(type)));
        }
        // The first wheel is positioned before the second wheel's list is chosen, because day 0
        // uses a different slot list.
        wheelView1.setCurrentItem(monthIndex);
        if (wheelView1.getCurrentItem() == 0) {
            if (type == 30) {

                wheelView2.setAdapter(new ArrayWheelAdapter(DateFactory.returnApartEndMinutes(startTime)));


            } else {
                wheelView2.setAdapter(new ArrayWheelAdapter(DateFactory.returnApartMinutes(true)));
            }
        } else {
            wheelView2.setAdapter(new ArrayWheelAdapter(DateFactory.returnApartMinutes(false)));
        }


        int monthIn = wheelView1.getCurrentItem();
        // On day 0, the two tests together select the first slot that lies more than 0 and less
        // than 60 minutes after currentTime. If no slot qualifies, the wheel keeps its current
        // item.
        if (monthIn == 0) {
            List<String> firstDayMinutes = type == 30 ? DateFactory.returnApartEndMinutes(startTime) : DateFactory.returnApartMinutes(true);
            for (int i = 0; i < firstDayMinutes.size(); i++) {

                String hourMinute = firstDayMinutes.get(i);

                LogUtils.showCoutomMessage("时间", "第一个hourMinute=" + hourMinute);

                // The immediate entry has no "HH:mm" text, so the current clock time is parsed in
                // its place.
                if (StringUtils.equals(hourMinute, "立即开赛")) {
                    hourMinute = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"));
                }
                Calendar calendar = DateFactory.returnApartDayCalendar(monthIn);

                // Slots must be "HH:mm"; a string without a colon makes the index lookup or
                // parseInt throw.
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute.split(":")[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(hourMinute.split(":")[1]));

                if ((calendar.getTimeInMillis() - currentTime) < 30 * 60 * 1000 && (calendar.getTimeInMillis() - currentTime) > 0) {
                    wheelView2.setCurrentItem(i);
                    break;
                } else if ((calendar.getTimeInMillis() - currentTime) < 60 * 60 * 1000 && ((calendar.getTimeInMillis() - currentTime) > 0)) {
                    wheelView2.setCurrentItem(i);
                    break;
                }
            }
        } else {
            // On later days, only a slot within 30 minutes after currentTime is preselected, and
            // the immediate entry is skipped. For example, with currentTime at 09:50, a 10:00 slot
            // is 10 minutes ahead and gets selected.
            for (int i = 0; i < DateFactory.returnApartMinutes(false).size(); i++) {

                String hourMinute = DateFactory.returnApartMinutes(false).get(i);
                LogUtils.showCoutomMessage("时间", "不是第一个hourMinute=" + hourMinute+"\t monthIn="+monthIn);
                if (!StringUtils.equals(hourMinute, "立即开赛")) {
                    Calendar calendar = DateFactory.returnApartDayCalendar(monthIn);
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute.split(":")[0]));
                    calendar.set(Calendar.MINUTE, Integer.parseInt(hourMinute.split(":")[1]));
                    LogUtils.showCoutomMessage("时间", "不是第一个calendar=" + (calendar.get(Calendar.MONTH) + 1)+":="+calendar.get(Calendar.MINUTE));

                    if ((calendar.getTimeInMillis() - currentTime) < 30 * 60 * 1000 && (calendar.getTimeInMillis() - currentTime) > 0) {
                        wheelView2.setCurrentItem(i);
                        break;
                    }
                }

            }
        }

        // The listener is replaced on each show so it captures this call's type and callback. It
        // rebuilds the same list the adapter uses and reads the slot at the second wheel's index.
        view.findViewById(R.id.sure).setOnClickListener(v -> {
            mShareDialog.dismiss();
            if (dialogSureListener != null) {
                int monthIn2 = wheelView1.getCurrentItem();
                int minuteIn2 = wheelView2.getCurrentItem();
                String hourMinute;
                if (wheelView1.getCurrentItem() == 0) {
                    if (type == 30) {
                        hourMinute = DateFactory.returnApartEndMinutes(startTime).get(minuteIn2);
                    } else {
                        hourMinute = DateFactory.returnApartMinutes(true).get(minuteIn2);
                    }

                } else {
                    hourMinute = DateFactory.returnApartMinutes(false).get(minuteIn2);
                }
                // isNow tells the callback that the immediate option was picked; the time sent is
                // then today's current hour and minute.
                boolean isNow = false;
                if (StringUtils.equals(hourMinute, "立即开赛")) {
                    isNow = true;
                    hourMinute = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"));
                }
                Calendar calendar2 = DateFactory.returnApartDayCalendar(monthIn2);
                calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute.split(":")[0]));
                calendar2.set(Calendar.MINUTE, Integer.parseInt(hourMinute.split(":")[1]));
                // Seconds are cleared so the result falls on a whole minute of the chosen slot.
                calendar2.set(Calendar.SECOND, 0);
                dialogSureListener.sureClick(calendar2.getTimeInMillis(), isNow);
            }
        });
        wheelView1.setCyclic(false);
        wheelView2.setCyclic(false);
        // Changing the day swaps the slot list: day 0 gets the first-day list (startTime-based for
        // type 30), and every other day gets the general list.
        wheelView1.setOnItemSelectedListener(index -> {
            if (index == 0) {
                wheelView2.setCurrentItem(0);
                if (type == 30) {
                    wheelView2.setAdapter(new ArrayWheelAdapter(DateFactory.returnApartEndMinutes(startTime)));
                } else {
                    wheelView2.setAdapter(new ArrayWheelAdapter(DateFactory.returnApartMinutes(true)));
                }
            } else {
                wheelView2.setAdapter(new ArrayWheelAdapter(DateFactory.returnApartMinutes(false)));
            }


        });
        // The content view and layout are set again on each show, with full width and wrapped
        // height at the bottom.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!mShareDialog.isShowing()) {
            mShareDialog.show();
        }
    }

    /**
     * Index of the day wheel to preselect on the next show.
     */
    public void setMonthIndex(int monthIndex) {
        this.monthIndex = monthIndex;
    }

    /**
     * Milliseconds used to choose the default slot on the next show.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Milliseconds used as the base of the type-30 lists on the next show.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
