/*
 * Binds one exercise group: a numbered header, a completion icon and a nested action list driven
 * by ScheduleTrainingActionAdapter. Taps in an unselected group are reported through the
 * registered MotionGroupClickListener with the group's position. Taps in the selected group
 * instead move the expanded state to the tapped action. The group's select and isComplete flags
 * choose the nested list's background.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbelia.sdb.R
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData

class ScheduleTrainingMotionGroupAdapter :
    BaseQuickAdapter<ScheduleMotionGroupData, BaseViewHolder>(R.layout.item_schedule_train_motion_layout) {
    /**
     * Optional; while it is unset, taps on actions inside unselected groups have no effect.
     */
    private var motionGroupClickListener: MotionGroupClickListener? = null
    fun setMotionGroupClick(motionGroupClickListener: MotionGroupClickListener) {
        this.motionGroupClickListener = motionGroupClickListener
    }

    override fun convert(holder: BaseViewHolder, item: ScheduleMotionGroupData) {
        val format: String = "组次 %d".format(item.motionPosition)
        holder.setText(R.id.tv_group_number, format)
        holder.setImageResource(
            R.id.iv_complete, if (item.isComplete) R.drawable.ic_schedule_train_complete
            else R.drawable.ic_schedule_train_un_complete
        )
        // Selection outranks completion, so a selected group that is also complete shows the
        // selected background.
        if (item.select) {
            holder.setBackgroundResource(R.id.rv_action, R.drawable.fitness_action_end_bg)
        } else if (item.isComplete) {
            holder.setBackgroundResource(R.id.rv_action, R.drawable.fitness_train_complete_bg_only)
        } else {
            holder.setBackgroundColor(R.id.rv_action, Color.WHITE)
        }
        // A new nested adapter and layout manager are created on every bind, so a recycled holder
        // keeps nothing from the group it showed before.
        val adapter = ScheduleTrainingActionAdapter()
        val rvAction = holder.getView<RecyclerView>(R.id.rv_action)
        val linearLayoutManager = LinearLayoutManager(context)
        rvAction.setLayoutManager(linearLayoutManager)
        rvAction.setAdapter(adapter)
        adapter.setList(item.scheduleActionList)
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data
            // Only one action per selected group is expanded: tapping a collapsed action clears
            // every select flag, marks the tapped one and rebinds the list. Tapping the action
            // that is already expanded does nothing.
            if (item.select) {
                if (!data[position].select) {
                    data.forEach {
                        it.select = false
                    }
                    data[position].select = true
                    adapter.setList(data)
                }
            } else {
                motionGroupClickListener?.onClick(getItemPosition(item))
            }
        }
    }
}
