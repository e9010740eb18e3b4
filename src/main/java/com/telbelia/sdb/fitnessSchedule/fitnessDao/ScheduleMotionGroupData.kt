/*
 * Room entity for one motion group of a schedule, found in queries by groupPosition and
 * motionPosition together with userId, and holding rest lengths, completion, skip and selection
 * flags, and time counters.
 */
package com.telbelia.sdb.fitnessSchedule.fitnessDao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class ScheduleMotionGroupData(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    @ColumnInfo(name = "afterGroupRest")
    var afterGroupRest: Int,
    @ColumnInfo(name = "interGroupRest")
    var interGroupRest: Int,
    @ColumnInfo(name = "isComplete")
    var isComplete: Boolean,
    @ColumnInfo(name = "isSkip")
    var isSkip: Boolean,
    @ColumnInfo(name = "select")
    var select: Boolean,
    @ColumnInfo(name = "groupPosition")
    var groupPosition: Int,
    @ColumnInfo(name = "motion_position")
    var motionPosition: Int,
    @ColumnInfo(name = "trainTime")
    var trainTime: Int,
    @ColumnInfo(name = "runTime")
    var runTime: Int = 0,
    @ColumnInfo(name = "dumbbell_number")
    var dumbbellNumber: Int = 0,
    @ColumnInfo(name = "userId")
    var userId: Long = 0L
) {
    @Ignore
    var scheduleActionList: List<ScheduleActionData>? = null
}
