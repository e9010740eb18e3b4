/*
 * Binds each ActionListInfo group to a row titled with positionName, styled by isSelect. The
 * indicator, text size, colour, weight and row background all switch together. A caller changes
 * the highlighted group by flipping isSelect on the items and refreshing them.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ActionListInfo
import com.telbelia.sdb.R

class CustomActionGroupAdapter : BaseQuickAdapter<ActionListInfo, BaseViewHolder>(R.layout.item_custom_action_group_layout) {

    override fun convert(holder: BaseViewHolder, item: ActionListInfo) {
        val textView = holder.getView<TextView>(R.id.tv_title)
        textView.text = item.positionName
        holder.setVisible(R.id.v_select,item.isSelect)
        // Both branches set all four properties because recycled holders would otherwise keep
        // another item's style: selected is 15sp bold on white, unselected is 13sp normal on grey.
        if (item.isSelect){
            textView.textSize = 15f
            textView.setTextColor(ContextCompat.getColor(context,R.color.black_333333))
            textView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            holder.setBackgroundColor(R.id.cl_group, ContextCompat.getColor(context,R.color.white))
        }else{
            textView.textSize = 13f
            textView.setTextColor(ContextCompat.getColor(context,R.color.gray_8B8994))
            textView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            holder.setBackgroundColor(R.id.cl_group, ContextCompat.getColor(context,R.color.gray_F7F8FC))
        }
    }
}
