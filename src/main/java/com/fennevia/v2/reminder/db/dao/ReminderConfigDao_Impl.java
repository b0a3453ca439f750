/*
 * Room data access for `reminder_config_table`. Writes go through an insert-or-replace adapter and
 * a shared delete statement, and each write runs in its own transaction. Reads come back as
 * LiveData that re-runs the query whenever the table is invalidated. One `DataConverters` instance
 * is shared by the bind path and the read path, turning the metadata and default-reminder fields
 * into strings and back. Each write first asserts that it is not inside a suspending transaction.
 */
package com.fennevia.v2.reminder.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.reminder.model.DefaultRemindersItem;
import com.fennevia.v2.reminder.model.ReminderConfigResponse;
import com.fennevia.v2.reminder.model.RemindersMetadata;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReminderConfigDao_Impl implements ReminderConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReminderConfigResponse> __insertionAdapterOfReminderConfigResponse;

  /**
   * Used both when binding columns 2 and 3 on insert and when rebuilding those fields on read, so
   * the two conversions must stay inverses of each other.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReminderConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminderConfigResponse = new EntityInsertionAdapter<ReminderConfigResponse>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` stores an id of 0 as NULL, so an entity with id 0 binds NULL while one
        // with id 5 binds 5. OR REPLACE overwrites any existing row that has the same key.
        return "INSERT OR REPLACE INTO `reminder_config_table` (`id`,`remindersMetadata`,`defaultReminders`,`timeStamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ReminderConfigResponse entity) {
        statement.bindLong(1, entity.getId());
        // When the converter returns null, the column is bound as SQL NULL rather than as a
        // string.
        final String _tmp = __dataConverters.fromRemindersMetadata(entity.getRemindersMetadata());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __dataConverters.fromListOfDefaultRemindersItem(entity.getDefaultReminders());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getTimeStamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTimeStamp());
        }
      }
    };
    // A single compiled DELETE is kept and lent out through acquire/release, so repeated
    // `deleteAll` calls do not recompile the SQL.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reminder_config_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ReminderConfigResponse... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item in the varargs is written inside one transaction. If any insert throws,
      // `setTransactionSuccessful` is never reached and the whole batch rolls back.
      __insertionAdapterOfReminderConfigResponse.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in `finally` after the
    // transaction ends, so it is returned to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<ReminderConfigResponse> getAll() {
    final String _sql = "SELECT * FROM reminder_config_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only `reminder_config_table` and runs outside a transaction (`false`). The callable
    // runs again on each invalidation while the LiveData is active, so one acquired query serves
    // many executions.
    return __db.getInvalidationTracker().createLiveData(new String[]{"reminder_config_table"}, false, new Callable<ReminderConfigResponse>() {
      @Override
      public ReminderConfigResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemindersMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersMetadata");
          final int _cursorIndexOfDefaultReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultReminders");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final ReminderConfigResponse _result;
          // Only the first row is mapped. An empty table yields null and any further rows are
          // ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final RemindersMetadata _tmpRemindersMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRemindersMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRemindersMetadata);
            }
            // A NULL column reaches the converter as null, and whatever the converter returns for
            // null becomes the field.
            _tmpRemindersMetadata = __dataConverters.toRemindersMetadata(_tmp);
            final List<DefaultRemindersItem> _tmpDefaultReminders;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDefaultReminders)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDefaultReminders);
            }
            _tmpDefaultReminders = __dataConverters.toListOfDefaultRemindersItem(_tmp_1);
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            _result = new ReminderConfigResponse(_tmpId,_tmpRemindersMetadata,_tmpDefaultReminders,_tmpTimeStamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused for every re-run, so it is released only when the callable
      // itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no extra converter classes for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
