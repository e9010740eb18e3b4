/*
 * Binds each TagBean to a chooser row, showing its tagName and marking the row selected from
 * isSelect. A full bind sets both the selected state and the text. A refresh that carries payloads
 * goes to the second convert instead, which logs and reapplies only the selected state, so callers
 * can toggle selection without rebinding the text.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.base.log.LogUtils
import com.cj.common.bean.fitnessLog.TagBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemScheduleChooseActionLayoutBinding

class CustomActionCategorizeAdapter : BaseQuickAdapter<TagBean, BaseDataBindingHolder<ItemScheduleChooseActionLayoutBinding>>(
    R.layout.item_schedule_choose_action_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemScheduleChooseActionLayoutBinding>, item: TagBean) {
        holder.dataBinding?.tv?.isSelected = item.isSelect
        holder.dataBinding?.tv?.text = item.tagName
    }
    /**
     * This overload is reached for payload-bearing updates, so the label text bound earlier stays
     * as it was.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemScheduleChooseActionLayoutBinding>, item: TagBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        LogUtils.showCoutomMessage("列表刷新","----------convert----------")
        holder.dataBinding?.tv?.isSelected = item.isSelect
    }
}
