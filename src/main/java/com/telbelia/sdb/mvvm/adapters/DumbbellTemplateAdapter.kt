/*
 * Fills a template row with the plan name, a practice count formatted by toWanRounded inside
 * "练过…次", and a last-practice label from toPracticeStatus applied to beforeTime.
 */
package com.telbelia.sdb.mvvm.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.template.TemplateBean
import com.telbelia.rope.utils.file.toPracticeStatus
import com.telbelia.rope.utils.file.toWanRounded
import com.telbelia.sdb.R

class DumbbellTemplateAdapter :
    BaseQuickAdapter<TemplateBean, BaseViewHolder>(R.layout.dumbbell_template_item_layout) {

    override fun convert(holder: BaseViewHolder, item: TemplateBean) {

        // The count is converted first, so the wording around it stays fixed whatever form
        // toWanRounded returns.
        holder.setText(R.id.number,"练过${item.recordCount.toWanRounded()}次")
        holder.setText(R.id.time, item.beforeTime.toPracticeStatus())

        holder.setText(R.id.templateName,item.planName)

    }
}
