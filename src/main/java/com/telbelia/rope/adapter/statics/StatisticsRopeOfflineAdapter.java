package com.telbelia.rope.adapter.statics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.rope.R;
import com.cj.base.bean.RopeOfflineBean;

public class StatisticsRopeOfflineAdapter extends BaseQuickAdapter<RopeOfflineBean, BaseViewHolder> {


    public StatisticsRopeOfflineAdapter() {
        super(R.layout.item_statics_offline_rope);
    }


    @Override
    protected void convert(BaseViewHolder holder, RopeOfflineBean bean) {
        holder.setText(R.id.rope_offline_num, bean.getNumber() + "个");
        holder.setText(R.id.item_time_above, bean.getDate());
        // The duration must be a whole-number string. A null or non-numeric value throws
        // NumberFormatException during bind.
        holder.setText(R.id.item_time_below, bean.getStartTime() + "-" + bean.getEndTime() + "  " + RopeMathUtil.changeTimeMinAndSecond(Long.parseLong(bean.getDuration())));
    }

}
