/*
 * Sets a TextView label for a time period chosen by state: 1 gives a week-of-year label, 2 the
 * TimeUtil.showMonthDate text, 3 a fixed cumulative label, and any other value the
 * TimeUtil.showSingleDay text.
 */
package com.cj.common.bindadapters;

import android.widget.TextView;

import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.TimeUtil;

public class CommonBindAdapter {

    /**
     * 展示时间
     *
     * @param tvTime     TextView
     * @param time       long 时间序列
     * @param state      int 状态   1:星期  2:月  3:累计
     */
    public static void showTime(TextView tvTime, long time, int state) {
        switch (state){
            case 1:
                // When TimeUtil.comparedYear(time) is true, the week number gets the converted 第
                // prefix; otherwise only the number and the converted 周 suffix are shown.
                if(TimeUtil.comparedYear(time)){
                    tvTime.setText(MyApplication.converText("第") + TimeUtil.getWeekOfYear(time) + MyApplication.converText("周"));
                }else{
                    tvTime.setText(TimeUtil.getWeekOfYear(time) + MyApplication.converText("周"));
                }
                break;
            case 2:
                String monthDate = TimeUtil.showMonthDate(time);
                tvTime.setText(monthDate);
                break;
            case 3:
                tvTime.setText("累计");
                break;
            default:
                String singleDay = TimeUtil.showSingleDay(time);
                tvTime.setText(singleDay);
        }
    }

}
