/*
 * Binds each ScheduleActionData to a VideoPlayer row. Every bind sets looping, a play tag shared
 * by all rows of this adapter, the item's list position and its videoPath through setUp, then
 * calls clickStart at once instead of waiting for a tap.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbelia.sdb.R
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData
import com.telbelia.video.view.VideoPlayer

class ScheduleTrainPlayAdapter :
    BaseQuickAdapter<ScheduleActionData, BaseViewHolder>(R.layout.item_schedule_training_img_layout) {
    override fun convert(holder: BaseViewHolder, item: ScheduleActionData) {
        val player = holder.getView<VideoPlayer>(R.id.iv_play)
        player.setLooping(true)
        player.setPlayTag("ScheduleTrainPlayAdapter")
        player.setPlayPosition(this.getItemPosition(item))
        player.setUp(item.videoPath, true, null, null, "")
        player.clickStart()
    }

}
