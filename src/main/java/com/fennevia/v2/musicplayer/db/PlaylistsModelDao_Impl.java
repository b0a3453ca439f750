/*
 * Persists PlaylistsModel rows in playlists_table, turning the metadata object and the playlist
 * list into strings through a DataConverters instance on write and back into objects on read. The
 * insert and both deletes each run in their own transaction, which commits only if the statement
 * finished. get and getAll return LiveData that runs its query again whenever playlists_table
 * changes. getPlaylist is a coroutine call that runs the same lookup once off the calling thread
 * and can be cancelled. Each read builds one model from the first row, or null when no row is
 * found.
 */
package com.fennevia.v2.musicplayer.db;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.musicplayer.model.Metadata;
import com.fennevia.v2.musicplayer.model.Playlist;
import com.fennevia.v2.musicplayer.model.PlaylistsModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class PlaylistsModelDao_Impl implements PlaylistsModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistsModel> __insertionAdapterOfPlaylistsModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * One converter instance shared by the insert binding and all three readers. Field initialisers
   * run before the constructor body, so it exists before the insertion adapter can use it.
   */
  private final DataConverters __dataConverters = new DataConverters();

  public PlaylistsModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistsModel = new EntityInsertionAdapter<PlaylistsModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a primaryKey of 0 as NULL instead of 0, while a key of 7 is stored
        // as 7. OR REPLACE then replaces any existing row that collides on a primary or unique
        // key.
        return "INSERT OR REPLACE INTO `playlists_table` (`primaryKey`,`metadata`,`playlists`,`playlistId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistsModel value) {
        // primaryKey is a primitive long, so it is bound without a null check; the zero case is
        // handled by nullif in the SQL.
        stmt.bindLong(1, value.getPrimaryKey());
        final String _tmp;
        // Metadata is flattened to a string. If the converter returns null, the column is set to
        // NULL.
        _tmp = __dataConverters.fromPlaylistMetadata(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        // The whole playlist list is stored in a single text column, so it is rewritten in full on
        // every insert.
        _tmp_1 = __dataConverters.fromPlaylists(value.getPlaylists());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaylistId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playlists_table";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on playlistId rather than primaryKey, so every row sharing that id is removed.
        final String _query = "DELETE FROM playlists_table where playlistId=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list; the converters this class uses are held in the __dataConverters field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PlaylistsModel playlistsModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One model per call, written inside its own transaction.
      __insertionAdapterOfPlaylistsModel.insert(playlistsModel);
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final String playlistId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null playlistId binds NULL. Since NULL = NULL is never true in SQL, that call deletes no
    // rows.
    if (playlistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistId);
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
  public LiveData<PlaylistsModel> get(final String playlistId) {
    final String _sql = "SELECT * FROM playlists_table where playlistId=?";
    // One pooled argument slot, bound here once for the life of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    // Runs call again on a background thread whenever playlists_table changes while the LiveData
    // is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playlists_table"}, false, new Callable<PlaylistsModel>() {
      @Override
      public PlaylistsModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfPlaylists = CursorUtil.getColumnIndexOrThrow(_cursor, "playlists");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final PlaylistsModel _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            // Read without a null check because the model field is a primitive long.
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final Metadata _tmpMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            // The raw string, or null, is passed to the converter; what it returns for null is up
            // to DataConverters.
            _tmpMetadata = __dataConverters.toPlaylistMetadata(_tmp);
            final List<Playlist> _tmpPlaylists;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlaylists)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPlaylists);
            }
            _tmpPlaylists = __dataConverters.toPlaylists(_tmp_1);
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            // Constructor arguments follow the column order of the insert.
            _result = new PlaylistsModel(_tmpPrimaryKey,_tmpMetadata,_tmpPlaylists,_tmpPlaylistId);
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
  public LiveData<PlaylistsModel> getAll() {
    final String _sql = "SELECT * FROM playlists_table ";
    // No placeholders, so the pooled query has zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"playlists_table"}, false, new Callable<PlaylistsModel>() {
      @Override
      public PlaylistsModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfPlaylists = CursorUtil.getColumnIndexOrThrow(_cursor, "playlists");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final PlaylistsModel _result;
          // The first row SQLite returns becomes the result, and an empty table emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final Metadata _tmpMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __dataConverters.toPlaylistMetadata(_tmp);
            final List<Playlist> _tmpPlaylists;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlaylists)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPlaylists);
            }
            _tmpPlaylists = __dataConverters.toPlaylists(_tmp_1);
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            _result = new PlaylistsModel(_tmpPrimaryKey,_tmpMetadata,_tmpPlaylists,_tmpPlaylistId);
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
  public Object getPlaylist(final String playlistId,
      final Continuation<? super PlaylistsModel> continuation) {
    final String _sql = "SELECT * FROM playlists_table where playlistId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    // The signal lets cancelling the calling coroutine abort the query while it runs.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Suspends the caller and runs call off the calling thread, with no transaction around the
    // read. The returned Object is either the coroutine suspension marker or the loaded model.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlaylistsModel>() {
      @Override
      public PlaylistsModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfPlaylists = CursorUtil.getColumnIndexOrThrow(_cursor, "playlists");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final PlaylistsModel _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final Metadata _tmpMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __dataConverters.toPlaylistMetadata(_tmp);
            final List<Playlist> _tmpPlaylists;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlaylists)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPlaylists);
            }
            _tmpPlaylists = __dataConverters.toPlaylists(_tmp_1);
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            _result = new PlaylistsModel(_tmpPrimaryKey,_tmpMetadata,_tmpPlaylists,_tmpPlaylistId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so the pooled statement is released right after the cursor
          // closes instead of in a finalizer.
          _statement.release();
        }
      }
    }, continuation);
  }
}
