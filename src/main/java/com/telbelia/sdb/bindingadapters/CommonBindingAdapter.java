/*
 * Data-binding adapters that format a TextView from a timestamp by period type, from a BMI value,
 * or from a count.
 */
package com.telbelia.sdb.bindingadapters;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.TimeUtil;

/**
 * @Desription: 公用绑定适配器
 */
public class CommonBindingAdapter {
    @BindingAdapter({"set_time"})
    public static void showTime(TextView tv, long t) {
        tv.setText(TimeUtil.showSingleDay(t));
    }

    /**
     * The type picks the format: 1 shows the week of t via getThisWeekOfMaxDate, 2 the month, 3
     * the fixed label 累计, and 0 or any other value the single day.
     */
    @BindingAdapter(value = {"set_time", "set_times"}, requireAll = false)
    public static void showTime(TextView tv, long t, int type) {
        switch (type) {
            case 1:
                LogUtils.showCoutomMessage("周数据", "t=" + t);
                LogUtils.showCoutomMessage("周数据", "TimeUtil.getThisWeekOfMaxDate(t)=" + TimeUtil.getThisWeekOfMaxDate(t));
                tv.setText(TimeUtil.showWeekDate(TimeUtil.getThisWeekOfMaxDate(t)));
                break;
            case 2:
                tv.setText(TimeUtil.showMonthDate(t));
                break;
            case 3:
                tv.setText("累计");
                break;
            case 0:
                tv.setText(TimeUtil.showSingleDay(t));
                break;
            default:
                tv.setText(TimeUtil.showSingleDay(t));
                break;
        }
    }
    @BindingAdapter({"bmi_rule"})
    public static void showRule(TextView bmitv, double bmi ) {
        // Bands are half-open: from 18.5 up to but not including 24 is 标准 and from 24 up to 28 is
        // 偏胖, so a BMI of 24.0 reads 偏胖 and 28 or more reads 肥胖.
        if (bmi<18.5){
            bmitv.setText(MyApplication.converText("偏瘦"));
        }else if (bmi>=18.5&&bmi<24){
            bmitv.setText(MyApplication.converText("标准"));
        }else if (bmi>=24&&bmi<28){
            bmitv.setText(MyApplication.converText("偏胖"));
        }else {
            bmitv.setText(MyApplication.converText("肥胖"));
        }
    }
    @BindingAdapter({"bind_num"})
    public static void showNum(TextView tv, int num) {
        // Zero is displayed as -- rather than 0.
        if (num == 0 ){
            tv.setText("--");
        } else {
            tv.setText(String.valueOf(num));
        }
    }
}
