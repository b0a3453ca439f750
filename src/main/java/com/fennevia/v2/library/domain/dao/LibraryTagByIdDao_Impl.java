/*
 * Keeps LibraryTagModel values keyed by a string primaryId in the libraryTag table through Room.
 * The insertion adapter serializes each model with DataConverters.fromTagLibrary, and every reader
 * takes the first cursor row and rebuilds the model with toTagLibrary. insert, deleteAll and
 * deleteTag each run in their own transaction on the shared RoomDatabase, using shared statements
 * that are released after each use. getAll and getTag return LiveData that reruns on any write to
 * libraryTag, while getTagSummaryList reads once on the calling thread.
 */
package com.fennevia.v2.library.domain.dao;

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
import com.fennevia.v2.library.data.model.LibraryTagById;
import com.fennevia.v2.library.data.model.LibraryTagModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LibraryTagByIdDao_Impl implements LibraryTagByIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LibraryTagById> __insertionAdapterOfLibraryTagById;

  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable delete-by-key statement; deleteTag binds its single parameter on each call before
   * running it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTag;

  public LibraryTagByIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLibraryTagById = new EntityInsertionAdapter<LibraryTagById>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique column such as the key is deleted
        // before the new one goes in. For example, inserting key "a" twice leaves only the second
        // tag stored. Unlike the other tag tables there is no nullif, since the key is a string
        // bound as given.
        return "INSERT OR REPLACE INTO `libraryTag` (`primaryId`,`tag`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LibraryTagById value) {
        // A null key and a null serialized tag are each written as SQL NULL.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryId());
        }
        // The single model is serialized with fromTagLibrary, the counterpart of the toTagLibrary
        // call made by every reader below.
        final String _tmp = __dataConverters.fromTagLibrary(value.getTag());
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
        final String _query = "DELETE FROM libraryTag";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM libraryTag WHERE primaryId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LibraryTagById... tags) {
    // Throws if a suspending transaction is active on this thread, because a blocking transaction
    // is opened next.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records in the varargs share one transaction. An exception on any of them skips
      // setTransactionSuccessful, so endTransaction rolls back the whole batch.
      __insertionAdapterOfLibraryTagById.insert(tags);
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
  public void deleteTag(final String primaryId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and returned in finally after endTransaction. The
    // next call rebinds parameter 1 before executing, so each call deletes by its own key.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTag.acquire();
    // A null primaryId binds NULL, and because primaryId = NULL is never true in SQL, the delete
    // then removes no rows.
    if (primaryId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, primaryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTag.release(_stmt);
    }
  }

  @Override
  public LiveData<LibraryTagById> getAll() {
    final String _sql = "SELECT * FROM libraryTag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on any write to libraryTag. The pooled _statement is shared across reruns and
    // released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"libraryTag"}, false, new Callable<LibraryTagById>() {
      @Override
      public LibraryTagById call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final LibraryTagById _result;
          // Only the first row becomes the result. With several keys stored, which row comes first
          // is left to SQLite because the query has no ORDER BY, and an empty table gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTag);
            }
            final LibraryTagModel _tmpTag;
            // toTagLibrary receives null when the tag column is NULL.
            _tmpTag = __dataConverters.toTagLibrary(_tmp);
            _result = new LibraryTagById(_tmpPrimaryId,_tmpTag);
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

  /**
   * Makes a one-shot read on the calling thread of the same first row that getAll would emit,
   * releasing the statement together with the cursor.
   */
  @Override
  public LibraryTagById getTagSummaryList() {
    final String _sql = "SELECT * FROM libraryTag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final LibraryTagById _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPrimaryId;
        if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
          _tmpPrimaryId = null;
        } else {
          _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        final LibraryTagModel _tmpTag;
        _tmpTag = __dataConverters.toTagLibrary(_tmp);
        _result = new LibraryTagById(_tmpPrimaryId,_tmpTag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the row for one key. The key is bound once here, so watching a different key needs a
   * new call, and a null key matches nothing, so the LiveData emits null.
   */
  @Override
  public LiveData<LibraryTagById> getTag(final String primaryId) {
    final String _sql = "SELECT * FROM libraryTag WHERE primaryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (primaryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, primaryId);
    }
    // Watches the whole libraryTag table, so a write to any key reruns this query even when the
    // row for primaryId is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"libraryTag"}, false, new Callable<LibraryTagById>() {
      @Override
      public LibraryTagById call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final LibraryTagById _result;
          // When no row has this key, observers receive null.
          if(_cursor.moveToFirst()) {
            final String _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTag);
            }
            final LibraryTagModel _tmpTag;
            _tmpTag = __dataConverters.toTagLibrary(_tmp);
            _result = new LibraryTagById(_tmpPrimaryId,_tmpTag);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The release waits for garbage collection of the callable because every rerun reuses the
      // bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No external converter classes are required, since DataConverters is instantiated in this
   * class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
