/*
 * Binds each PositionRecoveryInfo in the list to one row of item_dumbbell_statistics_area, loading
 * its icon with Glide and filling three text fields from the item.
 */
package com.telbelia.sdb.mvvm.adapters

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.statistics.PositionRecoveryInfo
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemDumbbellStatisticsAreaBinding

class StatisticsAreaAdapter: BaseQuickAdapter<PositionRecoveryInfo, BaseDataBindingHolder<ItemDumbbellStatisticsAreaBinding>>(
    R.layout.item_dumbbell_statistics_area) {
    override fun convert(holder: BaseDataBindingHolder<ItemDumbbellStatisticsAreaBinding>, item: PositionRecoveryInfo) {
        // A null icon is passed to Glide as an empty string instead of null, and centerCrop scales
        // the image to fill iv_area.
        Glide.with(context).load(item.icon?:"").centerCrop().into(holder.getView<ImageView>(R.id.iv_area))
        // Each null text becomes an empty string, so a recycled row never keeps the previous
        // item's text.
        holder.dataBinding?.tvArea?.text = item.bodyPositionName ?: ""
        holder.dataBinding?.tvRecoveryTime?.text = item.recoveryDuration ?: ""
        holder.dataBinding?.tvAfterTime?.text = item.recoveryTime ?: ""
    }

}
