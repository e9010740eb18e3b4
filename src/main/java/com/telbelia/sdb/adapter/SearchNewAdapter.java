/*
 * Shows each found device in the item_ble_list layout as a name, its status, and a check mark that
 * appears only when the status equals "connect" exactly.
 */
package com.telbelia.sdb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.dumbell.bean.UIDevice;

public class SearchNewAdapter extends BaseQuickAdapter<UIDevice, BaseViewHolder> {
    public SearchNewAdapter(){
        super(R.layout.item_ble_list);
    }
    @Override
    protected void convert(BaseViewHolder holder, UIDevice uid) {
        // A null status compares unequal here, so the mark is cleared.
        if ("connect".equals(uid.getStatus())){
            holder.setText(R.id.choice,"√");
        }else {
            holder.setText(R.id.choice,"");
        }
        holder.setText(R.id.deviceName,uid.getName());
        holder.setText(R.id.status,uid.getStatus());
    }
}
