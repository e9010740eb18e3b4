/*
 * Shows one saved training template per row: its plan name, its last-practice status from
 * toPracticeStatus, and its record count rounded by toWanRounded between a fixed prefix and
 * suffix.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.template.TemplateBean
import com.telbelia.rope.utils.file.toPracticeStatus
import com.telbelia.rope.utils.file.toWanRounded
import com.telbelia.sdb.R

class TemplateAdapter() :
    BaseQuickAdapter<TemplateBean, BaseViewHolder>(R.layout.template_item_layout) {

    override fun convert(holder: BaseViewHolder, item: TemplateBean) {
        holder.setText(R.id.number, "练过"+ item.recordCount.toWanRounded() +"次");
        holder.setText(R.id.time, item.beforeTime.toPracticeStatus());
        holder.setText(R.id.templateName, item.planName)
    }
}
