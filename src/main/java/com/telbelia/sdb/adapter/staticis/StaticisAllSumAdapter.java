/*
 * Binds summary rows of BestDataRowsBean, each showing a name, a single-day date formatted by
 * TimeUtil and a value. The icon depends on row position: a time icon first, a calorie icon
 * second, and a location or running icon after that, depending on source.
 */
package com.telbelia.sdb.adapter.staticis;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.utils.TimeUtil;
import com.telbelia.sdb.R;
import com.telbelia.sdb.bean.statcis.BestDataRowsBean;

import java.util.List;

public class StaticisAllSumAdapter extends BaseQuickAdapter<BestDataRowsBean, BaseViewHolder> {
    private int source;

    public StaticisAllSumAdapter(List<BestDataRowsBean> data) {
        super(R.layout.item_statics_all_sum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BestDataRowsBean item) {
        if (item == null) return;
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.img, R.drawable.statistics_time);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setImageResource(R.id.img, R.drawable.statistics_hot);
        } else {
            // source starts at 0, so later rows show the running icon until setSource(1) is
            // called.
            if (source == 1) {
                helper.setImageResource(R.id.img, R.drawable.location);
            } else {
                helper.setImageResource(R.id.img, R.mipmap.run_man);
            }
        }
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.date, TimeUtil.showSingleDay(item.getT()));
        helper.setText(R.id.value, item.getValue());
    }

    public void setSource(int source) {
        this.source = source;
        // A full rebind is needed because every convert call reads source.
        this.notifyDataSetChanged();
    }
}
