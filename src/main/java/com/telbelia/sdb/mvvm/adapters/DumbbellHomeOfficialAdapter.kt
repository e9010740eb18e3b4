/*
 * Renders tab titles for official plans. A selected item gets the gradient rounded background with
 * white text, and any other item gets a white rounded background with grey text.
 */
package com.telbelia.sdb.mvvm.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.dumbbell.DumbbellOfficialBean
import com.telbelia.sdb.R

class DumbbellHomeOfficialAdapter :
    BaseQuickAdapter<DumbbellOfficialBean, BaseViewHolder>(R.layout.item_dumbbell_official_title) {
    override fun convert(holder: BaseViewHolder, item: DumbbellOfficialBean) {
        holder.setText(R.id.tv_title, item.tabName)
        // Both branches set background and colour, because a recycled holder would otherwise keep
        // the previous item's style.
        if (item.select) {
            holder.setBackgroundResource(R.id.tv_title, R.drawable.round_f53c59_fc6f23_10_bg)
            holder.setTextColorRes(R.id.tv_title, R.color.white)
        } else {
            holder.setBackgroundResource(R.id.tv_title, R.drawable.round_white_10_bg)
            holder.setTextColorRes(R.id.tv_title, R.color.black_666666)
        }
    }


}
