/*
 * Binds draggable schedule group rows. Each row shows the group name and an autoplaying animated
 * preview, loaded through Fresco, of the first action of its first motion group. Drag support
 * comes from the DraggableModule interface of the quick adapter library and works on the adapter's
 * own list of groups.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.train

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemScheduleActionDragBinding
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData

/**
 * 功能说明：组竖向列表拖拽适配器
 */
class ActionDragAdapter :
    BaseQuickAdapter<ScheduleGroupData, BaseDataBindingHolder<ItemScheduleActionDragBinding>>(R.layout.item_schedule_action_drag),
    DraggableModule {

    override fun convert(holder: BaseDataBindingHolder<ItemScheduleActionDragBinding>, item: ScheduleGroupData) {
        // 获取视图
        val dataBinding = holder.dataBinding
        dataBinding?.tvName?.setText(item.actGroupName)
        val scheduleMotionGroupList = item.scheduleMotionGroupList
        // The controller is cleared before any new one is set because holders are recycled;
        // without this, a row could keep the animation of the group it showed before.
        dataBinding?.ivPlay?.setController(null)
        if (scheduleMotionGroupList != null && scheduleMotionGroupList.isNotEmpty()) {
            // With no groups or no actions, the image view's controller stays cleared.
            val scheduleActionList = scheduleMotionGroupList[0].scheduleActionList
            if (!scheduleActionList.isNullOrEmpty()) {
                val uri = Uri.parse(scheduleActionList[0].actPicPath)
                val draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build()
                dataBinding?.ivPlay?.setController(draweeController)
            }
        }
    }
}
