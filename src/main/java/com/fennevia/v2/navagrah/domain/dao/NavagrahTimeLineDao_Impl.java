/*
 * Stores timeline models in the navagrah_timeline_model table and exposes the first stored row as
 * observable data. title and date are bound as plain strings. The items list is turned into one
 * string by DataConverters on insert and parsed back on read. insert and deleteAllMenu each run in
 * their own transaction. getAll's LiveData re-queries whenever Room's invalidation tracker sees
 * the table change.
 */
package com.fennevia.v2.navagrah.domain.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.navagrah.data.model.Items;
import com.fennevia.v2.navagrah.data.model.TimeLineModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NavagrahTimeLineDao_Impl implements NavagrahTimeLineDao {
  private final RoomDatabase __db;

  /**
   * Binds each TimeLineModel into the INSERT OR REPLACE statement, one row per model passed to
   * insert.
   */
  private final EntityInsertionAdapter<TimeLineModel> __insertionAdapterOfTimeLineModel;

  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Shared DELETE statement. It must be released after each use so later calls can acquire it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenu;

  public NavagrahTimeLineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeLineModel = new EntityInsertionAdapter<TimeLineModel>(__db) {
      @Override
      public String createQuery() {
        // A conflicting key or unique value replaces the existing row, so inserting again
        // overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `navagrah_timeline_model` (`primaryId`,`title`,`date`,`items`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TimeLineModel value) {
        // A null Integer id is bound as NULL; passing it to bindLong directly would fail on
        // unboxing.
        if (value.getPrimaryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getPrimaryId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDate());
        }
        // The items list is stored as a single string; toNavagrahItems in getAll must read the
        // same format back.
        final String _tmp = __dataConverters.fromNavagrahItems(value.getItems());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM navagrah_timeline_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TimeLineModel... model) {
    // Throws if called inside a coroutine-based Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // If any model in the batch fails, the missing setTransactionSuccessful makes endTransaction
    // roll back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeLineModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenu() {
    __db.assertNotSuspendingTransaction();
    // Released in finally after the transaction ends, so a failed delete still frees the shared
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenu.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMenu.release(_stmt);
    }
  }

  @Override
  public LiveData<TimeLineModel> getAll() {
    final String _sql = "SELECT * FROM navagrah_timeline_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means each re-run of call() is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"navagrah_timeline_model"}, false, new Callable<TimeLineModel>() {
      @Override
      public void finalize() {
        // The query is reused across refreshes, so it is released only when this Callable is
        // garbage-collected.
        _statement.release();
      }

      @Override
      public TimeLineModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final TimeLineModel _result;
          // Only the first row is read. An empty table gives null, and extra rows are ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final List<Items> _tmpItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItems);
            }
            // A NULL items column reaches the converter as null, so the list's value in that case
            // depends on toNavagrahItems.
            _tmpItems = __dataConverters.toNavagrahItems(_tmp);
            _result = new TimeLineModel(_tmpPrimaryId,_tmpTitle,_tmpDate,_tmpItems);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No injected converter classes are needed; DataConverters is created directly in a field.
    return Collections.emptyList();
  }
}
