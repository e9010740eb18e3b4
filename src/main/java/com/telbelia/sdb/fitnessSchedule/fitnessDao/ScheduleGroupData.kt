package com.telbelia.sdb.fitnessSchedule.fitnessDao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 健身行程组，表 schedule_group_data；uid 为 0 时插入由 Room 生成主键
 */
@Entity(tableName = "schedule_group_data")
data class ScheduleGroupData(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    @ColumnInfo(name = "act_group_name")
    var actGroupName: String,
    @ColumnInfo(name = "plan_name")
    var planName: String,
    @ColumnInfo(name = "inter_group_rest")
    var interGroupRest: Int,
    @ColumnInfo(name = "after_group_rest")
    var afterGroupRest: Int,
    @ColumnInfo(name = "group_num")
    var groupNum: Int,
    @ColumnInfo(name = "motion_group_act_type")
    var motionGroupActType: String,
    @ColumnInfo(name = "is_merged")
    var isMerged: Boolean,
    @ColumnInfo(name = "plan_id")
    var planId: Int,
    @ColumnInfo(name = "group_position")
    var groupPosition: Int,
    @ColumnInfo(name = "start_time")
    var startTime: Long,
    @ColumnInfo(name = "group_select")
    var select: Boolean,
    @ColumnInfo(name = "user_id")
    var userId: Long = 0L
) {
    /**
     * 组内的批量动作，不入库
     */
    @Ignore
    var scheduleMotionGroupList: List<ScheduleMotionGroupData>? = null
}
