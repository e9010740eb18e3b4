/*
 * Binds each offline rope record into one row of the item_doalog_offline layout, showing its time,
 * its count with a unit suffix, and its duration as text.
 */
package com.telbelia.rope.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.bean.RopeOfflineBean;
import com.telbelia.rope.R;

public class OfflineListAdapter extends BaseQuickAdapter<RopeOfflineBean, BaseViewHolder> {
    public OfflineListAdapter() {
        super(R.layout.item_doalog_offline);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RopeOfflineBean sportBean) {
        baseViewHolder.setText(R.id.item_time,sportBean.getTime());
        // The count is joined to a fixed unit character, so 120 displays as "120个".
        baseViewHolder.setText(R.id.item_number,sportBean.getNumber()+"个");
        baseViewHolder.setText(R.id.item_duration,sportBean.getDuration());
    }
}
