/*
 * Stores OfferingsIconModel in offerings_icon_table and reads it back two ways: as an observed
 * LiveData, or once through a suspending call. The id is stored as a number and the icon config as
 * text produced by DataConverters, which also restores it on read. Insert and full-table delete
 * each run in their own transaction. Both read paths run the same SELECT and build a model from
 * the first row, or return null when the table is empty.
 */
package com.fennevia.v2.mandirHome.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.mandirHome.models.offeringsIcon.OfferingsIconConfig;
import com.fennevia.v2.mandirHome.models.offeringsIcon.OfferingsIconModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfferingsIconDao_Impl implements OfferingsIconDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfferingsIconModel> __insertionAdapterOfOfferingsIconModel;

  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public OfferingsIconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferingsIconModel = new EntityInsertionAdapter<OfferingsIconModel>(__db) {
      @Override
      public String createQuery() {
        // A zero id is bound as NULL through nullif, so it never matches a row keyed 0. A non-zero
        // id such as 3 makes OR REPLACE overwrite an existing row 3.
        return "INSERT OR REPLACE INTO `offerings_icon_table` (`id`,`offeringsIconConfig`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferingsIconModel value) {
        stmt.bindLong(1, value.getId());
        // A null converter result is bound as SQL NULL, since bindString rejects null.
        final String _tmp = __dataConverters.fromOfferingsIconConfig(value.getOfferingsIconConfig());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names regardless of case, so this upper-case name is the same table
        // the insert writes to.
        final String _query = "DELETE FROM OFFERINGS_ICON_TABLE";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final OfferingsIconModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only one model is written per call, inside its own transaction. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the write back.
      __insertionAdapterOfOfferingsIconModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResponse.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared delete statement is returned to its pool after the transaction closes, even
      // when the delete throws.
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<OfferingsIconModel> getAll() {
    final String _sql = "SELECT * FROM OFFERINGS_ICON_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query re-runs on every change to the table while the LiveData is observed. Its pooled
    // statement stays held until this callable is finalized.
    return __db.getInvalidationTracker().createLiveData(new String[] {"OFFERINGS_ICON_TABLE"}, false, new Callable<OfferingsIconModel>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public OfferingsIconModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOfferingsIconConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "offeringsIconConfig");
          final OfferingsIconModel _result;
          // Only the first row becomes the model; an empty table yields null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final OfferingsIconConfig _tmpOfferingsIconConfig;
            final String _tmp;
            // A SQL NULL is passed on to toOfferingsIconConfig as a null String instead of being
            // read with getString.
            if (_cursor.isNull(_cursorIndexOfOfferingsIconConfig)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOfferingsIconConfig);
            }
            _tmpOfferingsIconConfig = __dataConverters.toOfferingsIconConfig(_tmp);
            _result = new OfferingsIconModel(_tmpId,_tmpOfferingsIconConfig);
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

  @Override
  public Object getData(Continuation<? super OfferingsIconModel> continuation) {
    final String _sql = "SELECT * FROM OFFERINGS_ICON_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // This backs a suspending read: CoroutinesRoom.execute runs the callable and delivers its
    // result through continuation. The CancellationSignal lets the query stop if the coroutine is
    // cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfferingsIconModel>() {
      @Override
      public OfferingsIconModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOfferingsIconConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "offeringsIconConfig");
          final OfferingsIconModel _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final OfferingsIconConfig _tmpOfferingsIconConfig;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOfferingsIconConfig)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOfferingsIconConfig);
            }
            _tmpOfferingsIconConfig = __dataConverters.toOfferingsIconConfig(_tmp);
            _result = new OfferingsIconModel(_tmpId,_tmpOfferingsIconConfig);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, unlike the LiveData path, so the pooled statement is released
          // right after the cursor closes, even if reading threw.
          _statement.release();
        }
      }
    }, continuation);
  }
}
