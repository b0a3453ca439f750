/*
 * Stores pages of songs in songs_list_table, one row per saved page, along with its page number,
 * optional total page count, playlistId and audioType. Pages are read and deleted by playlistId
 * and page, with optional narrowing by audioType. Writes are blocking, run in their own
 * transaction, and are rejected while a suspending transaction is active. Reads return LiveData
 * that reruns its already-bound query whenever the table changes. The song list is stored as one
 * string produced by DataConverters and decoded again on every read.
 */
package com.fennevia.v2.musicplayer.db;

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
import com.fennevia.v2.musicplayer.model.SongDetail;
import com.fennevia.v2.musicplayer.model.SongsListModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SongsListModelDao_Impl implements SongsListModelDao {
  private final RoomDatabase __db;

  // Builds and binds the upsert statement for a whole page row.
  private final EntityInsertionAdapter<SongsListModel> __insertionAdapterOfSongsListModel;

  // One converter instance shared by the insert binding and both reads, so stored song lists are
  // decoded by the same code that encoded them.
  private final DataConverters __dataConverters = new DataConverters();

  // Deletes one page for one playlistId and one audioType.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Deletes a page by playlistId and page only, so it removes rows for every audioType that share
  // that page.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public SongsListModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongsListModel = new EntityInsertionAdapter<SongsListModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces any row that conflicts on a unique or primary key instead of
        // failing, so saving the same page again overwrites it.
        return "INSERT OR REPLACE INTO `songs_list_table` (`songs`,`page`,`totalPages`,`playlistId`,`audioType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongsListModel value) {
        final String _tmp;
        _tmp = __dataConverters.fromSongDetails(value.getSongs());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // page is a primitive int and is always bound; totalPages is a nullable Integer and is
        // bound as NULL when absent.
        stmt.bindLong(2, value.getPage());
        if (value.getTotalPages() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTotalPages());
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaylistId());
        }
        if (value.getAudioType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudioType());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM songs_list_table where playlistId=? and page=? and audioType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM songs_list_table where playlistId=? and page=?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SongsListModel songs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSongsListModel.insert(songs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String playlistId, final int page, final String audioType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (playlistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, page);
    _argIndex = 3;
    if (audioType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, audioType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<SongsListModel> get(final String playlistId, final int page,
      final String audioType) {
    final String _sql = "SELECT * FROM songs_list_table where playlistId=? and page=? and audioType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    if (audioType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, audioType);
    }
    // Any committed write to songs_list_table, including the inserts and deletes in this class,
    // makes active observers rerun call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"songs_list_table"}, false, new Callable<SongsListModel>() {
      @Override
      public SongsListModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * order follows the table definition; a
          // missing column throws.
          final int _cursorIndexOfSongs = CursorUtil.getColumnIndexOrThrow(_cursor, "songs");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
          final SongsListModel _result;
          if(_cursor.moveToFirst()) {
            final List<SongDetail> _tmpSongs;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSongs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSongs);
            }
            _tmpSongs = __dataConverters.toSongDetails(_tmp);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final Integer _tmpTotalPages;
            // totalPages is checked for NULL first, so an unknown page count stays null in the
            // model.
            if (_cursor.isNull(_cursorIndexOfTotalPages)) {
              _tmpTotalPages = null;
            } else {
              _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
            }
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final String _tmpAudioType;
            if (_cursor.isNull(_cursorIndexOfAudioType)) {
              _tmpAudioType = null;
            } else {
              _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
            }
            _result = new SongsListModel(_tmpSongs,_tmpPage,_tmpTotalPages,_tmpPlaylistId,_tmpAudioType);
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

  @Override
  public LiveData<SongsListModel> get(final String playlistId, final int page) {
    final String _sql = "SELECT * FROM songs_list_table where playlistId=? and page=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    return __db.getInvalidationTracker().createLiveData(new String[]{"songs_list_table"}, false, new Callable<SongsListModel>() {
      @Override
      public SongsListModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSongs = CursorUtil.getColumnIndexOrThrow(_cursor, "songs");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
          final SongsListModel _result;
          if(_cursor.moveToFirst()) {
            final List<SongDetail> _tmpSongs;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSongs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSongs);
            }
            _tmpSongs = __dataConverters.toSongDetails(_tmp);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final Integer _tmpTotalPages;
            if (_cursor.isNull(_cursorIndexOfTotalPages)) {
              _tmpTotalPages = null;
            } else {
              _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
            }
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final String _tmpAudioType;
            if (_cursor.isNull(_cursorIndexOfAudioType)) {
              _tmpAudioType = null;
            } else {
              _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
            }
            // Arguments follow the order of SongsListModel's constructor, which matches the
            // insert's column order.
            _result = new SongsListModel(_tmpSongs,_tmpPage,_tmpTotalPages,_tmpPlaylistId,_tmpAudioType);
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

  @Override
  public void delete(final String playlistId, final int page) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    if (playlistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, page);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }
}
