/*
 * Binds TagBean tags as selectable rows, each showing the tag name. A row counts as chosen when
 * the item's choosePosition equals the holder's current layout position, so each item must carry
 * the chosen index itself. The full bind sets the name and the style, while the payload bind only
 * restyles, so a selection change can be refreshed with a payload without rebinding the text.
 */
package com.telbelia.sdb.adapter.action

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.base.log.LogUtils
import com.cj.common.bean.fitnessLog.TagBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.AlibPositionItemLayoutBinding

class ALibPositionAdapter : BaseQuickAdapter<TagBean, BaseDataBindingHolder<AlibPositionItemLayoutBinding>>(R.layout.alib_position_item_layout) {

    override fun convert(holder: BaseDataBindingHolder<AlibPositionItemLayoutBinding>, item: TagBean) {
        LogUtils.showCoutomMessage("adapter", "convert ")
        LogUtils.showCoutomMessage("adapter", "convert item.choosePosition = ${item.choosePosition}")
        holder.dataBinding?.positionName?.text = item.tagName
        changeTextViewStyle(holder, item)
    }

    override fun convert(holder: BaseDataBindingHolder<AlibPositionItemLayoutBinding>, item: TagBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        LogUtils.showCoutomMessage("adapter", "item.choosePosition = ${item.choosePosition}")
        changeTextViewStyle(holder, item)
    }

    private fun changeTextViewStyle(holder: BaseDataBindingHolder<AlibPositionItemLayoutBinding>, item: TagBean) {
        // A chosen row shows the check mark and uses a white background with larger, bold, dark
        // text. Other rows hide the mark and use smaller, normal-weight grey text on a light
        // background. Both branches set every property, so a recycled view never keeps the
        // previous row's style.
        if (item.choosePosition == holder.layoutPosition) {
            holder.dataBinding?.chooseImg?.visibility = View.VISIBLE
            holder.dataBinding?.root?.setBackgroundColor(Color.WHITE)
            holder.dataBinding?.positionName?.textSize = 15F
            holder.dataBinding?.positionName?.setTextColor(Color.parseColor("#333333"))
            holder.dataBinding?.positionName?.setTypeface(null, Typeface.BOLD)
        } else {
            holder.dataBinding?.chooseImg?.visibility = View.GONE
            holder.dataBinding?.root?.setBackgroundColor(Color.parseColor("#F7F8FC"))
            holder.dataBinding?.positionName?.textSize = 13F
            holder.dataBinding?.positionName?.setTextColor(Color.parseColor("#8B8994"))
            holder.dataBinding?.positionName?.setTypeface(null)
        }
    }


}
