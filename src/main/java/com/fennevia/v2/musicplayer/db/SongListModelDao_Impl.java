/*
 * Stores one playlist record per row in the song_list_model table. DataConverters turns each
 * structured field into a string on write and back into an object on read. Writes are blocking
 * calls that each run in their own transaction, and they must not be made while a suspending
 * transaction is active. Reads come back either as LiveData, which reruns a fixed, already-bound
 * query whenever Room reports the table changed, or as suspending calls through CoroutinesRoom.
 * The delete and update statements are shared by this instance, and each call acquires one and
 * releases it before the next caller can reuse it.
 */
package com.fennevia.v2.musicplayer.db;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.musicplayer.model.Experiments;
import com.fennevia.v2.musicplayer.model.Metadata;
import com.fennevia.v2.musicplayer.model.SongCategories;
import com.fennevia.v2.musicplayer.model.SongDetail;
import com.fennevia.v2.musicplayer.model.SongListModel;
import com.fennevia.v2.musicplayer.model.SuggestionCard;
import com.fennevia.v2.musicplayer.model.Tabs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SongListModelDao_Impl implements SongListModelDao {
  // Database that every statement, transaction and table-change notification in this class goes
  // through; the caller supplies it.
  private final RoomDatabase __db;

  // Builds and binds the upsert statement used by both insert methods.
  private final EntityInsertionAdapter<SongListModel> __insertionAdapterOfSongListModel;

  // One converter instance shared by every bind and every read in this DAO, so written fields are
  // decoded by the same code that encoded them.
  private final DataConverters __dataConverters = new DataConverters();

  // Each shared statement is compiled once and handed out by acquire(); the matching release() in
  // a finally block makes it reusable.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSongs;

  public SongListModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongListModel = new EntityInsertionAdapter<SongListModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary key and
        // writes the new one, so re-inserting a playlist overwrites all seven columns instead of
        // failing.
        return "INSERT OR REPLACE INTO `song_list_model` (`playlistId`,`metadata`,`suggestionCards`,`songCategories`,`songs`,`tabs`,`experiments`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongListModel value) {
        if (value.getPlaylistId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlaylistId());
        }
        // Each converted field is bound as SQL NULL when the converter returns null, and as its
        // string otherwise.
        final String _tmp;
        _tmp = __dataConverters.fromPlaylistMetadata(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverters.fromSuggestionCard(value.getSuggestionCards());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dataConverters.fromSongCategories(value.getSongCategories());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dataConverters.fromSongDetails(value.getSongs());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dataConverters.fromTabs(value.getTabs());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dataConverters.fromExperiments(value.getExperiments());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM song_list_model WHERE playlistId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM song_list_model";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSongs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE song_list_model set songs = ? where playlistId =?";
        return _query;
      }
    };
  }

  // Returns an empty list because DataConverters is created directly in this class rather than
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertSongList(final SongListModel songListModel) {
    // Blocking write, so it is rejected when a suspending (coroutine) transaction is active on the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSongListModel.insert(songListModel);
      // Without setTransactionSuccessful, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SongListModel... songListModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSongListModel.insert(songListModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String playlistId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached statement when it is free, or a new one when another caller holds
    // it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null playlistId binds NULL, and playlistId=NULL is never true in SQL, so nothing is
    // deleted.
    if (playlistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so deleting an unknown playlistId completes without
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is not handed to another caller
      // while it is still in use.
      __preparedStmtOfDelete.release(_stmt);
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
  public LiveData<SongListModel> get(final String playlistId) {
    final String _sql = "SELECT * FROM song_list_model WHERE playlistId=?";
    // Bound once here and reused on every recomputation, so the LiveData always reflects the same
    // playlistId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    // Any committed write to song_list_model, including the inserts, deletes and updates in this
    // class, makes active observers rerun call(). The false argument means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"song_list_model"}, false, new Callable<SongListModel>() {
      @Override
      public SongListModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * order follows the table definition; a
          // missing column throws.
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSuggestionCards = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestionCards");
          final int _cursorIndexOfSongCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "songCategories");
          final int _cursorIndexOfSongs = CursorUtil.getColumnIndexOrThrow(_cursor, "songs");
          final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
          final int _cursorIndexOfExperiments = CursorUtil.getColumnIndexOrThrow(_cursor, "experiments");
          final SongListModel _result;
          // Only the first row is read; any further matches are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final Metadata _tmpMetadata;
            final String _tmp;
            // A NULL column passes null to the converter, so what the field becomes then is
            // decided by DataConverters.
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __dataConverters.toPlaylistMetadata(_tmp);
            final List<SuggestionCard> _tmpSuggestionCards;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSuggestionCards)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSuggestionCards);
            }
            _tmpSuggestionCards = __dataConverters.toSuggestionCard(_tmp_1);
            final List<SongCategories> _tmpSongCategories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSongCategories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSongCategories);
            }
            _tmpSongCategories = __dataConverters.toSongCategories(_tmp_2);
            final List<SongDetail> _tmpSongs;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSongs)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSongs);
            }
            _tmpSongs = __dataConverters.toSongDetails(_tmp_3);
            final Tabs _tmpTabs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTabs);
            }
            _tmpTabs = __dataConverters.toTab(_tmp_4);
            final Experiments _tmpExperiments;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfExperiments)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfExperiments);
            }
            _tmpExperiments = __dataConverters.toExperiments(_tmp_5);
            // Arguments follow the order of SongListModel's constructor, which matches the
            // insert's column order.
            _result = new SongListModel(_tmpPlaylistId,_tmpMetadata,_tmpSuggestionCards,_tmpSongCategories,_tmpSongs,_tmpTabs,_tmpExperiments);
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
  public LiveData<List<SongListModel>> getAll() {
    final String _sql = "SELECT * FROM song_list_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"song_list_model"}, false, new Callable<List<SongListModel>>() {
      @Override
      public List<SongListModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSuggestionCards = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestionCards");
          final int _cursorIndexOfSongCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "songCategories");
          final int _cursorIndexOfSongs = CursorUtil.getColumnIndexOrThrow(_cursor, "songs");
          final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
          final int _cursorIndexOfExperiments = CursorUtil.getColumnIndexOrThrow(_cursor, "experiments");
          // Pre-sized to the cursor's row count, so filling it never needs to grow the list.
          final List<SongListModel> _result = new ArrayList<SongListModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SongListModel _item;
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final Metadata _tmpMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __dataConverters.toPlaylistMetadata(_tmp);
            final List<SuggestionCard> _tmpSuggestionCards;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSuggestionCards)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSuggestionCards);
            }
            _tmpSuggestionCards = __dataConverters.toSuggestionCard(_tmp_1);
            final List<SongCategories> _tmpSongCategories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSongCategories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSongCategories);
            }
            _tmpSongCategories = __dataConverters.toSongCategories(_tmp_2);
            final List<SongDetail> _tmpSongs;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSongs)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSongs);
            }
            _tmpSongs = __dataConverters.toSongDetails(_tmp_3);
            final Tabs _tmpTabs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTabs);
            }
            _tmpTabs = __dataConverters.toTab(_tmp_4);
            final Experiments _tmpExperiments;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfExperiments)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfExperiments);
            }
            _tmpExperiments = __dataConverters.toExperiments(_tmp_5);
            _item = new SongListModel(_tmpPlaylistId,_tmpMetadata,_tmpSuggestionCards,_tmpSongCategories,_tmpSongs,_tmpTabs,_tmpExperiments);
            _result.add(_item);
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
  public Object getSongs(final String playlistId, final Continuation<? super String> continuation) {
    final String _sql = "Select songs from song_list_model where playlistId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Index 0 is used because the query selects only the songs column.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so unlike the LiveData queries it releases its statement
          // right away.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSongs(final String playlistId, final List<SongDetail> songs,
      final Continuation<? super Unit> continuation) {
    // Passing true makes CoroutinesRoom run the Callable inside a transaction; the begin/end pair
    // below nests within it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSongs.acquire();
        int _argIndex = 1;
        final String _tmp;
        // Uses the same converter as the insert adapter, so get and getAll decode the updated
        // column the same way.
        _tmp = __dataConverters.fromSongDetails(songs);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // Parameter 1 is the new SET value and parameter 2 is the WHERE key, matching the
        // placeholder order in the UPDATE.
        _argIndex = 2;
        if (playlistId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, playlistId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin no-value result that the continuation expects.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSongs.release(_stmt);
        }
      }
    }, continuation);
  }
}
