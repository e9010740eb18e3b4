/*
 * Binds each DrinkBean to an editable list row with its Glide-loaded icon, name and capacity.
 * DraggableModule lets the library's drag module reorder the rows.
 */
package com.telbelia.sdb.activity.water.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.water.DrinkBean
import com.telbelia.sdb.R

class DrinkEditAdapter : BaseQuickAdapter<DrinkBean, BaseViewHolder>(R.layout.drink_edit_item_layout),
    DraggableModule {
    override fun convert(holder: BaseViewHolder, item: DrinkBean) {
        Glide.with(holder.itemView).load(item.iconImg).into(holder.getView<ImageView>(R.id.drink))
        holder.setText(R.id.drinkType,item.drinkName)
        // Capacity gets an "ml" suffix, so 250 reads "250ml".
        holder.setText(R.id.text,"${item.drinkCapacity}ml")
    }
}
