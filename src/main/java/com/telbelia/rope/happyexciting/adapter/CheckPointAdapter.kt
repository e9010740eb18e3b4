/*
 * Binds each CheckPointData item to the CheckPointView in the row layout, and that view's setData
 * does all the per-item rendering.
 */
package com.telbelia.rope.happyexciting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.CheckPointData
import com.cj.common.views.CheckPointView
import com.telbelia.rope.R

class CheckPointAdapter : BaseQuickAdapter<CheckPointData, BaseViewHolder>(R.layout.item_happy_check_point) {

    override fun convert(holder: BaseViewHolder, item: CheckPointData) {
        holder.getView<CheckPointView>(R.id.check_point).setData(item)
    }
}
