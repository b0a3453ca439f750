/*
 * Stores and reads the shubh mantra record in Room's shubhMantraModel table through suspend
 * functions. Each method wraps its SQL in a Callable and passes it, with the caller's
 * Continuation, to CoroutinesRoom.execute, which runs the Callable and resumes the coroutine with
 * its result. insert writes rows with INSERT OR REPLACE, getShubhMantra reads back only the row
 * whose primaryKey is 0, and deleteAll empties the table. The song field is converted through
 * DataConverters both when writing and when reading. The constructor builds the insertion adapter
 * and the delete statement once, and every call reuses them.
 */
package com.fennevia.v2.shubhmantra.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.musicplayer.model.SongInfoModel;
import com.fennevia.v2.shubhmantra.model.ShubhMantraResponseModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for shubhMantraModel; the song is stored as JSON in the songInfoModel column.
 */
public final class ShubhMantraDao_Impl implements ShubhMantraDao {
  /**
   * The database that every query and transaction here runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShubhMantraResponseModel> __insertionAdapterOfShubhMantraResponseModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves both the write path in bind and the read path in getShubhMantra.
   */
  private final DataConverters __dataConverters = new DataConverters();

  public ShubhMantraDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShubhMantraResponseModel = new EntityInsertionAdapter<ShubhMantraResponseModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites any row that has the same primaryKey. Inserting a model whose key
        // is 0 therefore replaces the single row that getShubhMantra reads.
        return "INSERT OR REPLACE INTO `shubhMantraModel` (`primaryKey`,`date`,`songInfoModel`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShubhMantraResponseModel value) {
        // The placeholders 1 to 3 follow the column list above: primaryKey, date, songInfoModel.
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        // The SongInfoModel is turned into a JSON string. A null from the converter is bound as
        // SQL NULL rather than as text.
        final String _tmp = __dataConverters.fromSongInfoModel(value.getSongInfoModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shubhMantraModel";
      }
    };
  }

  @Override
  public Object insert(final ShubhMantraResponseModel[] nudge, Continuation<? super Unit> $completion) {
    // Passing true marks this as a write in a transaction. Every element of the array is inserted
    // inside the one transaction below, so the rows are kept all together or not at all.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShubhMantraResponseModel.insert(nudge);
          // The transaction is marked successful only after every row is inserted. If insert
          // throws, endTransaction in the finally block rolls the whole batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getShubhMantra(Continuation<? super ShubhMantraResponseModel> $completion) {
    // The key is fixed in the SQL, so the query takes no bind arguments (count 0).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from shubhMantraModel Where primaryKey = 0", 0);
    // The signal lets the query be stopped if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShubhMantraResponseModel>() {
      @Override
      public ShubhMantraResponseModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws IllegalArgumentException if the table lacks the column, instead of reading from
          // a wrong index.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSongInfoModel = CursorUtil.getColumnIndexOrThrow(_cursor, "songInfoModel");
          final ShubhMantraResponseModel _result;
          // Only the first row is read. With no row for key 0, the method returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
            // A null column is read as null and passed to the converter as null, not as an empty
            // string.
            final String _tmp = _cursor.isNull(_cursorIndexOfSongInfoModel) ? null : _cursor.getString(_cursorIndexOfSongInfoModel);
            final SongInfoModel _tmpSongInfoModel = __dataConverters.toSongInfoModel(_tmp);
            _result = new ShubhMantraResponseModel(_cursor.getInt(_cursorIndexOfPrimaryKey), _tmpDate, _tmpSongInfoModel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor and releasing the statement in finally returns the pooled query
          // even when reading throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the compiled DELETE statement. The outer finally releases it only
        // after the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The database does not need to supply any type converters here, because this class creates its
   * own DataConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
