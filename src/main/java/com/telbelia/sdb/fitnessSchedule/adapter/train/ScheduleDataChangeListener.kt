/*
 * Callbacks that report changes by motion, action or group position, plus data updates.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.train

interface ScheduleDataChangeListener {
    fun motionChange(motionPosition: Int)

    fun actionChange(actionPosition: Int)

    fun groupChange(groupPosition: Int)


    /**
     * 更新数据
     */
    fun dataUpdate(motionPosition: Int)
}
