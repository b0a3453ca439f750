/*
 * Stores and reads GodListMusicModel rows in the god_list_music_model table through the Room
 * database passed to the constructor. Writes go through one shared insertion adapter (insert,
 * insertGod) or one of two reusable delete statements. Each write runs in its own transaction,
 * which is marked successful only after the statement returns, so a thrown error rolls it back.
 * Reads return LiveData whose callable runs the query again whenever the invalidation tracker
 * reports a change to the table, and maps each cursor row back into a model column by column.
 * Nullable fields are stored as SQL NULL, and defaultLanding is stored as the integer 1 or 0.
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

import com.fennevia.v2.musicplayer.model.GodListMusicModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class GodListMusicModelDao_Impl implements GodListMusicModelDao {
  /**
   * Database handle shared by every statement, transaction and LiveData this class creates.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert: it compiles the INSERT OR REPLACE below and fills it
   * for each model through bind.
   */
  private final EntityInsertionAdapter<GodListMusicModel> __insertionAdapterOfGodListMusicModel;

  /**
   * Reusable compiled delete-by-id statement. Callers must acquire it before binding and release
   * it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GodListMusicModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGodListMusicModel = new EntityInsertionAdapter<GodListMusicModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that collides with an existing row on a primary or unique key
        // deletes that row first. Inserting the same key twice therefore leaves one row holding
        // the latest values. The eleven placeholders are filled by bind in this column order.
        return "INSERT OR REPLACE INTO `god_list_music_model` (`primaryId`,`image`,`id`,`name`,`newId`,`playlistType`,`sharingText`,`shareImageUrl`,`defaultLanding`,`deepLink`,`newGodId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GodListMusicModel value) {
        // Each nullable field is checked before binding because the typed bind calls need a value,
        // so null is bound as SQL NULL instead. primaryId is an Integer, unboxed to long here.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimaryId());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getNewId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNewId());
        }
        if (value.getPlaylistType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlaylistType());
        }
        if (value.getSharingText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSharingText());
        }
        if (value.getShareImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShareImageUrl());
        }
        final int _tmp;
        // defaultLanding is a plain boolean, so it is never bound as NULL. True is stored as 1 and
        // false as 0, and the readers below turn any nonzero value back into true.
        _tmp = value.getDefaultLanding() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getDeepLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeepLink());
        }
        if (value.getNewGodId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNewGodId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM god_list_music_model WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM god_list_music_model";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: every column in this table maps directly to a string, integer or
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final GodListMusicModel... godListMusicModels) {
    // Fails fast if the calling thread is inside a coroutine-based suspending transaction, where a
    // blocking call like this one must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs array is written in one transaction, so either every model is stored or,
      // if one fails, none are. An empty array writes nothing and still commits.
      __insertionAdapterOfGodListMusicModel.insert(godListMusicModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGod(final List<GodListMusicModel> godListMusicModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insert but takes a List. Elements are bound and executed in list order, so when
      // two share a key, the later element's values are the ones kept.
      __insertionAdapterOfGodListMusicModel.insert(godListMusicModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts. The finally block hands the statement
    // back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Removes every row whose id matches the bound value. Zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran and rolls back otherwise. The
      // statement is released after that.
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Empties the table in a single statement. LiveData from get and getAll is refreshed through
      // the invalidation tracker once the transaction ends.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<GodListMusicModel> get(final int id) {
    final String _sql = "SELECT * FROM god_list_music_model WHERE id=?";
    // Takes a query from Room's pool with one argument slot and binds it once here, so every rerun
    // of the LiveData uses this same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The LiveData runs call again whenever god_list_music_model changes while it has active
    // observers. false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"god_list_music_model"}, false, new Callable<GodListMusicModel>() {
      @Override
      public GodListMusicModel call() throws Exception {
        // Runs on a background thread chosen by Room, not on the caller's thread. The cursor is
        // closed in finally on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order in which SELECT * returns them does not
          // matter. A missing column throws rather than reading the wrong field.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "newId");
          final int _cursorIndexOfPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistType");
          final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingText");
          final int _cursorIndexOfShareImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareImageUrl");
          final int _cursorIndexOfDefaultLanding = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLanding");
          final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
          final int _cursorIndexOfNewGodId = CursorUtil.getColumnIndexOrThrow(_cursor, "newGodId");
          final GodListMusicModel _result;
          // Only the first matching row is used. When no row has this id, the LiveData emits null
          // rather than throwing.
          if(_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNewId;
            if (_cursor.isNull(_cursorIndexOfNewId)) {
              _tmpNewId = null;
            } else {
              _tmpNewId = _cursor.getString(_cursorIndexOfNewId);
            }
            final String _tmpPlaylistType;
            if (_cursor.isNull(_cursorIndexOfPlaylistType)) {
              _tmpPlaylistType = null;
            } else {
              _tmpPlaylistType = _cursor.getString(_cursorIndexOfPlaylistType);
            }
            final String _tmpSharingText;
            if (_cursor.isNull(_cursorIndexOfSharingText)) {
              _tmpSharingText = null;
            } else {
              _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
            }
            final String _tmpShareImageUrl;
            if (_cursor.isNull(_cursorIndexOfShareImageUrl)) {
              _tmpShareImageUrl = null;
            } else {
              _tmpShareImageUrl = _cursor.getString(_cursorIndexOfShareImageUrl);
            }
            final boolean _tmpDefaultLanding;
            final int _tmp;
            // Read as an int and compared with zero, so a stored 1 gives true and a stored 0 gives
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfDefaultLanding);
            _tmpDefaultLanding = _tmp != 0;
            final String _tmpDeepLink;
            if (_cursor.isNull(_cursorIndexOfDeepLink)) {
              _tmpDeepLink = null;
            } else {
              _tmpDeepLink = _cursor.getString(_cursorIndexOfDeepLink);
            }
            final String _tmpNewGodId;
            if (_cursor.isNull(_cursorIndexOfNewGodId)) {
              _tmpNewGodId = null;
            } else {
              _tmpNewGodId = _cursor.getString(_cursorIndexOfNewGodId);
            }
            // Arguments follow the constructor's order, which matches the column list used on
            // insert.
            _result = new GodListMusicModel(_tmpPrimaryId,_tmpImage,_tmpId,_tmpName,_tmpNewId,_tmpPlaylistType,_tmpSharingText,_tmpShareImageUrl,_tmpDefaultLanding,_tmpDeepLink,_tmpNewGodId);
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
  public LiveData<List<GodListMusicModel>> getAll() {
    final String _sql = "SELECT * FROM god_list_music_model";
    // Zero argument slots, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"god_list_music_model"}, false, new Callable<List<GodListMusicModel>>() {
      @Override
      public List<GodListMusicModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "newId");
          final int _cursorIndexOfPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistType");
          final int _cursorIndexOfSharingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingText");
          final int _cursorIndexOfShareImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareImageUrl");
          final int _cursorIndexOfDefaultLanding = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLanding");
          final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
          final int _cursorIndexOfNewGodId = CursorUtil.getColumnIndexOrThrow(_cursor, "newGodId");
          // Sized from the row count so the list does not grow while it is filled. An empty table
          // yields an empty list, never null.
          final List<GodListMusicModel> _result = new ArrayList<GodListMusicModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in the
          // order SQLite returns them.
          while(_cursor.moveToNext()) {
            final GodListMusicModel _item;
            final Integer _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNewId;
            if (_cursor.isNull(_cursorIndexOfNewId)) {
              _tmpNewId = null;
            } else {
              _tmpNewId = _cursor.getString(_cursorIndexOfNewId);
            }
            final String _tmpPlaylistType;
            if (_cursor.isNull(_cursorIndexOfPlaylistType)) {
              _tmpPlaylistType = null;
            } else {
              _tmpPlaylistType = _cursor.getString(_cursorIndexOfPlaylistType);
            }
            final String _tmpSharingText;
            if (_cursor.isNull(_cursorIndexOfSharingText)) {
              _tmpSharingText = null;
            } else {
              _tmpSharingText = _cursor.getString(_cursorIndexOfSharingText);
            }
            final String _tmpShareImageUrl;
            if (_cursor.isNull(_cursorIndexOfShareImageUrl)) {
              _tmpShareImageUrl = null;
            } else {
              _tmpShareImageUrl = _cursor.getString(_cursorIndexOfShareImageUrl);
            }
            final boolean _tmpDefaultLanding;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefaultLanding);
            _tmpDefaultLanding = _tmp != 0;
            final String _tmpDeepLink;
            if (_cursor.isNull(_cursorIndexOfDeepLink)) {
              _tmpDeepLink = null;
            } else {
              _tmpDeepLink = _cursor.getString(_cursorIndexOfDeepLink);
            }
            final String _tmpNewGodId;
            if (_cursor.isNull(_cursorIndexOfNewGodId)) {
              _tmpNewGodId = null;
            } else {
              _tmpNewGodId = _cursor.getString(_cursorIndexOfNewGodId);
            }
            _item = new GodListMusicModel(_tmpPrimaryId,_tmpImage,_tmpId,_tmpName,_tmpNewId,_tmpPlaylistType,_tmpSharingText,_tmpShareImageUrl,_tmpDefaultLanding,_tmpDeepLink,_tmpNewGodId);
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
}
