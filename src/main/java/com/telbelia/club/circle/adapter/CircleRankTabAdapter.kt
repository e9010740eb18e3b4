/*
 * Binds rank tabs into item_rank_tab and styles each one from its isSelect flag. A selected tab
 * gets the selected background and red text; the others get the unselected background and grey
 * text.
 */
package com.telbelia.club.circle.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbelia.club.R
import com.telbelia.club.beans.CircleRankTabBean

class CircleRankTabAdapter : BaseQuickAdapter<CircleRankTabBean, BaseViewHolder>(R.layout.item_rank_tab) {

    override fun convert(holder: BaseViewHolder, item: CircleRankTabBean) {
        holder.setText(R.id.tv_tab, item.name)
        // Both branches set background and text color so a recycled view never keeps the other
        // state's style.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.tv_tab, R.drawable.circle_rank_tab_selected)
            holder.setTextColor(R.id.tv_tab, ColorUtils.getColor(R.color.red_f53c59))
        } else {
            holder.setBackgroundResource(R.id.tv_tab, R.drawable.circle_rank_tab_un_selected)
            holder.setTextColor(R.id.tv_tab, ColorUtils.getColor(R.color.black_666666))
        }
    }
}
