/*
 * Saves SelectGodListModel in select_god_screen_model and reads it back as an observed LiveData or
 * once from a suspending call. The whole gods list goes into one text column via DataConverters,
 * next to a numeric id. Insert and full-table delete each run in a transaction of their own. Both
 * read paths run the same SELECT and rebuild the model from the first row only, giving null when
 * the table is empty.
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

import com.fennevia.model.SelectGodListModel;
import com.fennevia.model.SelectGodModel;
import com.fennevia.v2.common.db.DataConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelectGodListModelDao_Impl implements SelectGodListModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SelectGodListModel> __insertionAdapterOfSelectGodListModel;

  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public SelectGodListModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSelectGodListModel = new EntityInsertionAdapter<SelectGodListModel>(__db) {
      @Override
      public String createQuery() {
        // Unlike the other tables, gods comes first and id second here, so nullif wraps the second
        // placeholder. An id of 0 binds as NULL, while a set id such as 4 replaces row 4.
        return "INSERT OR REPLACE INTO `select_god_screen_model` (`gods`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectGodListModel value) {
        // The entire list is converted to a single String. A null result is bound as SQL NULL.
        final String _tmp = __dataConverters.fromSelectGodModel(value.getGods());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Placeholder 2 must stay the id to match the column order in the query above.
        stmt.bindLong(2, value.getId());
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM select_god_screen_model";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SelectGodListModel... selectGodListModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All passed models share one transaction: they commit together, or none do if any insert
      // throws. An empty array writes nothing.
      __insertionAdapterOfSelectGodListModel.insert(selectGodListModel);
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
      // The statement is returned after the transaction closes, even if the delete threw, so the
      // next deleteResponse can reuse it.
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<SelectGodListModel> getAll() {
    final String _sql = "SELECT * FROM select_god_screen_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs after each write to select_god_screen_model while observed. Its pooled
    // query is released only when the callable is finalized.
    return __db.getInvalidationTracker().createLiveData(new String[] {"select_god_screen_model"}, false, new Callable<SelectGodListModel>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public SelectGodListModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookups by name work even though gods precedes id in the table; a missing column
          // throws.
          final int _cursorIndexOfGods = CursorUtil.getColumnIndexOrThrow(_cursor, "gods");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final SelectGodListModel _result;
          // Only the first row is turned into a model; an empty table yields null.
          if(_cursor.moveToFirst()) {
            final List<SelectGodModel> _tmpGods;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGods);
            }
            // A NULL gods column is handed to toSelectGodModel as a null String.
            _tmpGods = __dataConverters.toSelectGodModel(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new SelectGodListModel(_tmpGods,_tmpId);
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
  public Object getData(Continuation<? super SelectGodListModel> continuation) {
    final String _sql = "SELECT * FROM select_god_screen_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // CoroutinesRoom.execute runs this query for a suspending caller and resumes continuation with
    // the model. The CancellationSignal lets the query stop if the caller is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SelectGodListModel>() {
      @Override
      public SelectGodListModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGods = CursorUtil.getColumnIndexOrThrow(_cursor, "gods");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final SelectGodListModel _result;
          if(_cursor.moveToFirst()) {
            final List<SelectGodModel> _tmpGods;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGods);
            }
            _tmpGods = __dataConverters.toSelectGodModel(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new SelectGodListModel(_tmpGods,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs a single time here, so the pooled statement is released right after the
          // cursor closes, even if reading threw.
          _statement.release();
        }
      }
    }, continuation);
  }
}
