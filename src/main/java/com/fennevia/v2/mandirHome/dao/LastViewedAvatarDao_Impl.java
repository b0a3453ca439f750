package com.fennevia.v2.mandirHome.dao;

import af.g_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.w_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.model.LastViewedGodAvatarModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import qs.z_2;

import us.d_2;

/**
 * Room DAO for last_viewed_avatar, holding one remembered position per godId.
 */
public final class LastViewedAvatarDao_Impl implements LastViewedAvatarDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastViewedGodAvatarModel> __insertionAdapterOfLastViewedGodAvatarModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LastViewedAvatarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastViewedGodAvatarModel = new EntityInsertionAdapter<LastViewedGodAvatarModel>(__db) {
      @Override
      public String createQuery() {
        // REPLACE lets a repeated godId overwrite its earlier position.
        return "INSERT OR REPLACE INTO `last_viewed_avatar` (`godId`,`position`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastViewedGodAvatarModel value) {
        // A null godId is bound as SQL NULL.
        if (value.getGodId() == null) {
          stmt.K0(1);
        } else {
          stmt.i0(1, value.getGodId());
        }
        stmt.u0(2, value.getPosition());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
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
      d_2<? super z_2> continuation) {
    return g_2.J0(__db, (Callable<z_2>)new Callable<z_2>() {
      @Override
      public z_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastViewedGodAvatarModel.insert(model);
          __db.setTransactionSuccessful();
          return z_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(d_2<? super z_2> continuation) {
    return g_2.J0(__db, (Callable<z_2>)new Callable<z_2>() {
      @Override
      public z_2 call() throws Exception {
        // Statement is acquired before the transaction and released in finally even if the delete
        // fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.q();
          __db.setTransactionSuccessful();
          return z_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getLastViewedAvatarPosition(final String godId,
      d_2<? super LastViewedGodAvatarModel> continuation) {
    final String _sql = "SELECT * FROM last_viewed_avatar WHERE godId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    // A null godId binds NULL, and "= NULL" matches nothing, so the result is null.
    if (godId == null) {
      _statement.K0(_argIndex);
    } else {
      _statement.i0(_argIndex, godId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return g_2.I0(__db, _cancellationSignal, new Callable<LastViewedGodAvatarModel>() {
      @Override
      public LastViewedGodAvatarModel call() throws Exception {
        final Cursor _cursor = w_2.d0(__db, _statement);
        try {
          final int _cursorIndexOfGodId = CursorUtil.getColumnIndexOrThrow(_cursor, "godId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final LastViewedGodAvatarModel _result;
          // Only the first row is read; no match gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpGodId;
            if (_cursor.isNull(_cursorIndexOfGodId)) {
              _tmpGodId = null;
            } else {
              _tmpGodId = _cursor.getString(_cursorIndexOfGodId);
            }
            final int _tmpPosition;
            // Position is read as a primitive int, so a NULL column reads as 0.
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
