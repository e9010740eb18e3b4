/*
 * Binds found BLE devices into a list with two row types. Type 0 rows show the name, MAC address
 * and status, and type 1 rows show the name in both name fields. Both types mark a device whose
 * status contains "已连接" with a check mark.
 */
package com.telbelia.sdb.activity.dumbell;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.dumbell.bean.UIDevice;

public class SearchNewAdapter extends BaseMultiItemQuickAdapter<UIDevice, BaseViewHolder> {
    /**
     * Each item's type picks its layout, 0 for the single row and 1 for the double row. UIDevice
     * supplies the type value the multi-item adapter reads.
     */
    public SearchNewAdapter() {
        addItemType(0, R.layout.item_ble_list);
        addItemType(1, R.layout.item_ble_double_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UIDevice data) {
        switch (holder.getItemViewType()) {
            case 0:{
                if(data.getStatus().contains("已连接")){
                    holder.setText(R.id.choice, "√");
                }else {
                    // The mark is cleared explicitly because rows are recycled and would otherwise
                    // keep a previous device's check.
                    holder.setText(R.id.choice, "");
                }
                holder.setText(R.id.deviceName, data.getName());
                holder.setText(R.id.macAddress, data.getBluetoothDevice().getAddress());
                holder.setText(R.id.status, data.getStatus());
                break;
            }
            case 1: {
                if(data.getStatus().contains("已连接")){
                    holder.setText(R.id.choice, "√");
                }else {
                    holder.setText(R.id.choice, "");
                }
                holder.setText(R.id.deviceName1, data.getName());
                holder.setText(R.id.deviceName2, data.getName());
                break;
            }
        }
    }
}
