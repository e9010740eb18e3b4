/*
 * Binds each action to a row with actName as text and shows the edit icon only when isIfCustom is
 * true; setVisible hides it as invisible, so the row keeps the icon's space.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ActionListInfo
import com.telbelia.sdb.R

class CustomActionContentAdapter : BaseQuickAdapter<ActionListInfo.ActListDTO, BaseViewHolder>(R.layout.item_custom_action_layout) {

    override fun convert(holder: BaseViewHolder, item: ActionListInfo.ActListDTO) {
        holder.setText(R.id.tv_content,item.actName)
        holder.setVisible(R.id.iv_editor,item.isIfCustom)
    }
}
