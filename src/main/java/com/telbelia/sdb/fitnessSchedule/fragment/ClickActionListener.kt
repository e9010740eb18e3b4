/*
 * Routes a plan action choice: index 0 deletes the course from the schedule after confirmation,
 * index 1 reuses the plan button's click handling, and other indices do nothing.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.SureIntClickListener

/**
 * 计划点击事件
 */
class ClickActionListener(
    private val fragment: ScheduleParticularsCurrentFragment,
) : SureIntClickListener {

    override fun click(i: Int) { // 行动点
        when (i) {
            0 -> {
                //删除
                if (fragment.activity != null) {
                    // requireActivity throws once the fragment is detached, hence the activity
                    // check first; deletion, passed false, runs only from the confirm callback.
                    DialogCenterFactory(fragment.requireActivity())
                        .showSyncDataDialog(
                            "取消",
                            "确定",
                            "确定从日程中删除该课程?",
                            0,
                            null
                        ) {
                            fragment.deleteFitness(false)
                        }
                }
            }
            1 -> { //设置
                // Settings reuse whatever listener the plan view has.
                fragment.binding.schedulePlan.performClick()
            }
        }
    }
}
