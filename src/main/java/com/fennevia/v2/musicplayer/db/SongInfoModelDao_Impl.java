/*
 * Saves and looks up SongInfoModel rows in song_info_table by songId, storing the SongDetail as a
 * single string produced by DataConverters. insert and deleteAll each run in their own
 * transaction, which rolls back if the statement throws. get returns LiveData that reads the row
 * again whenever the table changes.
 */
package com.fennevia.v2.musicplayer.db;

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
import com.fennevia.v2.musicplayer.model.SongDetail;
import com.fennevia.v2.musicplayer.model.SongInfoModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SongInfoModelDao_Impl implements SongInfoModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SongInfoModel> __insertionAdapterOfSongInfoModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Used both by the insert binding and by get, so writes and reads agree on the string form of
   * SongDetail.
   */
  private final DataConverters __dataConverters = new DataConverters();

  public SongInfoModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongInfoModel = new EntityInsertionAdapter<SongInfoModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a repeated insert that collides on a primary or unique key overwrite
        // the existing row instead of failing.
        return "INSERT OR REPLACE INTO `song_info_table` (`songId`,`song`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongInfoModel value) {
        if (value.getSongId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSongId());
        }
        final String _tmp;
        // The SongDetail is converted to a string before binding, and a null result is stored as
        // SQL NULL.
        _tmp = __dataConverters.fromSongDetail(value.getSong());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM song_info_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SongInfoModel songInfoModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row per call. setTransactionSuccessful is reached only if the insert did not throw.
      __insertionAdapterOfSongInfoModel.insert(songInfoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the compiled statement is reusable even after a
      // failure.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<SongInfoModel> get(final String songId) {
    final String _sql = "SELECT * FROM song_info_table where songId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null songId binds NULL, which never matches in an equality test, so the LiveData emits
    // null.
    if (songId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, songId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"song_info_table"}, false, new Callable<SongInfoModel>() {
      @Override
      public SongInfoModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfSong = CursorUtil.getColumnIndexOrThrow(_cursor, "song");
          final SongInfoModel _result;
          // Only the first matching row is read. With no match, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpSongId;
            if (_cursor.isNull(_cursorIndexOfSongId)) {
              _tmpSongId = null;
            } else {
              _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
            }
            final SongDetail _tmpSong;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSong)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSong);
            }
            // The stored string, or null, is turned back into a SongDetail by the same converter
            // instance used on insert.
            _tmpSong = __dataConverters.toSongDetail(_tmp);
            _result = new SongInfoModel(_tmpSongId,_tmpSong);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
