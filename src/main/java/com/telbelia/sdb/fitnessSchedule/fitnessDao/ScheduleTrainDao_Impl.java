/*
 * Stores and reads a workout schedule's state in SQLite through Room: a training timer row, a
 * pending upload row, a training-status row, and the group, motion-group and action rows a session
 * is built from. The constructor builds one reusable statement object per write; each write method
 * wraps its statement in a transaction, and each read method binds its arguments, walks a cursor
 * and copies every column into a new entity. Booleans travel as 1 or 0, nullable strings as SQL
 * NULL. One read returns LiveData that Room reruns whenever the training-status table changes.
 */
package com.telbelia.sdb.fitnessSchedule.fitnessDao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ScheduleTrainDao on top of a single RoomDatabase. Every field is final and set once
 * in the constructor, so an instance keeps no per-call state beyond the pooled statements those
 * fields own. Read methods take their query objects from Room's shared pool for each call and give
 * them back in a finally block, while write methods reuse the adapters and shared statements held
 * here. Because each method opens and closes its own transaction, a caller that needs several
 * writes to succeed or fail together has to wrap them in an outer transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleTrainDao_Impl implements ScheduleTrainDao {
  // Database every adapter, shared statement and query in this class runs against; it also
  // supplies the transaction calls and the invalidation tracker behind the LiveData read.
  private final RoomDatabase __db;

  // Insertion adapters, one per entity; each pairs an INSERT OR ABORT statement with a bind
  // routine that copies the entity's getters into numbered parameters in column order.
  private final EntityInsertionAdapter<ScheduleTrainTimeData> __insertionAdapterOfScheduleTrainTimeData;

  private final EntityInsertionAdapter<ScheduleReUpload> __insertionAdapterOfScheduleReUpload;

  private final EntityInsertionAdapter<ScheduleGroupData> __insertionAdapterOfScheduleGroupData;

  private final EntityInsertionAdapter<ScheduleMotionGroupData> __insertionAdapterOfScheduleMotionGroupData;

  private final EntityInsertionAdapter<ScheduleActionData> __insertionAdapterOfScheduleActionData;

  private final EntityInsertionAdapter<ScheduleTrainingInfo> __insertionAdapterOfScheduleTrainingInfo;

  // Deletion adapters; each deletes one row matched only by its uid, so every field except uid is
  // ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<ScheduleReUpload> __deletionAdapterOfScheduleReUpload;

  private final EntityDeletionOrUpdateAdapter<ScheduleGroupData> __deletionAdapterOfScheduleGroupData;

  private final EntityDeletionOrUpdateAdapter<ScheduleMotionGroupData> __deletionAdapterOfScheduleMotionGroupData;

  private final EntityDeletionOrUpdateAdapter<ScheduleActionData> __deletionAdapterOfScheduleActionData;

  // Update adapters; each rewrites every column of the row whose uid matches the entity's uid,
  // using UPDATE OR ABORT.
  private final EntityDeletionOrUpdateAdapter<ScheduleGroupData> __updateAdapterOfScheduleGroupData;

  private final EntityDeletionOrUpdateAdapter<ScheduleTrainingInfo> __updateAdapterOfScheduleTrainingInfo;

  private final EntityDeletionOrUpdateAdapter<ScheduleReUpload> __updateAdapterOfScheduleReUpload;

  private final EntityDeletionOrUpdateAdapter<ScheduleActionData> __updateAdapterOfScheduleActionData;

  private final EntityDeletionOrUpdateAdapter<ScheduleMotionGroupData> __updateAdapterOfScheduleMotionGroupData;

  private final EntityDeletionOrUpdateAdapter<ScheduleTrainTimeData> __updateAdapterOfScheduleTrainTimeData;

  // Fixed DELETE statements for clearing the group, motion and action tables, either completely or
  // for a single user_id; each one is acquired, executed and released around a transaction.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMotion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMotionByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActionByUserId;

  // Builds every write statement up front so that later calls only bind values and execute. Each
  // anonymous adapter pairs createQuery with bind, and the column order in the SQL must match the
  // parameter numbers in bind exactly: adding, removing or reordering a column means editing both
  // in the same way, or values will land in the wrong columns without any error.
  public ScheduleTrainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleTrainTimeData = new EntityInsertionAdapter<ScheduleTrainTimeData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so if uid is the table's integer primary key
        // SQLite assigns a fresh rowid; any nonzero uid is stored as given. OR ABORT makes a
        // duplicate uid throw and undo this statement, for example inserting uid 5 twice fails the
        // second time.
        return "INSERT OR ABORT INTO `schedule_train_time_data` (`uid`,`train_time`,`current_time`,`current_click_time`,`start_time`,`is_play`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleTrainTimeData value) {
        // Parameter 1 is the uid that feeds nullif above; a new entity left at 0 gets an assigned
        // key, while an entity carrying a read-back uid is inserted under that same key.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getTrainTime());
        stmt.bindLong(3, value.getCurrentTime());
        stmt.bindLong(4, value.getCurrentClickTime());
        stmt.bindLong(5, value.getStartTime());
        // SQLite has no boolean type, so true is written as 1 and false as 0; every read below
        // turns any nonzero value back into true.
        final int _tmp;
        _tmp = value.isPlaying() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getUserId());
      }
    };
    this.__insertionAdapterOfScheduleReUpload = new EntityInsertionAdapter<ScheduleReUpload>(__db) {
      @Override
      public String createQuery() {
        // Pending-upload row: uid, the upload payload as text, the owning user and a counter; uid
        // 0 again becomes NULL through nullif.
        return "INSERT OR ABORT INTO `schedule_re_upload` (`uid`,`upload_data`,`user_id`,`count`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleReUpload value) {
        stmt.bindLong(1, value.getUid());
        // A null payload has to be written with bindNull because bindString does not accept null;
        // the readers map SQL NULL back to a Java null.
        if (value.getUploadData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUploadData());
        }
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getCount());
      }
    };
    this.__insertionAdapterOfScheduleGroupData = new EntityInsertionAdapter<ScheduleGroupData>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns for a group row. The value from getSelect goes into the column named
        // group_select rather than is_select, and the readers below read it back from that same
        // column name.
        return "INSERT OR ABORT INTO `schedule_group_data` (`uid`,`act_group_name`,`plan_name`,`inter_group_rest`,`after_group_rest`,`group_num`,`motion_group_act_type`,`is_merged`,`plan_id`,`group_position`,`start_time`,`group_select`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleGroupData value) {
        // Parameters 1 to 13 follow the column list above one to one; the three text columns are
        // written as NULL when their getter returns null.
        stmt.bindLong(1, value.getUid());
        if (value.getActGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActGroupName());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlanName());
        }
        stmt.bindLong(4, value.getInterGroupRest());
        stmt.bindLong(5, value.getAfterGroupRest());
        stmt.bindLong(6, value.getGroupNum());
        if (value.getMotionGroupActType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMotionGroupActType());
        }
        // is_merged is stored as 1 or 0.
        final int _tmp;
        _tmp = value.isMerged() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getPlanId());
        stmt.bindLong(10, value.getGroupPosition());
        stmt.bindLong(11, value.getStartTime());
        // group_select is stored as 1 or 0 from getSelect.
        final int _tmp_1;
        _tmp_1 = value.getSelect() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getUserId());
      }
    };
    this.__insertionAdapterOfScheduleMotionGroupData = new EntityInsertionAdapter<ScheduleMotionGroupData>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns for a motion-group row, with three boolean flags and no text columns, so
        // no value in this bind can come out as NULL except the uid through nullif.
        return "INSERT OR ABORT INTO `schedule_motion_group_data` (`uid`,`after_group_rest`,`inter_group_rest`,`is_complete`,`is_skip`,`is_select`,`group_position`,`motion_position`,`train_time`,`run_time`,`dumbbell_number`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleMotionGroupData value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getAfterGroupRest());
        stmt.bindLong(3, value.getInterGroupRest());
        // is_complete, is_skip and is_select are each converted to 1 or 0 in parameter order 4, 5
        // and 6.
        final int _tmp;
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSkip() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getGroupPosition());
        stmt.bindLong(8, value.getMotionPosition());
        stmt.bindLong(9, value.getTrainTime());
        stmt.bindLong(10, value.getRunTime());
        stmt.bindLong(11, value.getDumbbellNumber());
        stmt.bindLong(12, value.getUserId());
      }
    };
    this.__insertionAdapterOfScheduleActionData = new EntityInsertionAdapter<ScheduleActionData>(__db) {
      @Override
      public String createQuery() {
        // Twenty-six columns for an action row, the widest entity here. The last four column names
        // are written in camelCase while the rest use underscores, and every statement and reader
        // must use them exactly as written.
        return "INSERT OR ABORT INTO `schedule_action_data` (`uid`,`motion_position`,`group_position`,`act_id`,`act_name`,`act_type`,`after_group_rest`,`inter_group_rest`,`capacity`,`group_num`,`is_merged`,`is_select`,`motion_select`,`number`,`unit`,`weight`,`temp_weight`,`video_path`,`act_pic_path`,`act_name_path`,`is_complete`,`user_id`,`algorithmId`,`lumbarDiseases`,`instrumentList`,`ifAlternate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleActionData value) {
        // Parameters 1 to 26 match the column list one to one; text columns become NULL when their
        // getter returns null, and boolean columns become 1 or 0.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getMotionPosition());
        stmt.bindLong(3, value.getGroupPosition());
        stmt.bindLong(4, value.getActId());
        if (value.getActName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActName());
        }
        if (value.getActType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActType());
        }
        stmt.bindLong(7, value.getAfterGroupRest());
        stmt.bindLong(8, value.getInterGroupRest());
        // capacity is held as a boolean and stored as 1 or 0, like the other flags.
        final int _tmp;
        _tmp = value.getCapacity() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getGroupNum());
        final int _tmp_1;
        _tmp_1 = value.isMerged() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getSelect() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getMotionSelect() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        stmt.bindLong(14, value.getNumber());
        if (value.getUnit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnit());
        }
        // weight and temp_weight are written with bindDouble, so a float such as 12.5 is widened
        // to a double and stored as a REAL; the readers take it back with getFloat.
        stmt.bindDouble(16, value.getWeight());
        stmt.bindDouble(17, value.getTempWeight());
        if (value.getVideoPath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoPath());
        }
        if (value.getActPicPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getActPicPath());
        }
        if (value.getActNamePath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getActNamePath());
        }
        final int _tmp_4;
        _tmp_4 = value.isComplete() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        stmt.bindLong(22, value.getUserId());
        stmt.bindLong(23, value.getAlgorithmId());
        final int _tmp_5;
        _tmp_5 = value.getLumbarDiseases() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        // instrumentList is stored as one text value, so any list structure inside it is whatever
        // the entity puts into that string.
        if (value.getInstrumentList() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getInstrumentList());
        }
        // ifAlternate is the last parameter, 26, stored as 1 or 0.
        final int _tmp_6;
        _tmp_6 = value.getIfAlternate() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
      }
    };
    this.__insertionAdapterOfScheduleTrainingInfo = new EntityInsertionAdapter<ScheduleTrainingInfo>(__db) {
      @Override
      public String createQuery() {
        // Training-status row: uid, an is_training flag stored as 1 or 0, the schedule and plan
        // ids, and the owning user.
        return "INSERT OR ABORT INTO `schedule_training_info` (`uid`,`is_training`,`schedule_id`,`plan_id`,`user_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleTrainingInfo value) {
        stmt.bindLong(1, value.getUid());
        final int _tmp;
        _tmp = value.isTraining() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getScheduleId());
        stmt.bindLong(4, value.getPlanId());
        stmt.bindLong(5, value.getUserId());
      }
    };
    // Deletion adapters key on uid alone; an entity whose uid matches no row deletes nothing and
    // raises no error.
    this.__deletionAdapterOfScheduleReUpload = new EntityDeletionOrUpdateAdapter<ScheduleReUpload>(__db) {
      @Override
      public String createQuery() {
        // Only the uid from the passed entity is bound, so a copy built elsewhere with the right
        // uid deletes the stored row even if its other fields differ.
        return "DELETE FROM `schedule_re_upload` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleReUpload value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // Group rows are deleted by uid alone; rows in the motion and action tables that share its
    // group_position are left in place by this statement.
    this.__deletionAdapterOfScheduleGroupData = new EntityDeletionOrUpdateAdapter<ScheduleGroupData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `schedule_group_data` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleGroupData value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // Motion-group rows are deleted by uid alone.
    this.__deletionAdapterOfScheduleMotionGroupData = new EntityDeletionOrUpdateAdapter<ScheduleMotionGroupData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `schedule_motion_group_data` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleMotionGroupData value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // Action rows are deleted by uid alone.
    this.__deletionAdapterOfScheduleActionData = new EntityDeletionOrUpdateAdapter<ScheduleActionData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `schedule_action_data` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleActionData value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // Update adapter for group rows. Parameters 1 to 13 write the new values and parameter 14
    // picks the target row, both taken from the same getUid, so the key never changes through this
    // path.
    this.__updateAdapterOfScheduleGroupData = new EntityDeletionOrUpdateAdapter<ScheduleGroupData>(__db) {
      @Override
      public String createQuery() {
        // SET also rewrites uid with the value it already has; OR ABORT throws and undoes the
        // statement if the new values break a constraint.
        return "UPDATE OR ABORT `schedule_group_data` SET `uid` = ?,`act_group_name` = ?,`plan_name` = ?,`inter_group_rest` = ?,`after_group_rest` = ?,`group_num` = ?,`motion_group_act_type` = ?,`is_merged` = ?,`plan_id` = ?,`group_position` = ?,`start_time` = ?,`group_select` = ?,`user_id` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleGroupData value) {
        stmt.bindLong(1, value.getUid());
        if (value.getActGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActGroupName());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlanName());
        }
        stmt.bindLong(4, value.getInterGroupRest());
        stmt.bindLong(5, value.getAfterGroupRest());
        stmt.bindLong(6, value.getGroupNum());
        if (value.getMotionGroupActType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMotionGroupActType());
        }
        final int _tmp;
        _tmp = value.isMerged() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getPlanId());
        stmt.bindLong(10, value.getGroupPosition());
        stmt.bindLong(11, value.getStartTime());
        final int _tmp_1;
        _tmp_1 = value.getSelect() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getUserId());
        // WHERE parameter: for an entity with uid 7, both parameter 1 and parameter 14 receive 7,
        // so the row with uid 7 is overwritten in place. If no row has uid 7, nothing changes.
        stmt.bindLong(14, value.getUid());
      }
    };
    this.__updateAdapterOfScheduleTrainingInfo = new EntityDeletionOrUpdateAdapter<ScheduleTrainingInfo>(__db) {
      @Override
      public String createQuery() {
        // Updates the training-status row matched by uid; all four other columns are replaced with
        // the entity's values.
        return "UPDATE OR ABORT `schedule_training_info` SET `uid` = ?,`is_training` = ?,`schedule_id` = ?,`plan_id` = ?,`user_id` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleTrainingInfo value) {
        stmt.bindLong(1, value.getUid());
        final int _tmp;
        _tmp = value.isTraining() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getScheduleId());
        stmt.bindLong(4, value.getPlanId());
        stmt.bindLong(5, value.getUserId());
        // Parameter 6 is the WHERE uid and repeats parameter 1.
        stmt.bindLong(6, value.getUid());
      }
    };
    this.__updateAdapterOfScheduleReUpload = new EntityDeletionOrUpdateAdapter<ScheduleReUpload>(__db) {
      @Override
      public String createQuery() {
        // Updates the pending-upload row by uid, replacing its payload, user and counter.
        return "UPDATE OR ABORT `schedule_re_upload` SET `uid` = ?,`upload_data` = ?,`user_id` = ?,`count` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleReUpload value) {
        stmt.bindLong(1, value.getUid());
        if (value.getUploadData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUploadData());
        }
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getCount());
        // Parameter 5 is the WHERE uid; a null payload still goes through bindNull at parameter 2.
        stmt.bindLong(5, value.getUid());
      }
    };
    this.__updateAdapterOfScheduleActionData = new EntityDeletionOrUpdateAdapter<ScheduleActionData>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all twenty-six action columns of the row matched by uid; the SET list keeps the
        // same order as the insert so the bind body mirrors the insert's bind.
        return "UPDATE OR ABORT `schedule_action_data` SET `uid` = ?,`motion_position` = ?,`group_position` = ?,`act_id` = ?,`act_name` = ?,`act_type` = ?,`after_group_rest` = ?,`inter_group_rest` = ?,`capacity` = ?,`group_num` = ?,`is_merged` = ?,`is_select` = ?,`motion_select` = ?,`number` = ?,`unit` = ?,`weight` = ?,`temp_weight` = ?,`video_path` = ?,`act_pic_path` = ?,`act_name_path` = ?,`is_complete` = ?,`user_id` = ?,`algorithmId` = ?,`lumbarDiseases` = ?,`instrumentList` = ?,`ifAlternate` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleActionData value) {
        // Parameters 1 to 26 repeat the insert binding exactly; only parameter 27 is added for the
        // WHERE clause.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getMotionPosition());
        stmt.bindLong(3, value.getGroupPosition());
        stmt.bindLong(4, value.getActId());
        if (value.getActName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActName());
        }
        if (value.getActType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActType());
        }
        stmt.bindLong(7, value.getAfterGroupRest());
        stmt.bindLong(8, value.getInterGroupRest());
        final int _tmp;
        _tmp = value.getCapacity() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getGroupNum());
        final int _tmp_1;
        _tmp_1 = value.isMerged() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getSelect() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getMotionSelect() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        stmt.bindLong(14, value.getNumber());
        if (value.getUnit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnit());
        }
        stmt.bindDouble(16, value.getWeight());
        stmt.bindDouble(17, value.getTempWeight());
        if (value.getVideoPath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoPath());
        }
        if (value.getActPicPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getActPicPath());
        }
        if (value.getActNamePath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getActNamePath());
        }
        final int _tmp_4;
        _tmp_4 = value.isComplete() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        stmt.bindLong(22, value.getUserId());
        stmt.bindLong(23, value.getAlgorithmId());
        final int _tmp_5;
        _tmp_5 = value.getLumbarDiseases() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        if (value.getInstrumentList() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getInstrumentList());
        }
        final int _tmp_6;
        _tmp_6 = value.getIfAlternate() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        // Parameter 27 selects the row by uid and repeats parameter 1.
        stmt.bindLong(27, value.getUid());
      }
    };
    this.__updateAdapterOfScheduleMotionGroupData = new EntityDeletionOrUpdateAdapter<ScheduleMotionGroupData>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all twelve motion-group columns of the row matched by uid.
        return "UPDATE OR ABORT `schedule_motion_group_data` SET `uid` = ?,`after_group_rest` = ?,`inter_group_rest` = ?,`is_complete` = ?,`is_skip` = ?,`is_select` = ?,`group_position` = ?,`motion_position` = ?,`train_time` = ?,`run_time` = ?,`dumbbell_number` = ?,`user_id` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleMotionGroupData value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getAfterGroupRest());
        stmt.bindLong(3, value.getInterGroupRest());
        final int _tmp;
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSkip() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getGroupPosition());
        stmt.bindLong(8, value.getMotionPosition());
        stmt.bindLong(9, value.getTrainTime());
        stmt.bindLong(10, value.getRunTime());
        stmt.bindLong(11, value.getDumbbellNumber());
        stmt.bindLong(12, value.getUserId());
        // Parameter 13 is the WHERE uid.
        stmt.bindLong(13, value.getUid());
      }
    };
    this.__updateAdapterOfScheduleTrainTimeData = new EntityDeletionOrUpdateAdapter<ScheduleTrainTimeData>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the timer row matched by uid; the readers below fetch this row by LIMIT 1, so
        // updating whichever row they returned keeps that uid.
        return "UPDATE OR ABORT `schedule_train_time_data` SET `uid` = ?,`train_time` = ?,`current_time` = ?,`current_click_time` = ?,`start_time` = ?,`is_play` = ?,`user_id` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleTrainTimeData value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getTrainTime());
        stmt.bindLong(3, value.getCurrentTime());
        stmt.bindLong(4, value.getCurrentClickTime());
        stmt.bindLong(5, value.getStartTime());
        final int _tmp;
        _tmp = value.isPlaying() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getUserId());
        // Parameter 8 is the WHERE uid.
        stmt.bindLong(8, value.getUid());
      }
    };
    // Clears every group row for every user; it takes no parameters, so the compiled statement can
    // be reused with nothing left bound from an earlier call.
    this.__preparedStmtOfDeleteAllGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_group_data";
        return _query;
      }
    };
    // Clears only one user's group rows; the single parameter is bound by deleteAllGroupByUserId
    // before each execution.
    this.__preparedStmtOfDeleteAllGroupByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_group_data WHERE user_id = ?";
        return _query;
      }
    };
    // Clears every motion-group row for every user.
    this.__preparedStmtOfDeleteAllMotion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_motion_group_data";
        return _query;
      }
    };
    // Clears one user's motion-group rows.
    this.__preparedStmtOfDeleteAllMotionByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_motion_group_data WHERE user_id = ?";
        return _query;
      }
    };
    // Clears every action row for every user.
    this.__preparedStmtOfDeleteAllAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_action_data";
        return _query;
      }
    };
    // Clears one user's action rows.
    this.__preparedStmtOfDeleteAllActionByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_action_data WHERE user_id = ?";
        return _query;
      }
    };
  }

  // Inserts one timer row. Every write method here follows the same sequence: check the calling
  // context, begin a transaction, run the statement, mark success, and end the transaction in
  // finally, so an exception from the insert rolls the work back instead of committing half of it.
  @Override
  public void insertTrainTimeInfo(final ScheduleTrainTimeData scheduleTrainTime) {
    // Room throws here if the call is made inside a coroutine transaction on a thread where
    // blocking access is not allowed, which keeps this blocking call out of that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT, a duplicate uid throws out of insert, setTransactionSuccessful is skipped,
      // and endTransaction then rolls back.
      __insertionAdapterOfScheduleTrainTimeData.insert(scheduleTrainTime);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran; otherwise it undoes
      // everything since beginTransaction.
      __db.endTransaction();
    }
  }

  // Inserts one pending-upload row; a uid of 0 lets the database pick the key if uid is the
  // integer primary key.
  @Override
  public void insertScheduleReUpload(final ScheduleReUpload scheduleReUpload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleReUpload.insert(scheduleReUpload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a whole list inside one transaction, so if the third of five rows fails its constraint
  // none of the five are kept. An empty list commits an empty transaction and changes nothing.
  @Override
  public void insertGroupList(final List<ScheduleGroupData> scheduleGroupDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleGroupData.insert(scheduleGroupDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a list of motion-group rows all-or-nothing, as in insertGroupList.
  @Override
  public void insertMotionGroupList(final List<ScheduleMotionGroupData> scheduleGroupDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleMotionGroupData.insert(scheduleGroupDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a list of action rows all-or-nothing; with twenty-six parameters per row, the same
  // compiled statement is rebound for each element.
  @Override
  public void insertActionList(final List<ScheduleActionData> scheduleActionDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleActionData.insert(scheduleActionDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one group row, despite the parameter's list-like name; the adapter's single-entity
  // insert is used here.
  @Override
  public void insertGroup(final ScheduleGroupData scheduleGroupDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleGroupData.insert(scheduleGroupDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one motion-group row.
  @Override
  public void insertMotionGroup(final ScheduleMotionGroupData scheduleGroupDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleMotionGroupData.insert(scheduleGroupDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one action row.
  @Override
  public void insertAction(final ScheduleActionData scheduleActionDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleActionData.insert(scheduleActionDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one training-status row; the read methods later fetch it with LIMIT 1 per user.
  @Override
  public void insertScheduleTrainingInfo(final ScheduleTrainingInfo scheduleTrainingInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleTrainingInfo.insert(scheduleTrainingInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the pending-upload row whose uid matches; the row count that handle returns is
  // discarded, so a missing row is silent.
  @Override
  public void deleteScheduleReUpload(final ScheduleReUpload scheduleReUpload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduleReUpload.handle(scheduleReUpload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one group row by uid inside its own transaction.
  @Override
  public void deleteGroup(final ScheduleGroupData scheduleGroupData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduleGroupData.handle(scheduleGroupData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one motion-group row by uid.
  @Override
  public void deleteMotion(final ScheduleMotionGroupData scheduleMotionGroupData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduleMotionGroupData.handle(scheduleMotionGroupData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one action row by uid.
  @Override
  public void deleteAction(final ScheduleActionData scheduleActionData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduleActionData.handle(scheduleActionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the same uid-keyed delete adapter as deleteScheduleReUpload, so both calls have the same
  // effect on the pending-upload table.
  @Override
  public void deletScheduleUpload(final ScheduleReUpload scheduleReUpload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduleReUpload.handle(scheduleReUpload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the group row matched by uid; no row is inserted when none matches, so new rows
  // must go through insertGroup first.
  @Override
  public void updateGroupInfo(final ScheduleGroupData scheduleGroupData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScheduleGroupData.handle(scheduleGroupData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the training-status row matched by uid. Observers of getScheduleTrainByUserLiveData
  // are notified after the commit because the table is marked as changed.
  @Override
  public void updateScheduleTraining(final ScheduleTrainingInfo scheduleTraininigInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScheduleTrainingInfo.handle(scheduleTraininigInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the pending-upload row matched by uid, for example to store a changed counter.
  @Override
  public void updateScheduleReUpload(final ScheduleReUpload scheduleReUpload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScheduleReUpload.handle(scheduleReUpload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the action row matched by uid.
  @Override
  public void updateActionInfo(final ScheduleActionData scheduleActionData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScheduleActionData.handle(scheduleActionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the motion-group row matched by uid.
  @Override
  public void updateMotionInfo(final ScheduleMotionGroupData scheduleMotionGroupData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScheduleMotionGroupData.handle(scheduleMotionGroupData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the timer row matched by uid.
  @Override
  public void updateTrainTime(final ScheduleTrainTimeData scheduleTrainTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScheduleTrainTimeData.handle(scheduleTrainTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole group table. The shared statement is taken from its holder before the
  // transaction and handed back after it ends, so a concurrent caller gets its own statement
  // instead of sharing this one mid-use.
  @Override
  public void deleteAllGroup() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free, so repeated calls skip
    // recompiling the SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroup.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is discarded; an empty table
      // is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs in finally after endTransaction, so the statement goes back to its holder
      // even when the delete throws.
      __preparedStmtOfDeleteAllGroup.release(_stmt);
    }
  }

  // Clears one user's group rows, leaving other users' rows intact.
  @Override
  public void deleteAllGroupByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupByUserId.acquire();
    // SQLite parameters are numbered from 1, so the only placeholder in the statement is index 1.
    int _argIndex = 1;
    // The value is bound before the transaction starts; binding touches only the statement, not
    // the database.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroupByUserId.release(_stmt);
    }
  }

  // Clears the whole motion-group table with the same acquire, transaction and release sequence as
  // deleteAllGroup.
  @Override
  public void deleteAllMotion() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMotion.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMotion.release(_stmt);
    }
  }

  // Clears one user's motion-group rows.
  @Override
  public void deleteAllMotionByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMotionByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMotionByUserId.release(_stmt);
    }
  }

  // Clears the whole action table.
  @Override
  public void deleteAllAction() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAction.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAction.release(_stmt);
    }
  }

  // Clears one user's action rows; for example userId 3 removes only rows whose user_id is 3.
  @Override
  public void deleteAllActionByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActionByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllActionByUserId.release(_stmt);
    }
  }

  // Returns every group row of every user, in whatever order SQLite yields since the query has no
  // ORDER BY. An empty table returns an empty list, never null.
  @Override
  public List<ScheduleGroupData> getAllScheduleGroupData() {
    final String _sql = "SELECT * FROM schedule_group_data";
    // Takes a pooled query object with 0 argument slots; it must be given back with release, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so the same coroutine-transaction check as the writes applies here.
    __db.assertNotSuspendingTransaction();
    // The false flag skips copying the cursor into memory, and the null means no cancellation
    // signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and the lookup throws if a
      // column is missing, so the table must carry every column the entity needs.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfActGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "act_group_name");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfInterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_group_rest");
      final int _cursorIndexOfAfterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "after_group_rest");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "group_num");
      final int _cursorIndexOfMotionGroupActType = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_group_act_type");
      final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "is_merged");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "group_position");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "group_select");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // getCount presizes the list to the number of rows, so the list never has to grow while rows
      // are added.
      final List<ScheduleGroupData> _result = new ArrayList<ScheduleGroupData>(_cursor.getCount());
      // moveToNext starts before the first row, so each pass reads one row and the loop ends after
      // the last one.
      while(_cursor.moveToNext()) {
        final ScheduleGroupData _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpActGroupName;
        // A NULL text column becomes a Java null instead of the empty string or an exception.
        if (_cursor.isNull(_cursorIndexOfActGroupName)) {
          _tmpActGroupName = null;
        } else {
          _tmpActGroupName = _cursor.getString(_cursorIndexOfActGroupName);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final int _tmpInterGroupRest;
        _tmpInterGroupRest = _cursor.getInt(_cursorIndexOfInterGroupRest);
        final int _tmpAfterGroupRest;
        _tmpAfterGroupRest = _cursor.getInt(_cursorIndexOfAfterGroupRest);
        final int _tmpGroupNum;
        _tmpGroupNum = _cursor.getInt(_cursorIndexOfGroupNum);
        final String _tmpMotionGroupActType;
        if (_cursor.isNull(_cursorIndexOfMotionGroupActType)) {
          _tmpMotionGroupActType = null;
        } else {
          _tmpMotionGroupActType = _cursor.getString(_cursorIndexOfMotionGroupActType);
        }
        final boolean _tmpIsMerged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMerged);
        // Any nonzero stored value reads as true, so 1 and 2 both become true and only 0 is false.
        _tmpIsMerged = _tmp != 0;
        final int _tmpPlanId;
        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
        final int _tmpGroupPosition;
        _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
        final long _tmpStartTime;
        // start_time is read as a long to hold a full 64-bit value.
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpSelect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp_1 != 0;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // The constructor arguments follow the column lookups above, so a new column needs both a
        // lookup and a constructor argument.
        _item = new ScheduleGroupData(_tmpUid,_tmpActGroupName,_tmpPlanName,_tmpInterGroupRest,_tmpAfterGroupRest,_tmpGroupNum,_tmpMotionGroupActType,_tmpIsMerged,_tmpPlanId,_tmpGroupPosition,_tmpStartTime,_tmpSelect,_tmpUserId);
        _result.add(_item);
      }
      // The list is built in full before the cursor closes, so no caller sees a live cursor.
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs even when a read throws, returning
      // the pooled object for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one user's group rows sorted by their position in the session; for stored positions 2,
  // 0 and 1 the list comes back as 0, 1, 2.
  @Override
  public List<ScheduleGroupData> getAllScheduleGroupDataByUserId(final long userId) {
    // This is the only list read here with an ORDER BY; the other list reads return rows in
    // unspecified order.
    final String _sql = "SELECT * FROM schedule_group_data WHERE user_id = ? ORDER BY group_position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The user id fills the single placeholder.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfActGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "act_group_name");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfInterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_group_rest");
      final int _cursorIndexOfAfterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "after_group_rest");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "group_num");
      final int _cursorIndexOfMotionGroupActType = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_group_act_type");
      final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "is_merged");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "group_position");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "group_select");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<ScheduleGroupData> _result = new ArrayList<ScheduleGroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleGroupData _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpActGroupName;
        if (_cursor.isNull(_cursorIndexOfActGroupName)) {
          _tmpActGroupName = null;
        } else {
          _tmpActGroupName = _cursor.getString(_cursorIndexOfActGroupName);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final int _tmpInterGroupRest;
        _tmpInterGroupRest = _cursor.getInt(_cursorIndexOfInterGroupRest);
        final int _tmpAfterGroupRest;
        _tmpAfterGroupRest = _cursor.getInt(_cursorIndexOfAfterGroupRest);
        final int _tmpGroupNum;
        _tmpGroupNum = _cursor.getInt(_cursorIndexOfGroupNum);
        final String _tmpMotionGroupActType;
        if (_cursor.isNull(_cursorIndexOfMotionGroupActType)) {
          _tmpMotionGroupActType = null;
        } else {
          _tmpMotionGroupActType = _cursor.getString(_cursorIndexOfMotionGroupActType);
        }
        final boolean _tmpIsMerged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMerged);
        _tmpIsMerged = _tmp != 0;
        final int _tmpPlanId;
        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
        final int _tmpGroupPosition;
        _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpSelect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp_1 != 0;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item = new ScheduleGroupData(_tmpUid,_tmpActGroupName,_tmpPlanName,_tmpInterGroupRest,_tmpAfterGroupRest,_tmpGroupNum,_tmpMotionGroupActType,_tmpIsMerged,_tmpPlanId,_tmpGroupPosition,_tmpStartTime,_tmpSelect,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single group row of a user at a given position, or null when none exists; for
  // example user 3 with no row at position 4 gets null.
  @Override
  public ScheduleGroupData getAllScheduleGroupDataByUserIdByPosition(final long userId,
      final int groupPosition) {
    // LIMIT 1 with no ORDER BY: if several rows share the same user and position, which one comes
    // back is not fixed by the query.
    final String _sql = "SELECT * FROM schedule_group_data WHERE user_id = ? AND group_position = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // The int position is bound through bindLong, which accepts any int without loss.
    _statement.bindLong(_argIndex, groupPosition);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfActGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "act_group_name");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfInterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_group_rest");
      final int _cursorIndexOfAfterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "after_group_rest");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "group_num");
      final int _cursorIndexOfMotionGroupActType = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_group_act_type");
      final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "is_merged");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "group_position");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "group_select");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final ScheduleGroupData _result;
      // moveToFirst is false on an empty result, which leads to the null return.
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpActGroupName;
        if (_cursor.isNull(_cursorIndexOfActGroupName)) {
          _tmpActGroupName = null;
        } else {
          _tmpActGroupName = _cursor.getString(_cursorIndexOfActGroupName);
        }
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final int _tmpInterGroupRest;
        _tmpInterGroupRest = _cursor.getInt(_cursorIndexOfInterGroupRest);
        final int _tmpAfterGroupRest;
        _tmpAfterGroupRest = _cursor.getInt(_cursorIndexOfAfterGroupRest);
        final int _tmpGroupNum;
        _tmpGroupNum = _cursor.getInt(_cursorIndexOfGroupNum);
        final String _tmpMotionGroupActType;
        if (_cursor.isNull(_cursorIndexOfMotionGroupActType)) {
          _tmpMotionGroupActType = null;
        } else {
          _tmpMotionGroupActType = _cursor.getString(_cursorIndexOfMotionGroupActType);
        }
        final boolean _tmpIsMerged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMerged);
        _tmpIsMerged = _tmp != 0;
        final int _tmpPlanId;
        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
        final int _tmpGroupPosition;
        _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpSelect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp_1 != 0;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result = new ScheduleGroupData(_tmpUid,_tmpActGroupName,_tmpPlanName,_tmpInterGroupRest,_tmpAfterGroupRest,_tmpGroupNum,_tmpMotionGroupActType,_tmpIsMerged,_tmpPlanId,_tmpGroupPosition,_tmpStartTime,_tmpSelect,_tmpUserId);
      } else {
        // Null signals no match, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one timer row regardless of user, or null when the table is empty.
  @Override
  public ScheduleTrainTimeData getScheduleTrainTimeData() {
    // With no WHERE clause or ORDER BY, any stored row may come back when several users have timer
    // rows.
    final String _sql = "SELECT * FROM schedule_train_time_data LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTrainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "train_time");
      final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "current_time");
      final int _cursorIndexOfCurrentClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "current_click_time");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfIsPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_play");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final ScheduleTrainTimeData _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final long _tmpTrainTime;
        // The four time columns are read as longs, matching the long values written by the
        // adapters.
        _tmpTrainTime = _cursor.getLong(_cursorIndexOfTrainTime);
        final long _tmpCurrentTime;
        _tmpCurrentTime = _cursor.getLong(_cursorIndexOfCurrentTime);
        final long _tmpCurrentClickTime;
        _tmpCurrentClickTime = _cursor.getLong(_cursorIndexOfCurrentClickTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpIsPlaying;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPlay);
        // is_play maps to the entity's playing flag; only 0 reads as false.
        _tmpIsPlaying = _tmp != 0;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result = new ScheduleTrainTimeData(_tmpUid,_tmpTrainTime,_tmpCurrentTime,_tmpCurrentClickTime,_tmpStartTime,_tmpIsPlaying,_tmpUserId);
      } else {
        // An empty timer table returns null rather than a default entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the timer row of one user, or null when that user has none.
  @Override
  public ScheduleTrainTimeData getScheduleTrainTimeDataByUserId(final long userId) {
    // LIMIT 1 keeps only the first matching row if a user has more than one.
    final String _sql = "SELECT * FROM schedule_train_time_data WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTrainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "train_time");
      final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "current_time");
      final int _cursorIndexOfCurrentClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "current_click_time");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfIsPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_play");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final ScheduleTrainTimeData _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final long _tmpTrainTime;
        _tmpTrainTime = _cursor.getLong(_cursorIndexOfTrainTime);
        final long _tmpCurrentTime;
        _tmpCurrentTime = _cursor.getLong(_cursorIndexOfCurrentTime);
        final long _tmpCurrentClickTime;
        _tmpCurrentClickTime = _cursor.getLong(_cursorIndexOfCurrentClickTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpIsPlaying;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPlay);
        _tmpIsPlaying = _tmp != 0;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result = new ScheduleTrainTimeData(_tmpUid,_tmpTrainTime,_tmpCurrentTime,_tmpCurrentClickTime,_tmpStartTime,_tmpIsPlaying,_tmpUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one pending-upload row regardless of user, or null when there is none; the payload may
  // itself be null.
  @Override
  public ScheduleReUpload getScheduleReUpload() {
    // No ORDER BY, so the row returned when several exist is not fixed by the query.
    final String _sql = "SELECT * FROM schedule_re_upload LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUploadData = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_data");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final ScheduleReUpload _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpUploadData;
        if (_cursor.isNull(_cursorIndexOfUploadData)) {
          _tmpUploadData = null;
        } else {
          _tmpUploadData = _cursor.getString(_cursorIndexOfUploadData);
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpCount;
        // count is read back as an int.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result = new ScheduleReUpload(_tmpUid,_tmpUploadData,_tmpUserId,_tmpCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one user's pending-upload row, or null when that user has none.
  @Override
  public ScheduleReUpload getScheduleReUploadByUserId(final long userId) {
    final String _sql = "SELECT * FROM schedule_re_upload WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUploadData = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_data");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final ScheduleReUpload _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpUploadData;
        if (_cursor.isNull(_cursorIndexOfUploadData)) {
          _tmpUploadData = null;
        } else {
          _tmpUploadData = _cursor.getString(_cursorIndexOfUploadData);
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result = new ScheduleReUpload(_tmpUid,_tmpUploadData,_tmpUserId,_tmpCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one user's training-status row as a one-time read, or null if there is none.
  @Override
  public ScheduleTrainingInfo getScheduleTrainingByUserId(final long userId) {
    final String _sql = "SELECT * FROM schedule_training_info WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsTraining = CursorUtil.getColumnIndexOrThrow(_cursor, "is_training");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final ScheduleTrainingInfo _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final boolean _tmpIsTraining;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTraining);
        // is_training is true for any nonzero stored value.
        _tmpIsTraining = _tmp != 0;
        final int _tmpScheduleId;
        _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
        final int _tmpPlanId;
        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result = new ScheduleTrainingInfo(_tmpUid,_tmpIsTraining,_tmpScheduleId,_tmpPlanId,_tmpUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an observable view of one user's training-status row. Room runs the query when an
  // observer is active and runs it again after any committed write to schedule_training_info,
  // delivering null when no row exists.
  @Override
  public LiveData<ScheduleTrainingInfo> getScheduleTrainByUserLiveData(final long userId) {
    final String _sql = "SELECT * FROM schedule_training_info WHERE user_id = ? LIMIT 1";
    // The query object is acquired once and bound here, then kept for every rerun; the callable
    // below closes each cursor but does not release the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The array names the tables to watch; the false flag means the reads are not wrapped in a
    // transaction. Queries run on Room's background executor, so there is no blocking-call check
    // here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"schedule_training_info"}, false, new Callable<ScheduleTrainingInfo>() {
      @Override
      public ScheduleTrainingInfo call() throws Exception {
        // Each rerun opens a fresh cursor on the same bound statement, so the user id bound above
        // stays in force for the whole life of the LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfIsTraining = CursorUtil.getColumnIndexOrThrow(_cursor, "is_training");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final ScheduleTrainingInfo _result;
          if(_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final boolean _tmpIsTraining;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTraining);
            _tmpIsTraining = _tmp != 0;
            final int _tmpScheduleId;
            _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
            final int _tmpPlanId;
            _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _result = new ScheduleTrainingInfo(_tmpUid,_tmpIsTraining,_tmpScheduleId,_tmpPlanId,_tmpUserId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays alive so later reruns can use
          // it.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when the callable is garbage collected,
      // because the LiveData may rerun it any number of times until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns motion-group rows at one group position for every user, since no user_id filter is
  // applied; order is unspecified.
  @Override
  public List<ScheduleMotionGroupData> getMotionGroupByPosition(final int groupPosition) {
    // The double space in the WHERE clause has no effect on SQLite.
    final String _sql = "SELECT * FROM schedule_motion_group_data WHERE  group_position = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupPosition);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAfterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "after_group_rest");
      final int _cursorIndexOfInterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_group_rest");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfIsSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_select");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "group_position");
      final int _cursorIndexOfMotionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_position");
      final int _cursorIndexOfTrainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "train_time");
      final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "run_time");
      final int _cursorIndexOfDumbbellNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dumbbell_number");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<ScheduleMotionGroupData> _result = new ArrayList<ScheduleMotionGroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleMotionGroupData _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpAfterGroupRest;
        _tmpAfterGroupRest = _cursor.getInt(_cursorIndexOfAfterGroupRest);
        final int _tmpInterGroupRest;
        _tmpInterGroupRest = _cursor.getInt(_cursorIndexOfInterGroupRest);
        final boolean _tmpIsComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        // The three flags are decoded the same way: 0 is false, anything else true.
        _tmpIsComplete = _tmp != 0;
        final boolean _tmpIsSkip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkip);
        _tmpIsSkip = _tmp_1 != 0;
        final boolean _tmpSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp_2 != 0;
        final int _tmpGroupPosition;
        _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
        final int _tmpMotionPosition;
        _tmpMotionPosition = _cursor.getInt(_cursorIndexOfMotionPosition);
        final int _tmpTrainTime;
        // train_time, run_time and dumbbell_number are read with getInt into int fields.
        _tmpTrainTime = _cursor.getInt(_cursorIndexOfTrainTime);
        final int _tmpRunTime;
        _tmpRunTime = _cursor.getInt(_cursorIndexOfRunTime);
        final int _tmpDumbbellNumber;
        _tmpDumbbellNumber = _cursor.getInt(_cursorIndexOfDumbbellNumber);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item = new ScheduleMotionGroupData(_tmpUid,_tmpAfterGroupRest,_tmpInterGroupRest,_tmpIsComplete,_tmpIsSkip,_tmpSelect,_tmpGroupPosition,_tmpMotionPosition,_tmpTrainTime,_tmpRunTime,_tmpDumbbellNumber,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one user's motion-group rows at one group position; note the argument order, with
  // position first and user second, matching the placeholders.
  @Override
  public List<ScheduleMotionGroupData> getMotionGroupByPositionByUserId(final int groupPosition,
      final long userId) {
    final String _sql = "SELECT * FROM schedule_motion_group_data WHERE  group_position = ? AND user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupPosition);
    _argIndex = 2;
    // userId fills placeholder 2 because user_id comes second in the WHERE clause.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAfterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "after_group_rest");
      final int _cursorIndexOfInterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_group_rest");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfIsSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_select");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "group_position");
      final int _cursorIndexOfMotionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_position");
      final int _cursorIndexOfTrainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "train_time");
      final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "run_time");
      final int _cursorIndexOfDumbbellNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dumbbell_number");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<ScheduleMotionGroupData> _result = new ArrayList<ScheduleMotionGroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleMotionGroupData _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpAfterGroupRest;
        _tmpAfterGroupRest = _cursor.getInt(_cursorIndexOfAfterGroupRest);
        final int _tmpInterGroupRest;
        _tmpInterGroupRest = _cursor.getInt(_cursorIndexOfInterGroupRest);
        final boolean _tmpIsComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp != 0;
        final boolean _tmpIsSkip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkip);
        _tmpIsSkip = _tmp_1 != 0;
        final boolean _tmpSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp_2 != 0;
        final int _tmpGroupPosition;
        _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
        final int _tmpMotionPosition;
        _tmpMotionPosition = _cursor.getInt(_cursorIndexOfMotionPosition);
        final int _tmpTrainTime;
        _tmpTrainTime = _cursor.getInt(_cursorIndexOfTrainTime);
        final int _tmpRunTime;
        _tmpRunTime = _cursor.getInt(_cursorIndexOfRunTime);
        final int _tmpDumbbellNumber;
        _tmpDumbbellNumber = _cursor.getInt(_cursorIndexOfDumbbellNumber);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item = new ScheduleMotionGroupData(_tmpUid,_tmpAfterGroupRest,_tmpInterGroupRest,_tmpIsComplete,_tmpIsSkip,_tmpSelect,_tmpGroupPosition,_tmpMotionPosition,_tmpTrainTime,_tmpRunTime,_tmpDumbbellNumber,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one motion-group row identified by group position, motion position and user, or null
  // when none matches.
  @Override
  public ScheduleMotionGroupData getMotionGroupByPositionByMotionPositionByUserId(
      final int groupPosition, final int motionPosition, final long userId) {
    // Placeholders run group, motion, user, which is the same order as the method's parameters.
    final String _sql = "SELECT * FROM schedule_motion_group_data WHERE  group_position = ? AND motion_position = ? AND user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupPosition);
    _argIndex = 2;
    _statement.bindLong(_argIndex, motionPosition);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAfterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "after_group_rest");
      final int _cursorIndexOfInterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_group_rest");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfIsSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_select");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "group_position");
      final int _cursorIndexOfMotionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_position");
      final int _cursorIndexOfTrainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "train_time");
      final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "run_time");
      final int _cursorIndexOfDumbbellNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dumbbell_number");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final ScheduleMotionGroupData _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpAfterGroupRest;
        _tmpAfterGroupRest = _cursor.getInt(_cursorIndexOfAfterGroupRest);
        final int _tmpInterGroupRest;
        _tmpInterGroupRest = _cursor.getInt(_cursorIndexOfInterGroupRest);
        final boolean _tmpIsComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp != 0;
        final boolean _tmpIsSkip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkip);
        _tmpIsSkip = _tmp_1 != 0;
        final boolean _tmpSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp_2 != 0;
        final int _tmpGroupPosition;
        _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
        final int _tmpMotionPosition;
        _tmpMotionPosition = _cursor.getInt(_cursorIndexOfMotionPosition);
        final int _tmpTrainTime;
        _tmpTrainTime = _cursor.getInt(_cursorIndexOfTrainTime);
        final int _tmpRunTime;
        _tmpRunTime = _cursor.getInt(_cursorIndexOfRunTime);
        final int _tmpDumbbellNumber;
        _tmpDumbbellNumber = _cursor.getInt(_cursorIndexOfDumbbellNumber);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result = new ScheduleMotionGroupData(_tmpUid,_tmpAfterGroupRest,_tmpInterGroupRest,_tmpIsComplete,_tmpIsSkip,_tmpSelect,_tmpGroupPosition,_tmpMotionPosition,_tmpTrainTime,_tmpRunTime,_tmpDumbbellNumber,_tmpUserId);
      } else {
        // No match yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every action row of every user with no ordering; an empty table gives an empty list.
  @Override
  public List<ScheduleActionData> getAllScheduleActionData() {
    final String _sql = "SELECT * FROM schedule_action_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMotionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_position");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "group_position");
      final int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "act_id");
      final int _cursorIndexOfActName = CursorUtil.getColumnIndexOrThrow(_cursor, "act_name");
      final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "act_type");
      final int _cursorIndexOfAfterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "after_group_rest");
      final int _cursorIndexOfInterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_group_rest");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "group_num");
      final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "is_merged");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_select");
      final int _cursorIndexOfMotionSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_select");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfTempWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_weight");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfActPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "act_pic_path");
      final int _cursorIndexOfActNamePath = CursorUtil.getColumnIndexOrThrow(_cursor, "act_name_path");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // algorithmId, lumbarDiseases, instrumentList and ifAlternate are looked up under their
      // camelCase names exactly as the table names them.
      final int _cursorIndexOfAlgorithmId = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithmId");
      final int _cursorIndexOfLumbarDiseases = CursorUtil.getColumnIndexOrThrow(_cursor, "lumbarDiseases");
      final int _cursorIndexOfInstrumentList = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumentList");
      final int _cursorIndexOfIfAlternate = CursorUtil.getColumnIndexOrThrow(_cursor, "ifAlternate");
      final List<ScheduleActionData> _result = new ArrayList<ScheduleActionData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleActionData _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpMotionPosition;
        _tmpMotionPosition = _cursor.getInt(_cursorIndexOfMotionPosition);
        final int _tmpGroupPosition;
        _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
        final int _tmpActId;
        _tmpActId = _cursor.getInt(_cursorIndexOfActId);
        final String _tmpActName;
        if (_cursor.isNull(_cursorIndexOfActName)) {
          _tmpActName = null;
        } else {
          _tmpActName = _cursor.getString(_cursorIndexOfActName);
        }
        final String _tmpActType;
        if (_cursor.isNull(_cursorIndexOfActType)) {
          _tmpActType = null;
        } else {
          _tmpActType = _cursor.getString(_cursorIndexOfActType);
        }
        final int _tmpAfterGroupRest;
        _tmpAfterGroupRest = _cursor.getInt(_cursorIndexOfAfterGroupRest);
        final int _tmpInterGroupRest;
        _tmpInterGroupRest = _cursor.getInt(_cursorIndexOfInterGroupRest);
        final boolean _tmpCapacity;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCapacity);
        // capacity is decoded as a boolean like the other flags.
        _tmpCapacity = _tmp != 0;
        final int _tmpGroupNum;
        _tmpGroupNum = _cursor.getInt(_cursorIndexOfGroupNum);
        final boolean _tmpIsMerged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMerged);
        _tmpIsMerged = _tmp_1 != 0;
        final boolean _tmpSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpSelect = _tmp_2 != 0;
        final boolean _tmpMotionSelect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMotionSelect);
        _tmpMotionSelect = _tmp_3 != 0;
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final float _tmpWeight;
        // weight and temp_weight were stored as doubles and are read back as floats, for example
        // 12.5 returns as 12.5f.
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final float _tmpTempWeight;
        _tmpTempWeight = _cursor.getFloat(_cursorIndexOfTempWeight);
        final String _tmpVideoPath;
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _tmpVideoPath = null;
        } else {
          _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        }
        final String _tmpActPicPath;
        if (_cursor.isNull(_cursorIndexOfActPicPath)) {
          _tmpActPicPath = null;
        } else {
          _tmpActPicPath = _cursor.getString(_cursorIndexOfActPicPath);
        }
        final String _tmpActNamePath;
        if (_cursor.isNull(_cursorIndexOfActNamePath)) {
          _tmpActNamePath = null;
        } else {
          _tmpActNamePath = _cursor.getString(_cursorIndexOfActNamePath);
        }
        final boolean _tmpIsComplete;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_4 != 0;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpAlgorithmId;
        _tmpAlgorithmId = _cursor.getInt(_cursorIndexOfAlgorithmId);
        final boolean _tmpLumbarDiseases;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLumbarDiseases);
        _tmpLumbarDiseases = _tmp_5 != 0;
        final String _tmpInstrumentList;
        if (_cursor.isNull(_cursorIndexOfInstrumentList)) {
          _tmpInstrumentList = null;
        } else {
          _tmpInstrumentList = _cursor.getString(_cursorIndexOfInstrumentList);
        }
        final boolean _tmpIfAlternate;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIfAlternate);
        _tmpIfAlternate = _tmp_6 != 0;
        // Twenty-six constructor arguments in column order; any column change must keep this call,
        // the lookups above and the adapters in step.
        _item = new ScheduleActionData(_tmpUid,_tmpMotionPosition,_tmpGroupPosition,_tmpActId,_tmpActName,_tmpActType,_tmpAfterGroupRest,_tmpInterGroupRest,_tmpCapacity,_tmpGroupNum,_tmpIsMerged,_tmpSelect,_tmpMotionSelect,_tmpNumber,_tmpUnit,_tmpWeight,_tmpTempWeight,_tmpVideoPath,_tmpActPicPath,_tmpActNamePath,_tmpIsComplete,_tmpUserId,_tmpAlgorithmId,_tmpLumbarDiseases,_tmpInstrumentList,_tmpIfAlternate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every motion-group row of every user with no ordering.
  @Override
  public List<ScheduleMotionGroupData> getAllMotionGroupData() {
    final String _sql = "SELECT * FROM schedule_motion_group_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAfterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "after_group_rest");
      final int _cursorIndexOfInterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_group_rest");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfIsSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_select");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "group_position");
      final int _cursorIndexOfMotionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_position");
      final int _cursorIndexOfTrainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "train_time");
      final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "run_time");
      final int _cursorIndexOfDumbbellNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dumbbell_number");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<ScheduleMotionGroupData> _result = new ArrayList<ScheduleMotionGroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleMotionGroupData _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpAfterGroupRest;
        _tmpAfterGroupRest = _cursor.getInt(_cursorIndexOfAfterGroupRest);
        final int _tmpInterGroupRest;
        _tmpInterGroupRest = _cursor.getInt(_cursorIndexOfInterGroupRest);
        final boolean _tmpIsComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp != 0;
        final boolean _tmpIsSkip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkip);
        _tmpIsSkip = _tmp_1 != 0;
        final boolean _tmpSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp_2 != 0;
        final int _tmpGroupPosition;
        _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
        final int _tmpMotionPosition;
        _tmpMotionPosition = _cursor.getInt(_cursorIndexOfMotionPosition);
        final int _tmpTrainTime;
        _tmpTrainTime = _cursor.getInt(_cursorIndexOfTrainTime);
        final int _tmpRunTime;
        _tmpRunTime = _cursor.getInt(_cursorIndexOfRunTime);
        final int _tmpDumbbellNumber;
        _tmpDumbbellNumber = _cursor.getInt(_cursorIndexOfDumbbellNumber);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item = new ScheduleMotionGroupData(_tmpUid,_tmpAfterGroupRest,_tmpInterGroupRest,_tmpIsComplete,_tmpIsSkip,_tmpSelect,_tmpGroupPosition,_tmpMotionPosition,_tmpTrainTime,_tmpRunTime,_tmpDumbbellNumber,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all of one user's motion-group rows with no ordering; callers needing order by
  // position must sort themselves.
  @Override
  public List<ScheduleMotionGroupData> getAllMotionGroupDataByUserId(final long userId) {
    final String _sql = "SELECT * FROM schedule_motion_group_data WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAfterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "after_group_rest");
      final int _cursorIndexOfInterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_group_rest");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfIsSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_select");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "group_position");
      final int _cursorIndexOfMotionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_position");
      final int _cursorIndexOfTrainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "train_time");
      final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "run_time");
      final int _cursorIndexOfDumbbellNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dumbbell_number");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<ScheduleMotionGroupData> _result = new ArrayList<ScheduleMotionGroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleMotionGroupData _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpAfterGroupRest;
        _tmpAfterGroupRest = _cursor.getInt(_cursorIndexOfAfterGroupRest);
        final int _tmpInterGroupRest;
        _tmpInterGroupRest = _cursor.getInt(_cursorIndexOfInterGroupRest);
        final boolean _tmpIsComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp != 0;
        final boolean _tmpIsSkip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSkip);
        _tmpIsSkip = _tmp_1 != 0;
        final boolean _tmpSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSelect);
        _tmpSelect = _tmp_2 != 0;
        final int _tmpGroupPosition;
        _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
        final int _tmpMotionPosition;
        _tmpMotionPosition = _cursor.getInt(_cursorIndexOfMotionPosition);
        final int _tmpTrainTime;
        _tmpTrainTime = _cursor.getInt(_cursorIndexOfTrainTime);
        final int _tmpRunTime;
        _tmpRunTime = _cursor.getInt(_cursorIndexOfRunTime);
        final int _tmpDumbbellNumber;
        _tmpDumbbellNumber = _cursor.getInt(_cursorIndexOfDumbbellNumber);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item = new ScheduleMotionGroupData(_tmpUid,_tmpAfterGroupRest,_tmpInterGroupRest,_tmpIsComplete,_tmpIsSkip,_tmpSelect,_tmpGroupPosition,_tmpMotionPosition,_tmpTrainTime,_tmpRunTime,_tmpDumbbellNumber,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns action rows at one motion and group position for every user; note that motion position
  // comes first here, unlike the motion-group reads.
  @Override
  public List<ScheduleActionData> getScheduleActionInfoByPosition(final int motionPosition,
      final int groupPosition) {
    final String _sql = "SELECT * FROM schedule_action_data WHERE motion_position = ? AND group_position = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // motionPosition fills placeholder 1 and groupPosition placeholder 2, following the WHERE
    // clause.
    _statement.bindLong(_argIndex, motionPosition);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupPosition);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMotionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_position");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "group_position");
      final int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "act_id");
      final int _cursorIndexOfActName = CursorUtil.getColumnIndexOrThrow(_cursor, "act_name");
      final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "act_type");
      final int _cursorIndexOfAfterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "after_group_rest");
      final int _cursorIndexOfInterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_group_rest");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "group_num");
      final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "is_merged");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_select");
      final int _cursorIndexOfMotionSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_select");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfTempWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_weight");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfActPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "act_pic_path");
      final int _cursorIndexOfActNamePath = CursorUtil.getColumnIndexOrThrow(_cursor, "act_name_path");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAlgorithmId = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithmId");
      final int _cursorIndexOfLumbarDiseases = CursorUtil.getColumnIndexOrThrow(_cursor, "lumbarDiseases");
      final int _cursorIndexOfInstrumentList = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumentList");
      final int _cursorIndexOfIfAlternate = CursorUtil.getColumnIndexOrThrow(_cursor, "ifAlternate");
      final List<ScheduleActionData> _result = new ArrayList<ScheduleActionData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleActionData _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpMotionPosition;
        _tmpMotionPosition = _cursor.getInt(_cursorIndexOfMotionPosition);
        final int _tmpGroupPosition;
        _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
        final int _tmpActId;
        _tmpActId = _cursor.getInt(_cursorIndexOfActId);
        final String _tmpActName;
        if (_cursor.isNull(_cursorIndexOfActName)) {
          _tmpActName = null;
        } else {
          _tmpActName = _cursor.getString(_cursorIndexOfActName);
        }
        final String _tmpActType;
        if (_cursor.isNull(_cursorIndexOfActType)) {
          _tmpActType = null;
        } else {
          _tmpActType = _cursor.getString(_cursorIndexOfActType);
        }
        final int _tmpAfterGroupRest;
        _tmpAfterGroupRest = _cursor.getInt(_cursorIndexOfAfterGroupRest);
        final int _tmpInterGroupRest;
        _tmpInterGroupRest = _cursor.getInt(_cursorIndexOfInterGroupRest);
        final boolean _tmpCapacity;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCapacity);
        _tmpCapacity = _tmp != 0;
        final int _tmpGroupNum;
        _tmpGroupNum = _cursor.getInt(_cursorIndexOfGroupNum);
        final boolean _tmpIsMerged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMerged);
        _tmpIsMerged = _tmp_1 != 0;
        final boolean _tmpSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpSelect = _tmp_2 != 0;
        final boolean _tmpMotionSelect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMotionSelect);
        _tmpMotionSelect = _tmp_3 != 0;
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final float _tmpTempWeight;
        _tmpTempWeight = _cursor.getFloat(_cursorIndexOfTempWeight);
        final String _tmpVideoPath;
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _tmpVideoPath = null;
        } else {
          _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        }
        final String _tmpActPicPath;
        if (_cursor.isNull(_cursorIndexOfActPicPath)) {
          _tmpActPicPath = null;
        } else {
          _tmpActPicPath = _cursor.getString(_cursorIndexOfActPicPath);
        }
        final String _tmpActNamePath;
        if (_cursor.isNull(_cursorIndexOfActNamePath)) {
          _tmpActNamePath = null;
        } else {
          _tmpActNamePath = _cursor.getString(_cursorIndexOfActNamePath);
        }
        final boolean _tmpIsComplete;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_4 != 0;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpAlgorithmId;
        _tmpAlgorithmId = _cursor.getInt(_cursorIndexOfAlgorithmId);
        final boolean _tmpLumbarDiseases;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLumbarDiseases);
        _tmpLumbarDiseases = _tmp_5 != 0;
        final String _tmpInstrumentList;
        if (_cursor.isNull(_cursorIndexOfInstrumentList)) {
          _tmpInstrumentList = null;
        } else {
          _tmpInstrumentList = _cursor.getString(_cursorIndexOfInstrumentList);
        }
        final boolean _tmpIfAlternate;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIfAlternate);
        _tmpIfAlternate = _tmp_6 != 0;
        _item = new ScheduleActionData(_tmpUid,_tmpMotionPosition,_tmpGroupPosition,_tmpActId,_tmpActName,_tmpActType,_tmpAfterGroupRest,_tmpInterGroupRest,_tmpCapacity,_tmpGroupNum,_tmpIsMerged,_tmpSelect,_tmpMotionSelect,_tmpNumber,_tmpUnit,_tmpWeight,_tmpTempWeight,_tmpVideoPath,_tmpActPicPath,_tmpActNamePath,_tmpIsComplete,_tmpUserId,_tmpAlgorithmId,_tmpLumbarDiseases,_tmpInstrumentList,_tmpIfAlternate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one user's action rows at a given motion and group position, in unspecified order; no
  // match gives an empty list.
  @Override
  public List<ScheduleActionData> getScheduleActionInfoByUserId(final int motionPosition,
      final int groupPosition, final long userId) {
    final String _sql = "SELECT * FROM schedule_action_data WHERE motion_position = ? AND group_position = ? AND user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, motionPosition);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupPosition);
    _argIndex = 3;
    // userId fills the third placeholder, after the two positions.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMotionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_position");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "group_position");
      final int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "act_id");
      final int _cursorIndexOfActName = CursorUtil.getColumnIndexOrThrow(_cursor, "act_name");
      final int _cursorIndexOfActType = CursorUtil.getColumnIndexOrThrow(_cursor, "act_type");
      final int _cursorIndexOfAfterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "after_group_rest");
      final int _cursorIndexOfInterGroupRest = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_group_rest");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "group_num");
      final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "is_merged");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_select");
      final int _cursorIndexOfMotionSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "motion_select");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfTempWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_weight");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfActPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "act_pic_path");
      final int _cursorIndexOfActNamePath = CursorUtil.getColumnIndexOrThrow(_cursor, "act_name_path");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAlgorithmId = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithmId");
      final int _cursorIndexOfLumbarDiseases = CursorUtil.getColumnIndexOrThrow(_cursor, "lumbarDiseases");
      final int _cursorIndexOfInstrumentList = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumentList");
      final int _cursorIndexOfIfAlternate = CursorUtil.getColumnIndexOrThrow(_cursor, "ifAlternate");
      final List<ScheduleActionData> _result = new ArrayList<ScheduleActionData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleActionData _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpMotionPosition;
        _tmpMotionPosition = _cursor.getInt(_cursorIndexOfMotionPosition);
        final int _tmpGroupPosition;
        _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
        final int _tmpActId;
        _tmpActId = _cursor.getInt(_cursorIndexOfActId);
        final String _tmpActName;
        if (_cursor.isNull(_cursorIndexOfActName)) {
          _tmpActName = null;
        } else {
          _tmpActName = _cursor.getString(_cursorIndexOfActName);
        }
        final String _tmpActType;
        if (_cursor.isNull(_cursorIndexOfActType)) {
          _tmpActType = null;
        } else {
          _tmpActType = _cursor.getString(_cursorIndexOfActType);
        }
        final int _tmpAfterGroupRest;
        _tmpAfterGroupRest = _cursor.getInt(_cursorIndexOfAfterGroupRest);
        final int _tmpInterGroupRest;
        _tmpInterGroupRest = _cursor.getInt(_cursorIndexOfInterGroupRest);
        final boolean _tmpCapacity;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCapacity);
        _tmpCapacity = _tmp != 0;
        final int _tmpGroupNum;
        _tmpGroupNum = _cursor.getInt(_cursorIndexOfGroupNum);
        final boolean _tmpIsMerged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMerged);
        _tmpIsMerged = _tmp_1 != 0;
        final boolean _tmpSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpSelect = _tmp_2 != 0;
        final boolean _tmpMotionSelect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMotionSelect);
        _tmpMotionSelect = _tmp_3 != 0;
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final float _tmpTempWeight;
        _tmpTempWeight = _cursor.getFloat(_cursorIndexOfTempWeight);
        final String _tmpVideoPath;
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _tmpVideoPath = null;
        } else {
          _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        }
        final String _tmpActPicPath;
        if (_cursor.isNull(_cursorIndexOfActPicPath)) {
          _tmpActPicPath = null;
        } else {
          _tmpActPicPath = _cursor.getString(_cursorIndexOfActPicPath);
        }
        final String _tmpActNamePath;
        if (_cursor.isNull(_cursorIndexOfActNamePath)) {
          _tmpActNamePath = null;
        } else {
          _tmpActNamePath = _cursor.getString(_cursorIndexOfActNamePath);
        }
        final boolean _tmpIsComplete;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_4 != 0;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpAlgorithmId;
        _tmpAlgorithmId = _cursor.getInt(_cursorIndexOfAlgorithmId);
        final boolean _tmpLumbarDiseases;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLumbarDiseases);
        _tmpLumbarDiseases = _tmp_5 != 0;
        final String _tmpInstrumentList;
        if (_cursor.isNull(_cursorIndexOfInstrumentList)) {
          _tmpInstrumentList = null;
        } else {
          _tmpInstrumentList = _cursor.getString(_cursorIndexOfInstrumentList);
        }
        final boolean _tmpIfAlternate;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIfAlternate);
        _tmpIfAlternate = _tmp_6 != 0;
        _item = new ScheduleActionData(_tmpUid,_tmpMotionPosition,_tmpGroupPosition,_tmpActId,_tmpActName,_tmpActType,_tmpAfterGroupRest,_tmpInterGroupRest,_tmpCapacity,_tmpGroupNum,_tmpIsMerged,_tmpSelect,_tmpMotionSelect,_tmpNumber,_tmpUnit,_tmpWeight,_tmpTempWeight,_tmpVideoPath,_tmpActPicPath,_tmpActNamePath,_tmpIsComplete,_tmpUserId,_tmpAlgorithmId,_tmpLumbarDiseases,_tmpInstrumentList,_tmpIfAlternate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters; booleans, text and numbers are all converted
  // inline in the bind and read code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
