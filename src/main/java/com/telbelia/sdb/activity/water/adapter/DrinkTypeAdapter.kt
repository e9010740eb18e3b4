/*
 * Shows drink types as selectable rows and styles each one by its isCheck flag. A full bind sets
 * the name, the optional capacity, the icon and the selection style. A payload bind re-applies
 * only the selection style, so a checked-state change can be shown without reloading the image.
 */
package com.telbelia.sdb.activity.water.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.base.log.LogUtils
import com.cj.common.bean.water.DrinkBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.DrinkTypeItemBinding

class DrinkTypeAdapter : BaseQuickAdapter<DrinkBean, BaseDataBindingHolder<DrinkTypeItemBinding>>(
    R.layout.drink_type_item){

    /**
     * Read only during full binds, so changing it through the setter does not restyle rows already
     * on screen.
     */
    private var hasCapacity = false

    fun setHasCapacity(b: Boolean) {
        hasCapacity = b
    }

    /**
     * Only the text colours, the bold face and the selected state change here. Name text, capacity
     * visibility and the icon keep whatever the last full bind set.
     */
    override fun convert(holder: BaseDataBindingHolder<DrinkTypeItemBinding>, item: DrinkBean,  payloads: List<Any>) {
        super.convert(holder, item, payloads)
              LogUtils.showCoutomMessage("计算","convert2->${item.isCheck}")
          val drinkName: TextView = holder.getView(R.id.drinkName)
        if (item.isCheck){
            holder.setTextColor(R.id.drinkCapacity, Color.parseColor("#000000"))
            holder.setTextColor(R.id.drinkName, Color.parseColor("#111111"))
            drinkName.typeface = Typeface.DEFAULT_BOLD
            drinkName.isSelected = true
        }else{
            holder.setTextColor(R.id.drinkCapacity, Color.parseColor("#666666"))
            holder.setTextColor(R.id.drinkName, Color.parseColor("#666666"))
            drinkName.typeface = Typeface.DEFAULT
            drinkName.isSelected = false
        }
    }

    override fun convert(holder: BaseDataBindingHolder<DrinkTypeItemBinding>, item: DrinkBean) {
        LogUtils.showCoutomMessage("计算","convert$item")
        holder.setText(R.id.drinkName,item.drinkName)
        // When false, the capacity view is gone, though its text is still set below.
        if (hasCapacity){
            holder.setGone(R.id.drinkCapacity,false)
        }else{
            holder.setGone(R.id.drinkCapacity,true)
        }
        holder.setText(R.id.drinkCapacity,"${item.drinkCapacity}ml")

        Glide.with(holder.itemView).load(item.iconImg).into(holder.getView<ImageView>(R.id.drinkImg))

        // Checked rows get darker text, a bold name and the selected state on the name view.
        // Unchecked rows revert all three, so a recycled row never keeps a previous item's style.
        if (item.isCheck){
            holder.setTextColor(R.id.drinkCapacity, Color.parseColor("#000000"))
            holder.setTextColor(R.id.drinkName, Color.parseColor("#111111"))
            holder.dataBinding?.drinkName?.typeface = Typeface.DEFAULT_BOLD
            holder.dataBinding?.drinkName?.isSelected = true
        }else{
            holder.setTextColor(R.id.drinkCapacity, Color.parseColor("#666666"))
            holder.setTextColor(R.id.drinkName, Color.parseColor("#666666"))
            holder.dataBinding?.drinkName?.typeface = Typeface.DEFAULT
            holder.dataBinding?.drinkName?.isSelected = false
        }
    }
}
