/*
 * Binds each BleTestBean to an item_ble_text row, showing its info text and its time as
 * year/month/day hours:minutes:seconds, without the per-type background colouring that
 * BleForTextAdapter applies.
 */
package com.telbelia.rope.ble;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.bean.bletest.BleTestBean;
import com.telbelia.rope.R;

import java.text.SimpleDateFormat;

public class ForTextAdapter extends BaseQuickAdapter<BleTestBean, BaseViewHolder> {

    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    public ForTextAdapter() {
        super(R.layout.item_ble_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, BleTestBean item) {
        holder.setText(R.id.bleTv, item.getInfo());
        holder.setText(R.id.bleTimeTv, formatter.format(item.getTime()));
    }
}
