/*
 * Shows each piece of equipment in a list as a single image loaded from its imgUrl.
 */
package com.cj.common.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.R
import com.cj.common.bean.fitnessLog.Instrument

class PlanEquipmentAdapter : BaseQuickAdapter<Instrument, BaseViewHolder>(R.layout.item_instrument) {
    override fun convert(holder: BaseViewHolder, item: Instrument) {
        val view=holder.getView<ImageView>(R.id.img)
        // Glide is scoped to the image view itself, so the request follows that view's lifecycle.
        Glide.with(view).load(item.imgUrl).into(view)
    }
}
