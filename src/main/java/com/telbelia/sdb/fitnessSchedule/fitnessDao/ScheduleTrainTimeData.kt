/*
 * Room entity holding timing state (train, current, click and start times as Long values) plus an
 * isPlaying flag and the owning userId; the DAO reads it as a single row, either per user or
 * across all users.
 */
package com.telbelia.sdb.fitnessSchedule.fitnessDao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ScheduleTrainTimeData(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    @ColumnInfo(name = "trainTime")
    var trainTime: Long = 0,
    @ColumnInfo(name = "currentTime")
    var currentTime: Long = 0L,
    @ColumnInfo(name = "currentClickTime")
    var currentClickTime: Long = 0L,
    @ColumnInfo(name = "startTime")
    var startTime: Long = 0L,
    @ColumnInfo(name = "isPlaying")
    var isPlaying: Boolean,
    @ColumnInfo(name = "userId")
    var userId: Long = 0L

)
