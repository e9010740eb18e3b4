/*
 * Binds one cell per WeekClockInBean in a week strip, showing the weekday and month text and
 * styling the cell by its clock-in code. The code picks one of four backgrounds. Codes 0, 1 and 3
 * use white text, and any other value falls to the not-yet-clocked-in look with black text.
 */
package com.telbelia.rope.adapter.twentyoneday;

import android.graphics.Color;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbelia.rope.R;
import com.telbelia.rope.twentyoneday.bean.WeekClockInBean;

public class WeekAdapter extends BaseQuickAdapter<WeekClockInBean, BaseViewHolder> {

    public WeekAdapter() {
        super(R.layout.item_twenty_one_day_week);
    }

    @Override
    protected void convert(BaseViewHolder holder, WeekClockInBean item) {
        holder.setText(R.id.tv_week, item.getWeek());
        holder.setText(R.id.tv_month, item.getMonth());

        TextView textViewWeek = holder.getView(R.id.tv_week);
        TextView textViewMonth = holder.getView(R.id.tv_month);
        ConstraintLayout cl = holder.getView(R.id.cl_bg);
        // Every branch sets both text colours and the background, so a recycled cell never keeps
        // the previous day's styling.
        if (item.getClockIn() == 0) {
            // 漏签
            holder.setBackgroundResource(R.id.cl_bg, R.drawable.twenty_one_day_week_clock_loss);
            holder.setTextColor(R.id.tv_week, Color.WHITE);
            holder.setTextColor(R.id.tv_month, Color.WHITE);
        } else if (item.getClockIn() == 1) {
            // 已打卡
            holder.setTextColor(R.id.tv_week, Color.WHITE);
            holder.setTextColor(R.id.tv_month, Color.WHITE);
            holder.setBackgroundResource(R.id.cl_bg, R.drawable.twenty_one_day_week_clock_in);
        } else if (item.getClockIn() == 3) {
            // 已打卡的旧背景
            holder.setTextColor(R.id.tv_week, Color.WHITE);
            holder.setTextColor(R.id.tv_month, Color.WHITE);
            holder.setBackgroundResource(R.id.cl_bg, R.drawable.twenty_one_day_week_clock_in_old);
        } else {
            // 未打卡
            holder.setTextColor(R.id.tv_week, Color.BLACK);
            holder.setTextColor(R.id.tv_month, Color.BLACK);
            holder.setBackgroundResource(R.id.cl_bg, R.drawable.twenty_one_day_week_clock_un);
        }


    }
}
