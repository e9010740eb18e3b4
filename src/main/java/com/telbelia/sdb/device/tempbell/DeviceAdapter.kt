/*
 * Lists devices by name with a check mark, keeping the row's selected state and the check image in
 * line with each device's isCheck flag. The full convert sets the name and the mark. The payload
 * convert repeats only the mark, so a check change does not rewrite the name.
 */
package com.telbelia.sdb.device.tempbell

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.DeviceTempLayoutBinding
import com.telbelia.sdb.device.tempbell.bean.DeviceBean

class DeviceAdapter : BaseQuickAdapter<DeviceBean, BaseDataBindingHolder<DeviceTempLayoutBinding>>(R.layout.device_temp_layout) {


    override fun convert(
        holder: BaseDataBindingHolder<DeviceTempLayoutBinding>,
        item: DeviceBean
    ) {
        holder.setText(R.id.deviceMac, item.name)
        holder.dataBinding?.itemContent?.isSelected = item.isCheck

        // Both branches load an image through Glide, so a recycled holder never keeps the mark of
        // the device it showed before.
        if (item.isCheck) {
            holder.dataBinding?.checkBox?.let {
                Glide.with(it).load(R.drawable.check_selected).into(it)
            }
        } else {
            holder.dataBinding?.checkBox?.let {
                Glide.with(it).load(R.drawable.ic_check_un_select).into(it)
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<DeviceTempLayoutBinding>,
        item: DeviceBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.itemContent?.isSelected = item.isCheck

        if (item.isCheck) {
            holder.dataBinding?.checkBox?.let {
                Glide.with(it).load(R.drawable.check_selected).into(it)
            }
        } else {
            holder.dataBinding?.checkBox?.let {
                Glide.with(it).load(R.drawable.ic_check_un_select).into(it)
            }
        }
    }
}
