/*
 * Draws one dot per Boolean item, using round_2f6ff9_bg for true and round_a9b9e7_bg for false.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.train

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbelia.sdb.R

class ScheduleTrainPointAdapter :
    BaseQuickAdapter<Boolean, BaseViewHolder>(R.layout.item_schedule_train_point) {

    override fun convert(holder: BaseViewHolder, item: Boolean) {
        holder.setBackgroundResource(
            R.id.v_point,
            if (item) {
                R.drawable.round_2f6ff9_bg
            } else {
                R.drawable.round_a9b9e7_bg
            }
        )
    }
}
