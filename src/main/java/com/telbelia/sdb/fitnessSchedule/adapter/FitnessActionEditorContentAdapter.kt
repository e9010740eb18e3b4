/*
 * Shows ActListDTO items in rows of item_fitness_editor_action_content, filling only tv_content
 * with each item's actName.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ActionListInfo
import com.telbelia.sdb.R

/**
 * 编辑计划右边的动作列表，点击一项加入左边
 */
class FitnessActionEditorContentAdapter :
    BaseQuickAdapter<ActionListInfo.ActListDTO, BaseViewHolder>(R.layout.item_fitness_editor_action_content) {

    override fun convert(holder: BaseViewHolder, item: ActionListInfo.ActListDTO) {
        // No other field of the item reaches the row.
        holder.setText(R.id.tv_content, item.actName)
    }
}
