/*
 * Binds each DrinkBean to a dialog row that shows its name, its Glide-loaded icon and its record
 * value with an "ml" suffix.
 */
package com.telbelia.sdb.activity.water.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.water.DrinkBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.WaterRemindsItemBinding

class WaterRemindDialogAdapter : BaseQuickAdapter<DrinkBean, BaseDataBindingHolder<WaterRemindsItemBinding>>(R.layout.water_reminds_item){
    override fun convert(holder: BaseDataBindingHolder<WaterRemindsItemBinding>, item: DrinkBean) {
        holder.setText(R.id.drinkName,item.drinkName)
        // Uses record, not drinkCapacity, so a bean with record 300 shows "300ml" whatever its
        // capacity.
        holder.setText(R.id.capacity,"${item.record}ml")
        Glide.with(holder.itemView).load(item.iconImg).into(holder.getView<ImageView>(R.id.drinkImg))
    }
}
