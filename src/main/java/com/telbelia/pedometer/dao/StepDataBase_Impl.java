/*
 * Room database implementation of StepDataBase with one table, step_counter, at schema version 1.
 * createOpenHelper hands Room a RoomOpenHelper delegate that creates, drops and validates that
 * table and passes lifecycle events on to any registered callbacks. Room opens the database
 * through the helper it returns. The invalidation tracker watches step_counter so observers learn
 * of writes, and clearAllTables empties the table. getStepDao lazily builds one StepDao_Impl bound
 * to this database and shares it across callers.
 */
package com.telbelia.pedometer.dao;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
@SuppressLint ("RestrictedApi")
public final class StepDataBase_Impl extends StepDataBase {
    // Volatile so that the unlocked read in getStepDao sees either null or a fully constructed
    // DAO, never a partly built one.
    private volatile StepDao _stepDao;

    @SuppressLint ("RestrictedApi")
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version. The first hash string passed after the
        // delegate is the same value createAllTables writes into room_master_table, and
        // RoomOpenHelper compares the stored value with it when it opens the database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Nullability must match onValidateSchema exactly: only date_today and step_source
                // may be NULL, and uid is the autoincrement primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `step_counter` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_today` TEXT, `date_millis` INTEGER NOT NULL, `current_step` INTEGER NOT NULL, `last_sensor_step` INTEGER NOT NULL, `date_change` INTEGER NOT NULL, `yesterday_step` INTEGER NOT NULL, `step_source` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, even if
                // this runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2b566941451a78e80e587be832672a7')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `step_counter`");
                // The null check covers a database that was built with no callbacks registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker and callbacks run, so they can already reach
                // the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Clears any full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // The fourth Column argument is the primary-key position: 1 for uid, and 0 for
                // columns outside the key. The boolean is NOT NULL and mirrors the CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsStepCounter = new HashMap<String, TableInfo.Column>(8);
                _columnsStepCounter.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepCounter.put("date_today", new TableInfo.Column("date_today", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepCounter.put("date_millis", new TableInfo.Column("date_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepCounter.put("current_step", new TableInfo.Column("current_step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepCounter.put("last_sensor_step", new TableInfo.Column("last_sensor_step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepCounter.put("date_change", new TableInfo.Column("date_change", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepCounter.put("yesterday_step", new TableInfo.Column("yesterday_step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStepCounter.put("step_source", new TableInfo.Column("step_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStepCounter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStepCounter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStepCounter = new TableInfo("step_counter", _columnsStepCounter, _foreignKeysStepCounter, _indicesStepCounter);
                final TableInfo _existingStepCounter = TableInfo.read(_db, "step_counter");
                // On a mismatch the result carries both table descriptions, so the error shows the
                // expected and found schemas side by side.
                if (!_infoStepCounter.equals(_existingStepCounter)) {
                    return new RoomOpenHelper.ValidationResult(false, "step_counter(com.telbelia.pedometer.dao.StepBean).\n"
                            + " Expected:\n" + _infoStepCounter + "\n"
                            + " Found:\n" + _existingStepCounter);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c2b566941451a78e80e587be832672a7", "bf883c386c3c8aa200a79a25410d4339");
        // The database file name comes from the configuration passed in by Room, and the helper
        // factory in that configuration builds the actual helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no FTS shadow tables or views, so step_counter is the only table whose changes
        // are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "step_counter");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `step_counter`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the WAL checkpoint flushes the committed delete. VACUUM
            // only runs outside an enclosing transaction, because SQLite rejects VACUUM inside
            // one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The type converters StepDao needs are listed by StepDao_Impl itself.
        _typeConvertersMap.put(StepDao.class, StepDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        // The set stays empty because there are no auto-migration specs.
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so an empty list is returned.
        return Arrays.asList();
    }

    @Override
    public StepDao getStepDao() {
        // Fast path without locking once the DAO exists.
        if (_stepDao != null) {
            return _stepDao;
        } else {
            synchronized (this) {
                // Checked again under the lock so two threads that both saw null still create only
                // one StepDao_Impl.
                if (_stepDao == null) {
                    _stepDao = new StepDao_Impl(this);
                }
                return _stepDao;
            }
        }
    }
}
