/*
 * Room entity flagging whether a user is training, with a scheduleId and planId; the DAO reads it
 * per userId, once or as LiveData.
 */
package com.telbelia.sdb.fitnessSchedule.fitnessDao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ScheduleTrainingInfo (
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    @ColumnInfo(name = "isTraining")
    var isTraining: Boolean,
    @ColumnInfo(name = "scheduleId")
    var scheduleId: Int,
    @ColumnInfo(name = "planId")
    var planId: Int,
    @ColumnInfo(name = "userId")
    var userId: Long
)
