/*
 * Maps StepBean objects to and from rows of the step_counter table through Room. The constructor
 * builds one insert adapter, one delete-by-uid adapter, one update adapter and a shared delete
 * statement, and each write method wraps one of them in a transaction. Query methods bind their
 * arguments to a pooled RoomSQLiteQuery when called. They then hand it to one of two private
 * Single builders, which read rows through one cursor-to-entity converter. The SQL itself runs
 * only when a returned Completable or Single is subscribed, on whatever thread the subscriber
 * uses.
 */
package com.telbelia.pedometer.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of StepDao. Writes run as Completables and reads as Singles, each in
 * its own transaction or cursor when subscribed. A single-row read with no match fails with
 * EmptyResultSetException; list reads give an empty list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StepDao_Impl implements StepDao {
  // Database that every adapter, statement and query runs against; it also opens and ends the
  // transactions of the write methods.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StepBean> __insertionAdapterOfStepBean;

  private final EntityDeletionOrUpdateAdapter<StepBean> __deletionAdapterOfStepBean;

  private final EntityDeletionOrUpdateAdapter<StepBean> __updateAdapterOfStepBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public StepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepBean = new EntityInsertionAdapter<StepBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL so the table assigns the key for a new bean. OR IGNORE
        // drops a row that clashes with a constraint instead of failing the whole insert.
        return "INSERT OR IGNORE INTO `step_counter` (`uid`,`date_today`,`date_millis`,`current_step`,`last_sensor_step`,`date_change`,`yesterday_step`,`step_source`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepBean value) {
        // Bind positions 1 to 8 must follow the column order in the query above; null strings are
        // bound as SQL NULL.
        stmt.bindLong(1, value.getUid());
        if (value.getDateToday() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateToday());
        }
        stmt.bindLong(3, value.getDateMillis());
        stmt.bindLong(4, value.getCurrentStep());
        stmt.bindLong(5, value.getLastSensorStep());
        final int _tmp;
        // The boolean is stored as 1 or 0, and the converter reads any nonzero value back as true.
        _tmp = value.isDateChange() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getYesterdayStep());
        if (value.getSource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSource());
        }
      }
    };
    this.__deletionAdapterOfStepBean = new EntityDeletionOrUpdateAdapter<StepBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by uid alone, so the other fields of the bean passed in do not matter.
        return "DELETE FROM `step_counter` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepBean value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfStepBean = new EntityDeletionOrUpdateAdapter<StepBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, which ends the transaction
        // without commit.
        return "UPDATE OR ABORT `step_counter` SET `uid` = ?,`date_today` = ?,`date_millis` = ?,`current_step` = ?,`last_sensor_step` = ?,`date_change` = ?,`yesterday_step` = ?,`step_source` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepBean value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDateToday() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateToday());
        }
        stmt.bindLong(3, value.getDateMillis());
        stmt.bindLong(4, value.getCurrentStep());
        stmt.bindLong(5, value.getLastSensorStep());
        final int _tmp;
        _tmp = value.isDateChange() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getYesterdayStep());
        if (value.getSource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSource());
        }
        // Position 9 is the WHERE key and carries the same uid as position 1, so the uid never
        // changes; a bean whose uid matches no row updates nothing.
        stmt.bindLong(9, value.getUid());
      }
    };
    // A shared statement is compiled once and handed out through acquire and release instead of
    // being rebuilt per call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM step_counter WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final StepBean... stepCounterBeans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All beans of one call commit together. If any insert throws, endTransaction runs without
        // setTransactionSuccessful, so nothing is kept and the Completable errors.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStepBean.insert(stepCounterBeans);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final StepBean stepCounterBean) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the bean's uid into the delete adapter and runs it inside the same
          // commit-or-roll-back pattern as insert.
          __deletionAdapterOfStepBean.handle(stepCounterBean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateShutdownStep(final StepBean stepCounterBean) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes every column of the row whose uid matches the bean.
          __updateAdapterOfStepBean.handle(stepCounterBean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final long uid) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is bound before the transaction starts, and it is released in finally so
        // it returns to the shared pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<StepBean>> getAllStepCounterBeans() {
    // Takes no arguments, hence a pool slot of 0; rows come newest first by date_millis.
    final String _sql = "SELECT * FROM step_counter ORDER BY date_millis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __listSingle(_statement);
  }

  @Override
  public Single<List<StepBean>> getAllStepCounterBeanByTodayDate(final String date) {
    // Returns every record stored under the given day label, oldest first.
    final String _sql = "SELECT * FROM step_counter WHERE date_today = ? ORDER BY date_millis";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindDate(_statement, date);
    return __listSingle(_statement);
  }

  @Override
  public Single<StepBean> getAllStepCounterBeanByTodayDateOrderDateLimit(final String date) {
    // Picks the latest record of the day; with no record the Single fails with
    // EmptyResultSetException instead of emitting.
    final String _sql = "SELECT * FROM step_counter WHERE date_today = ? ORDER BY date_millis DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindDate(_statement, date);
    return __itemSingle(_statement);
  }

  @Override
  public Single<StepBean> getAllStepCounterBeanByTodayDateOrderStepLimit(final String date) {
    // Picks the record with the highest current_step for the day; ties fall to whichever row
    // SQLite returns first.
    final String _sql = "SELECT * FROM step_counter WHERE date_today = ? ORDER BY current_step DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindDate(_statement, date);
    return __itemSingle(_statement);
  }

  @Override
  public Single<StepBean> getTodayMostStep(final String date) {
    // Runs the same SQL and binding as getAllStepCounterBeanByTodayDateOrderStepLimit, so both
    // return the same row.
    final String _sql = "SELECT * FROM step_counter WHERE date_today = ? ORDER BY current_step DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindDate(_statement, date);
    return __itemSingle(_statement);
  }

  @Override
  public Single<List<StepBean>> getDateChangeStepByWeek(final long todayLong, final long beforLong,
      final boolean isDateChange) {
    // BETWEEN is inclusive and todayLong binds its lower bound, so rows match only when todayLong
    // is not greater than beforLong. date_change is compared with the 1 or 0 bound below.
    final String _sql = "SELECT * FROM step_counter WHERE date_millis BETWEEN ? AND ? AND date_change is ? ORDER BY date_millis";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, todayLong);
    _argIndex = 2;
    _statement.bindLong(_argIndex, beforLong);
    _argIndex = 3;
    final int _tmp;
    _tmp = isDateChange ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __listSingle(_statement);
  }

  // Binds the single date parameter of the per-day queries.
  private void __bindDate(final RoomSQLiteQuery _statement, final String date) {
    int _argIndex = 1;
    // A null date binds NULL, and "date_today = NULL" is never true in SQL. So a null date yields
    // an empty list or EmptyResultSetException.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
  }

  // Builds a Single that runs the bound query on subscribe and turns every cursor row into a
  // StepBean; no rows give an empty list, not an error.
  private Single<List<StepBean>> __listSingle(final RoomSQLiteQuery _statement) {
    return Single.fromCallable(new Callable<List<StepBean>>() {
      @Override
      public List<StepBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presizing the list with the cursor's row count avoids growth while reading.
          final List<StepBean> _result = new ArrayList<StepBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comTelbeliaPedometerDaoStepBean(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this callable is collected, so the Single
      // can be subscribed more than once with the same binding.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds a Single for queries limited to one row, converting only the first row.
  private Single<StepBean> __itemSingle(final RoomSQLiteQuery _statement) {
    return Single.fromCallable(new Callable<StepBean>() {
      @Override
      public StepBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final StepBean _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comTelbeliaPedometerDaoStepBean(_cursor);
          } else {
            _result = null;
          }
          // An RxJava Single cannot emit null, so an empty result becomes an
          // EmptyResultSetException carrying the SQL.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Column indexes are looked up by name on each call, so the column order of SELECT * does not
  // matter; a missing column throws.
  private StepBean __entityCursorConverter_comTelbeliaPedometerDaoStepBean(Cursor cursor) {
    final StepBean _entity;
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
    final int _cursorIndexOfDateToday = CursorUtil.getColumnIndexOrThrow(cursor, "date_today");
    final int _cursorIndexOfDateMillis = CursorUtil.getColumnIndexOrThrow(cursor, "date_millis");
    final int _cursorIndexOfCurrentStep = CursorUtil.getColumnIndexOrThrow(cursor, "current_step");
    final int _cursorIndexOfLastSensorStep = CursorUtil.getColumnIndexOrThrow(cursor, "last_sensor_step");
    final int _cursorIndexOfIsDateChange = CursorUtil.getColumnIndexOrThrow(cursor, "date_change");
    final int _cursorIndexOfYesterdayStep = CursorUtil.getColumnIndexOrThrow(cursor, "yesterday_step");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "step_source");
    _entity = new StepBean();
    _entity.setUid(cursor.getInt(_cursorIndexOfUid));
    if (cursor.isNull(_cursorIndexOfDateToday)) {
      _entity.setDateToday(null);
    } else {
      _entity.setDateToday(cursor.getString(_cursorIndexOfDateToday));
    }
    _entity.setDateMillis(cursor.getLong(_cursorIndexOfDateMillis));
    _entity.setCurrentStep(cursor.getInt(_cursorIndexOfCurrentStep));
    _entity.setLastSensorStep(cursor.getInt(_cursorIndexOfLastSensorStep));
    final int _tmp;
    _tmp = cursor.getInt(_cursorIndexOfIsDateChange);
    // Any nonzero stored value reads as true.
    _entity.setDateChange(_tmp != 0);
    _entity.setYesterdayStep(cursor.getInt(_cursorIndexOfYesterdayStep));
    if (cursor.isNull(_cursorIndexOfSource)) {
      _entity.setSource(null);
    } else {
      _entity.setSource(cursor.getString(_cursorIndexOfSource));
    }
    return _entity;
  }

  // The entity needs no Room type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
