/*
 * Binds one row per MovementDetails in a training statistics list, showing a name, an actual value
 * and a target value. Rows whose course type is "number" show counts, and every other type shows
 * times formatted by TimeUtil2. The isConnect flag, set through setConnect, adds a jump-count
 * column and moves three ConstraintLayout guidelines to make room for it.
 */
package com.telbelia.rope.adapter.twentyoneday;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.utils.TimeUtil2;
import com.telbelia.rope.R;
import com.telbelia.rope.twentyoneday.bean.MovementDetails;

public class TwentyOneStatisticsAdapter extends BaseQuickAdapter<MovementDetails, BaseViewHolder> {

    private boolean isConnect = false; //是否有绳

    public TwentyOneStatisticsAdapter() {
        super(R.layout.item_twenty_one_statistics_action_list);
    }

    public void setConnect(boolean connect) {
        // This affects only rows bound after the call; rows already on screen keep their columns
        // until they are rebound.
        isConnect = connect;
    }

    @Override
    protected void convert(BaseViewHolder holder, MovementDetails item) {

        holder.setText(R.id.action_name, item.getName());
        LogUtils.dTag("statis_log", item.getCourseType() + "," + item.getRealTime() + "," + item.getTime());
        // StringUtils.equals is null-safe, so a null course type takes the timed branch.
        if (StringUtils.equals(item.getCourseType(), "number")) {
            // 计数
            holder.setText(R.id.action_actual, String.valueOf(item.getNumber()));
            holder.setText(R.id.action_target, String.valueOf(item.getTime()));
        } else {
            // 计时
            holder.setText(R.id.action_actual, TimeUtil2.getTimeMinByInt(item.getRealTime()));
            holder.setText(R.id.action_target, TimeUtil2.getTimeMinByInt(item.getTime()));
        }

        holder.getView(R.id.action_number).setVisibility(isConnect ? View.VISIBLE : View.GONE);
        // 计数
        if (isConnect) {
            holder.setText(R.id.action_number, item.getNumber());
        }

        Guideline guideline1 = holder.getView(R.id.line1);
        Guideline guideline2 = holder.getView(R.id.line2);
        Guideline guideline3 = holder.getView(R.id.line3);

        // Guideline positions are fractions of the row width. For example, the second boundary
        // sits at 67% with a rope and at 61% without one, which widens the middle area when the
        // count column is shown.
        guideline1.setGuidelinePercent(isConnect ? 0.21f : 0.23f);
        guideline2.setGuidelinePercent(isConnect ? 0.67f : 0.61f);
        guideline3.setGuidelinePercent(isConnect ? 0.87f : 0.85f);

    }
}
