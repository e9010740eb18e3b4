/*
 * Lists body positions by name, with a divider line hidden only under the last row.
 */
package com.telbelia.sdb.adapter.dumbbell

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.statistics.BodyPosition
import com.telbelia.sdb.R

class DumbbellPartPopupAdapter : BaseQuickAdapter<BodyPosition, BaseViewHolder>(R.layout.dumbbell_popup_layout) {


    override fun convert(holder: BaseViewHolder, item: BodyPosition) {
        holder.setText(R.id.name, item.bodyPositionName)
        // Both branches set the visibility so that a recycled holder does not keep the divider
        // state from its earlier row.
        if (data.size - 1 == holder.layoutPosition) {
            holder.setGone(R.id.line, true)
        } else {
            holder.setGone(R.id.line, false)
        }

    }
}
