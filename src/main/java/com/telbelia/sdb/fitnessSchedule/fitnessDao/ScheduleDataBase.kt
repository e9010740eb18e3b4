/*
 * Opens a Room database of six entity tables at schema version 10 and shares one instance through
 * get().
 */
package com.telbelia.sdb.fitnessSchedule.fitnessDao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * 健身行程训练数据库
 */
@Database(
    entities = [ScheduleGroupData::class, ScheduleActionData::class, ScheduleMotionGroupData::class,
        ScheduleTrainTimeData::class, ScheduleReUpload::class, ScheduleTrainingInfo::class],
    version = 10,
    exportSchema = false
)
abstract class ScheduleDataBase : RoomDatabase() {

    abstract fun scheduleTrainDao(): ScheduleTrainDao

    companion object {
        private const val DB_NAME = "schedule_train.db"

        @Volatile
        private var instance: ScheduleDataBase? = null

        @JvmStatic
        fun get(context: Context?): ScheduleDataBase {
            // Checks instance without the lock, then again inside synchronized, so concurrent
            // first calls build only one database; @Volatile makes the stored instance visible
            // across threads.
            return instance ?: synchronized(this) {
                // context is used only on the first build, where a null context throws.
                instance ?: Room.databaseBuilder(context!!.applicationContext, ScheduleDataBase::class.java, DB_NAME)
                    .build().also { instance = it }
            }
        }
    }
}
