/*
 * Room database holding only the step_counter table at schema version 1, reached through one
 * lazily built process-wide instance. exportSchema is off, so no schema file is written at build
 * time.
 */
package com.telbelia.pedometer.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * 步数数据库 step_counter
 */
@Database(entities = {StepBean.class}, version = 1, exportSchema = false)
public abstract class StepDataBase extends RoomDatabase {
    private static final String DB_NAME = "step_counter.db";
    private static volatile StepDataBase instance;

    public abstract StepDao getStepDao();

    // Double-checked locking: volatile makes a fully built instance visible to other threads, and
    // the application context keeps the singleton from holding an Activity.
    public static StepDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (StepDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), StepDataBase.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }
}
