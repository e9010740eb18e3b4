/*
 * Binds each ActionListInfo group to an editor row titled with positionName. When isSelect is true
 * it shows the v_select indicator with 16sp bold dark text, otherwise 14sp normal grey text.
 * Unlike CustomActionGroupAdapter, it leaves the row background as the layout sets it.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ActionListInfo
import com.telbelia.sdb.R

class FitnessActionEditorGroupAdapter :
    BaseQuickAdapter<ActionListInfo, BaseViewHolder>(R.layout.item_fitness_editor_action_group) {

    override fun convert(holder: BaseViewHolder, item: ActionListInfo) {
        val textView = holder.getView<TextView>(R.id.tv_title)
        textView.text = item.positionName
        holder.setVisible(R.id.v_select, item.isSelect)
        // Size, colour and typeface are set in each branch so a recycled row never keeps the other
        // state's style.
        if (item.isSelect) {
            textView.textSize = 16f
            textView.setTextColor(ContextCompat.getColor(context, R.color.black_333333))
            textView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            textView.textSize = 14f
            textView.setTextColor(ContextCompat.getColor(context, R.color.black_666666))
            textView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }
}
