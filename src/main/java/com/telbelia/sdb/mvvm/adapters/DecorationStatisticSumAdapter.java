package com.telbelia.sdb.mvvm.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.utils.TimeUtil;
import com.telbelia.sdb.R;

import java.text.SimpleDateFormat;

/**
 * Training records of the statistics pages, newest first; TimelineItemDecoration draws the date
 * column beside the rows that start a day (isHeader).
 */
public class DecorationStatisticSumAdapter extends BaseQuickAdapter<TrainRecodeBean, BaseViewHolder> {

    private final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

    public DecorationStatisticSumAdapter() {
        super(R.layout.item_decoration_statistic_sum);
    }

    /**
     * True when the record at this data index falls on another day than the one before it; the
     * first record always starts a day.
     */
    public boolean isHeader(int position) {
        if (position < getData().size()) {
            long date = getPositionTime(position);
            long datePre = position - 1 < 0 ? 0 : getPositionTime(position - 1);
            return !TimeUtil.isOneDay(date, datePre);
        }
        return false;
    }

    private long getPositionTime(int position) {
        TrainRecodeBean bean = getData().get(position);
        return bean.getEndTime() != 0L ? bean.getEndTime() : bean.getStartTime();
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainRecodeBean item) {
        long time = item.getEndTime() != 0L ? item.getEndTime() : item.getStartTime();
        holder.setText(R.id.itemName, TextUtils.isEmpty(item.getRecordName()) ? "" : item.getRecordName());
        holder.setText(R.id.itemTopEnd, time == 0L ? "" : formatter.format(time));
        holder.setText(R.id.itemNumber, String.valueOf(item.getCount()));
        holder.setText(R.id.itemBpm, Math.round(item.getFrequency()) + "个/分");
        holder.setText(R.id.itemCalorie, Math.round(item.getCalorie()) + "千卡");
    }
}
