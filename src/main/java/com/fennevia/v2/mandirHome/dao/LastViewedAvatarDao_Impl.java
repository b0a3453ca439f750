/*
 * Records a saved integer position for each godId in last_viewed_avatar, and lets it be read back
 * or wiped. All three operations are suspend-style: they take a Continuation and run through
 * CoroutinesRoom.execute, with the writes inside a transaction and the lookup as a cancellable
 * read. Inserts use INSERT OR REPLACE, so writing a model whose key matches an existing row
 * overwrites that row. getLastViewedAvatarPosition returns the first matching row or null, and
 * deleteAll clears every row.
 */
package com.fennevia.v2.mandirHome.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.model.LastViewedGodAvatarModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LastViewedAvatarDao_Impl implements LastViewedAvatarDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastViewedGodAvatarModel> __insertionAdapterOfLastViewedGodAvatarModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LastViewedAvatarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastViewedGodAvatarModel = new EntityInsertionAdapter<LastViewedGodAvatarModel>(__db) {
      @Override
      public String createQuery() {
        // godId binds at position 1 and position at position 2, following the column list.
        return "INSERT OR REPLACE INTO `last_viewed_avatar` (`godId`,`position`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastViewedGodAvatarModel value) {
        // A null godId is bound as SQL NULL.
        if (value.getGodId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGodId());
        }
        // The int position is widened to long for binding, and it is read back with getInt.
        stmt.bindLong(2, value.getPosition());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause and no placeholder, so executing the statement removes every
        // row with nothing to bind.
        final String _query = "DELETE FROM last_viewed_avatar ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertViewedAvatarPosition(final LastViewedGodAvatarModel model,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The row commits only if setTransactionSuccessful runs; an exception from the adapter
        // rolls it back in endTransaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastViewedGodAvatarModel.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getLastViewedAvatarPosition(final String godId,
      Continuation<? super LastViewedGodAvatarModel> continuation) {
    // A null godId binds NULL, and NULL = NULL is not true in SQL, so such a lookup matches no
    // row.
    final String _sql = "SELECT * FROM last_viewed_avatar WHERE godId = ?";
    // The pooled query has one argument slot and is released in finally inside call, after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (godId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, godId);
    }
    // The signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LastViewedGodAvatarModel>() {
      @Override
      public LastViewedGodAvatarModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGodId = CursorUtil.getColumnIndexOrThrow(_cursor, "godId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final LastViewedGodAvatarModel _result;
          // Only the first row is read; when no row exists for godId, the continuation receives
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpGodId;
            if (_cursor.isNull(_cursorIndexOfGodId)) {
              _tmpGodId = null;
            } else {
              _tmpGodId = _cursor.getString(_cursorIndexOfGodId);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result = new LastViewedGodAvatarModel(_tmpGodId,_tmpPosition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
