package com.telbelia.rope.adapter.statics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.bean.rope.ServiceRecodeBean;
import com.cj.common.utils.TimeUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.rope.R;

import java.text.SimpleDateFormat;

public class StatisticsAdapter extends BaseQuickAdapter<ServiceRecodeBean, BaseViewHolder> {
    /**
     * Only the time of day is shown. Grouping rows by day is done through isHeader.
     */
    private SimpleDateFormat formatterRope = new SimpleDateFormat("HH:mm");

    public StatisticsAdapter() {
        super(R.layout.item_statics);
    }

    /**
     * Returns true when this record's end time and the previous record's end time fall on
     * different days, per TimeUtil.isOneDay. Row 0 is compared against timestamp 0. Positions past
     * the end of the data return false.
     */
    public boolean isHeader(int position) {
        if (position < getData().size()) {
            Long date = getPositionTime(position);
            Long datePre = position - 1 < 0 ? 0 : getPositionTime(position - 1);
            //是否為同一天，如果不是同一天，return true
            return !TimeUtil.isOneDay(date, datePre);
        }
        return false;
    }

    private long getPositionTime(int position) {
        return getData().get(position).getEndTimestamp();
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceRecodeBean item) {
        holder.setText(R.id.itemNumber, String.valueOf(item.getNumber()));
        holder.setText(R.id.itemUnitFix, "个");
        // The end timestamp is formatted as milliseconds since the epoch, in the device's time
        // zone.
        holder.setText(R.id.itemTopEnd, formatterRope.format(item.getEndTimestamp()));

        holder.setText(R.id.itemDate, RopeMathUtil.formatHourMinuteSecond(item.getTrainingTime()));
        int bpm = item.getBpm();
        holder.setText(R.id.itemBpm, bpm + "个/分");
        holder.setText(R.id.itemCalorie, item.getCalorie() + "千卡");
    }
}
