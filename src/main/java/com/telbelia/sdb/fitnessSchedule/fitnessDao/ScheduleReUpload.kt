/*
 * Room entity holding an uploadData string, a count and an owning userId; a uid of 0 lets Room
 * assign the key on insert.
 */
package com.telbelia.sdb.fitnessSchedule.fitnessDao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ScheduleReUpload (
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    @ColumnInfo(name = "uploadData")
    val uploadData: String,
    @ColumnInfo(name = "userId")
    var userId: Long = 0L,
    @ColumnInfo(name = "count")
    var count: Int,

    )
