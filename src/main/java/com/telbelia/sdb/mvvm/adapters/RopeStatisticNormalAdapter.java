/*
 * Binds each TrainRecodeBean to a statistics row. It shows the name, a time stamp, the raw count,
 * and pace and calories rounded to whole numbers with their units.
 */
package com.telbelia.sdb.mvvm.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.telbelia.sdb.R;

import java.text.SimpleDateFormat;

/**
 * Training records under the day/week/month statistics views: name, time, count, pace and
 * calories of each record.
 */
public class RopeStatisticNormalAdapter extends BaseQuickAdapter<TrainRecodeBean, BaseViewHolder> {

    /**
     * No locale is passed, so the default locale applies. The output is month/day and hour:minute
     * only, with no year.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm");

    public RopeStatisticNormalAdapter() {
        super(R.layout.item_decoration_statistic_sum);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainRecodeBean item) {
        // Uses the end time when there is one. With endTime 0 it falls back to startTime, and if
        // both are 0 the time text is left empty.
        long time = item.getEndTime() != 0L ? item.getEndTime() : item.getStartTime();
        holder.setText(R.id.itemName, TextUtils.isEmpty(item.getRecordName()) ? "" : item.getRecordName());
        holder.setText(R.id.itemTopEnd, time == 0L ? "" : formatter.format(time));
        holder.setText(R.id.itemNumber, String.valueOf(item.getCount()));
        // Rounded to the nearest whole number before the per-minute unit is added, e.g. 118.6
        // shows as 119.
        holder.setText(R.id.itemBpm, Math.round(item.getFrequency()) + "个/分");
        holder.setText(R.id.itemCalorie, Math.round(item.getCalorie()) + "千卡");
    }
}
