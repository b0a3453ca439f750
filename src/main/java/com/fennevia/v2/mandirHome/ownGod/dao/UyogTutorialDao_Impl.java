/*
 * Stores and reads one tutorial config record in the tutorial_model table through Room. insert
 * writes rows with INSERT OR REPLACE, deleteResponse empties the table, and getAll returns the
 * first row as LiveData that re-runs its query whenever the table changes. The shared
 * DataConverters instance turns the Config object into a string column on write and back into a
 * Config on read. Each write runs in its own transaction and must not be called from inside a
 * suspending transaction.
 */
package com.fennevia.v2.mandirHome.ownGod.dao;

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
import com.fennevia.v2.mandirHome.models.ownGod.Config;
import com.fennevia.v2.mandirHome.models.uyog.OwnGodConfigResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UyogTutorialDao_Impl implements UyogTutorialDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OwnGodConfigResponse> __insertionAdapterOfOwnGodConfigResponse;

  // One converter instance serves both the insert binding and the LiveData query, so writes and
  // reads use the same string form.
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public UyogTutorialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOwnGodConfigResponse = new EntityInsertionAdapter<OwnGodConfigResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL so the database can choose the key, while a nonzero id
        // such as 3 that already exists overwrites that row because of OR REPLACE.
        return "INSERT OR REPLACE INTO `tutorial_model` (`primaryId`,`config`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OwnGodConfigResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        // The converter's result can be null, and a null result is bound as SQL NULL rather than
        // as a string.
        final String _tmp = __dataConverters.toOwnGodConfig(value.getConfig());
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
        final String _query = "DELETE FROM tutorial_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OwnGodConfigResponse... response) {
    // Throws if this blocking write runs inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows are written in one transaction, so a failure on any row rolls back the
      // rest; an empty array commits nothing.
      __insertionAdapterOfOwnGodConfigResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The DELETE statement comes from a shared pool and is released in the finally block only
    // after the transaction ends, so it can be reused by later calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResponse.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<OwnGodConfigResponse> getAll() {
    final String _sql = "SELECT * FROM tutorial_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable re-runs each time tutorial_model is invalidated, and the false flag means the
    // query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tutorial_model"}, false, new Callable<OwnGodConfigResponse>() {
      @Override
      public void finalize() {
        // Returns the pooled query to its pool once the Callable is garbage-collected.
        _statement.release();
      }

      @Override
      public OwnGodConfigResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndex(_cursor, "config");
          final OwnGodConfigResponse _result;
          // Only the first row is read; an empty table yields null, which observers receive as the
          // value.
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final Config _tmpMandirPujaConfig;
            // A NULL column arrives here as a null string, and the converter decides what Config
            // results.
            _tmpMandirPujaConfig = __dataConverters.fromOwnGodConfig(_tmpConfig);
            _result = new OwnGodConfigResponse(_tmpPrimaryId,_tmpMandirPujaConfig);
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
    return Collections.emptyList();
  }
}
