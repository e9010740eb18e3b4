/*
 * Binds each BleTestBean to one item_ble_text row, showing the info text, the time formatted as
 * year/month/day hours:minutes:seconds, and a row background chosen by the bean's item type.
 */
package com.telbelia.rope.ble;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.bean.bletest.BleTestBean;
import com.telbelia.rope.R;

import java.text.SimpleDateFormat;

public class BleForTextAdapter extends BaseQuickAdapter<BleTestBean, BaseViewHolder> {

    /**
     * One formatter serves every row. SimpleDateFormat is not thread-safe, so it must only be used
     * on the thread that binds rows.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    public BleForTextAdapter() {
        super(R.layout.item_ble_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, BleTestBean item) {
        String info = item.getInfo();

        holder.setText(R.id.bleTimeTv, formatter.format(item.getTime()));

        // Type 0 gives dark orange, 1 dark blue and 2 white. Any other type sets nothing, so a
        // recycled row keeps its previous background.
        switch (item.getItemType()) {
            case 0:
                holder.setBackgroundColor(R.id.itemBle, getContext().getResources().getColor(android.R.color.holo_orange_dark));
                break;
            case 1:
                holder.setBackgroundColor(R.id.itemBle, getContext().getResources().getColor(android.R.color.holo_blue_dark));
                break;
            case 2:
                holder.setBackgroundColor(R.id.itemBle, getContext().getResources().getColor(android.R.color.white));
                break;
        }
        holder.setText(R.id.bleTv, info);
    }
}
