/*
 * Defines the Room database for six workout-schedule tables. Room calls createOpenHelper to wrap a
 * RoomOpenHelper delegate in a SupportSQLiteOpenHelper built by the configured factory. On first
 * open the delegate creates the tables. On later opens it checks each table against the expected
 * column layout, and on every open it stores the connection and starts change tracking. The table
 * list is repeated in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables, so adding or renaming a table means editing all five. scheduleTrainDao
 * lazily builds one DAO bound to this database, so DAO queries share the same helper, transactions
 * and invalidation tracker.
 */
package com.telbelia.sdb.fitnessSchedule.fitnessDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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
public final class ScheduleDataBase_Impl extends ScheduleDataBase {
  // Filled once by scheduleTrainDao under a lock. It is volatile so that a thread taking the
  // unlocked fast path sees a fully constructed DAO rather than a partly published reference.
  private volatile ScheduleTrainDao _scheduleTrainDao;

  // Builds the helper but does not open the file yet; the delegate callbacks run only when a
  // readable or writable database is first requested. The returned helper is what getOpenHelper
  // hands to clearAllTables and to the DAO.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 10. A stored database at another version is first
    // upgraded through the migrations in the configuration, and then onValidateSchema checks the
    // result. The two strings passed after the delegate are the expected identity hashes, compared
    // with the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and uid is an AUTOINCREMENT primary key, so each table gets its
        // own row-id sequence. IF NOT EXISTS lets this run on a file that already holds some of
        // the tables without raising an error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_group_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `act_group_name` TEXT NOT NULL, `plan_name` TEXT NOT NULL, `inter_group_rest` INTEGER NOT NULL, `after_group_rest` INTEGER NOT NULL, `group_num` INTEGER NOT NULL, `motion_group_act_type` TEXT NOT NULL, `is_merged` INTEGER NOT NULL, `plan_id` INTEGER NOT NULL, `group_position` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `group_select` INTEGER NOT NULL, `user_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_action_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `motion_position` INTEGER NOT NULL, `group_position` INTEGER NOT NULL, `act_id` INTEGER NOT NULL, `act_name` TEXT NOT NULL, `act_type` TEXT NOT NULL, `after_group_rest` INTEGER NOT NULL, `inter_group_rest` INTEGER NOT NULL, `capacity` INTEGER NOT NULL, `group_num` INTEGER NOT NULL, `is_merged` INTEGER NOT NULL, `is_select` INTEGER NOT NULL, `motion_select` INTEGER NOT NULL, `number` INTEGER NOT NULL, `unit` TEXT NOT NULL, `weight` REAL NOT NULL, `temp_weight` REAL NOT NULL, `video_path` TEXT NOT NULL, `act_pic_path` TEXT NOT NULL, `act_name_path` TEXT NOT NULL, `is_complete` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `algorithmId` INTEGER NOT NULL, `lumbarDiseases` INTEGER NOT NULL, `instrumentList` TEXT NOT NULL, `ifAlternate` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_motion_group_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `after_group_rest` INTEGER NOT NULL, `inter_group_rest` INTEGER NOT NULL, `is_complete` INTEGER NOT NULL, `is_skip` INTEGER NOT NULL, `is_select` INTEGER NOT NULL, `group_position` INTEGER NOT NULL, `motion_position` INTEGER NOT NULL, `train_time` INTEGER NOT NULL, `run_time` INTEGER NOT NULL, `dumbbell_number` INTEGER NOT NULL, `user_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_train_time_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `train_time` INTEGER NOT NULL, `current_time` INTEGER NOT NULL, `current_click_time` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `is_play` INTEGER NOT NULL, `user_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_re_upload` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload_data` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_training_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_training` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `plan_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL)");
        // room_master_table holds a single row under the fixed id 42. INSERT OR REPLACE overwrites
        // that row instead of adding a second one. RoomOpenHelper reads the stored hash back on
        // later opens and compares it with the first hash given to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b55b360e591e0acb2d66a6c4a3ec1144')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `schedule_group_data`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_action_data`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_motion_group_data`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_train_time_data`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_re_upload`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_training_info`");
        // mCallbacks stays null when the builder registered no callbacks, so each forwarding loop
        // checks it before indexing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and tracking is installed before the callbacks run. That way
        // any user onOpen callback that queries or writes through this database already sees
        // change notifications working.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations run. None of the six tables here is declared
        // FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity of 13 matches the column count. Each Column gives the name, type
        // affinity, notNull (true everywhere), primary-key position and default (null everywhere).
        // uid is the only column with position 1; a position of 0 means the column is not part of
        // the key.
        final HashMap<String, TableInfo.Column> _columnsScheduleGroupData = new HashMap<String, TableInfo.Column>(13);
        _columnsScheduleGroupData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("act_group_name", new TableInfo.Column("act_group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("plan_name", new TableInfo.Column("plan_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("inter_group_rest", new TableInfo.Column("inter_group_rest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("after_group_rest", new TableInfo.Column("after_group_rest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("group_num", new TableInfo.Column("group_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("motion_group_act_type", new TableInfo.Column("motion_group_act_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("is_merged", new TableInfo.Column("is_merged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("group_position", new TableInfo.Column("group_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("group_select", new TableInfo.Column("group_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleGroupData.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the table on disk must also have no foreign keys and no indices.
        // An index added by a hand-written migration would make equals fail and block the open.
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleGroupData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleGroupData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleGroupData = new TableInfo("schedule_group_data", _columnsScheduleGroupData, _foreignKeysScheduleGroupData, _indicesScheduleGroupData);
        // Reads the actual columns, keys and indices from the open file, using the same affinities
        // as the CREATE statement. For example, a weight column stored as INTEGER instead of REAL
        // would not match.
        final TableInfo _existingScheduleGroupData = TableInfo.read(_db, "schedule_group_data");
        if (!_infoScheduleGroupData.equals(_existingScheduleGroupData)) {
          // The message joins the table name, the entity class, and both TableInfo renderings, so
          // a failed open shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "schedule_group_data(com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData).\n"
                  + " Expected:\n" + _infoScheduleGroupData + "\n"
                  + " Found:\n" + _existingScheduleGroupData);
        }
        // There are 26 columns here. weight and temp_weight are the only REAL columns; the other
        // columns are INTEGER or TEXT, and all are NOT NULL, so changing any type or nullability
        // in the entity needs a migration.
        final HashMap<String, TableInfo.Column> _columnsScheduleActionData = new HashMap<String, TableInfo.Column>(26);
        _columnsScheduleActionData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("motion_position", new TableInfo.Column("motion_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("group_position", new TableInfo.Column("group_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("act_id", new TableInfo.Column("act_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("act_name", new TableInfo.Column("act_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("act_type", new TableInfo.Column("act_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("after_group_rest", new TableInfo.Column("after_group_rest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("inter_group_rest", new TableInfo.Column("inter_group_rest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("group_num", new TableInfo.Column("group_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("is_merged", new TableInfo.Column("is_merged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("is_select", new TableInfo.Column("is_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("motion_select", new TableInfo.Column("motion_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("temp_weight", new TableInfo.Column("temp_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("video_path", new TableInfo.Column("video_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("act_pic_path", new TableInfo.Column("act_pic_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("act_name_path", new TableInfo.Column("act_name_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("is_complete", new TableInfo.Column("is_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("algorithmId", new TableInfo.Column("algorithmId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("lumbarDiseases", new TableInfo.Column("lumbarDiseases", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("instrumentList", new TableInfo.Column("instrumentList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleActionData.put("ifAlternate", new TableInfo.Column("ifAlternate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleActionData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleActionData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleActionData = new TableInfo("schedule_action_data", _columnsScheduleActionData, _foreignKeysScheduleActionData, _indicesScheduleActionData);
        final TableInfo _existingScheduleActionData = TableInfo.read(_db, "schedule_action_data");
        if (!_infoScheduleActionData.equals(_existingScheduleActionData)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_action_data(com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData).\n"
                  + " Expected:\n" + _infoScheduleActionData + "\n"
                  + " Found:\n" + _existingScheduleActionData);
        }
        // Twelve columns, all INTEGER apart from nothing else, so the layout reduces to names, uid
        // key position and NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsScheduleMotionGroupData = new HashMap<String, TableInfo.Column>(12);
        _columnsScheduleMotionGroupData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleMotionGroupData.put("after_group_rest", new TableInfo.Column("after_group_rest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleMotionGroupData.put("inter_group_rest", new TableInfo.Column("inter_group_rest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleMotionGroupData.put("is_complete", new TableInfo.Column("is_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleMotionGroupData.put("is_skip", new TableInfo.Column("is_skip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleMotionGroupData.put("is_select", new TableInfo.Column("is_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleMotionGroupData.put("group_position", new TableInfo.Column("group_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleMotionGroupData.put("motion_position", new TableInfo.Column("motion_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleMotionGroupData.put("train_time", new TableInfo.Column("train_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleMotionGroupData.put("run_time", new TableInfo.Column("run_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleMotionGroupData.put("dumbbell_number", new TableInfo.Column("dumbbell_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleMotionGroupData.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleMotionGroupData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleMotionGroupData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleMotionGroupData = new TableInfo("schedule_motion_group_data", _columnsScheduleMotionGroupData, _foreignKeysScheduleMotionGroupData, _indicesScheduleMotionGroupData);
        final TableInfo _existingScheduleMotionGroupData = TableInfo.read(_db, "schedule_motion_group_data");
        if (!_infoScheduleMotionGroupData.equals(_existingScheduleMotionGroupData)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_motion_group_data(com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData).\n"
                  + " Expected:\n" + _infoScheduleMotionGroupData + "\n"
                  + " Found:\n" + _existingScheduleMotionGroupData);
        }
        // Seven INTEGER columns, checked the same way as the tables above.
        final HashMap<String, TableInfo.Column> _columnsScheduleTrainTimeData = new HashMap<String, TableInfo.Column>(7);
        _columnsScheduleTrainTimeData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTrainTimeData.put("train_time", new TableInfo.Column("train_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTrainTimeData.put("current_time", new TableInfo.Column("current_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTrainTimeData.put("current_click_time", new TableInfo.Column("current_click_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTrainTimeData.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTrainTimeData.put("is_play", new TableInfo.Column("is_play", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTrainTimeData.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleTrainTimeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleTrainTimeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleTrainTimeData = new TableInfo("schedule_train_time_data", _columnsScheduleTrainTimeData, _foreignKeysScheduleTrainTimeData, _indicesScheduleTrainTimeData);
        final TableInfo _existingScheduleTrainTimeData = TableInfo.read(_db, "schedule_train_time_data");
        if (!_infoScheduleTrainTimeData.equals(_existingScheduleTrainTimeData)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_train_time_data(com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainTimeData).\n"
                  + " Expected:\n" + _infoScheduleTrainTimeData + "\n"
                  + " Found:\n" + _existingScheduleTrainTimeData);
        }
        // Four columns; upload_data is the only TEXT column.
        final HashMap<String, TableInfo.Column> _columnsScheduleReUpload = new HashMap<String, TableInfo.Column>(4);
        _columnsScheduleReUpload.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleReUpload.put("upload_data", new TableInfo.Column("upload_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleReUpload.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleReUpload.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleReUpload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleReUpload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleReUpload = new TableInfo("schedule_re_upload", _columnsScheduleReUpload, _foreignKeysScheduleReUpload, _indicesScheduleReUpload);
        final TableInfo _existingScheduleReUpload = TableInfo.read(_db, "schedule_re_upload");
        if (!_infoScheduleReUpload.equals(_existingScheduleReUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_re_upload(com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleReUpload).\n"
                  + " Expected:\n" + _infoScheduleReUpload + "\n"
                  + " Found:\n" + _existingScheduleReUpload);
        }
        // Five INTEGER columns; this is the last table checked before success is reported.
        final HashMap<String, TableInfo.Column> _columnsScheduleTrainingInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsScheduleTrainingInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTrainingInfo.put("is_training", new TableInfo.Column("is_training", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTrainingInfo.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTrainingInfo.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTrainingInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleTrainingInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleTrainingInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleTrainingInfo = new TableInfo("schedule_training_info", _columnsScheduleTrainingInfo, _foreignKeysScheduleTrainingInfo, _indicesScheduleTrainingInfo);
        final TableInfo _existingScheduleTrainingInfo = TableInfo.read(_db, "schedule_training_info");
        if (!_infoScheduleTrainingInfo.equals(_existingScheduleTrainingInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_training_info(com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainingInfo).\n"
                  + " Expected:\n" + _infoScheduleTrainingInfo + "\n"
                  + " Found:\n" + _existingScheduleTrainingInfo);
        }
        // Reached only when all six tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after a migration because no FTS triggers have to be recreated.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b55b360e591e0acb2d66a6c4a3ec1144", "3bb71ac17b67fc468a1fedeae628154c");
    // The database file name comes from the configuration. A null name makes the support helper
    // open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper;
    // this class depends only on the SupportSQLite interfaces.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers are notified only for the six listed tables, and these names must match the SQL
  // exactly. Both maps are empty because the schema defines no views and no FTS shadow tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "schedule_group_data","schedule_action_data","schedule_motion_group_data","schedule_train_time_data","schedule_re_upload","schedule_training_info");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs run in one transaction, so either every table is emptied or, if one
      // statement throws, none of the deletes is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `schedule_group_data`");
      _db.execSQL("DELETE FROM `schedule_action_data`");
      _db.execSQL("DELETE FROM `schedule_motion_group_data`");
      _db.execSQL("DELETE FROM `schedule_train_time_data`");
      _db.execSQL("DELETE FROM `schedule_re_upload`");
      _db.execSQL("DELETE FROM `schedule_training_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure, so the transaction depth stays balanced. The
      // checkpoint and VACUUM that follow also run after a failure.
      super.endTransaction();
      // A FULL checkpoint moves pending WAL content into the main file before VACUUM rebuilds it.
      // The returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller was already in an outer
      // transaction, the connection is still in one after endTransaction, so the space is not
      // reclaimed in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ScheduleTrainDao.class, ScheduleTrainDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The database declares no auto-migration specs, so Room receives an empty set and has no spec
    // instances to create.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so any upgrade to version 10 must come from migrations added to the
    // builder or from a destructive fallback.
    return Arrays.asList();
  }

  @Override
  public ScheduleTrainDao scheduleTrainDao() {
    // Fast path with no lock once the DAO exists. Every later call returns the same instance for
    // the life of this database object.
    if (_scheduleTrainDao != null) {
      return _scheduleTrainDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null at the fast path.
        // Without this second check, each thread could construct its own DAO.
        if(_scheduleTrainDao == null) {
          _scheduleTrainDao = new ScheduleTrainDao_Impl(this);
        }
        return _scheduleTrainDao;
      }
    }
  }
}
