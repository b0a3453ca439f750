/*
 * Stores and reads a library payload in the libraryArticle table. Writes go through an insertion
 * adapter that turns each model's library field into a string with DataConverters, and reads turn
 * that string back into a LibraryDetailItemModel. Each delete uses a shared statement that it
 * acquires before its transaction and releases after it ends. Reads either block and return once,
 * or return LiveData that reruns the same query whenever the invalidation tracker reports a change
 * to libraryArticle. Every read builds at most one model, from the first row the cursor yields,
 * and yields null for an empty result.
 */
package com.fennevia.v2.library.domain.dao;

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
import com.fennevia.v2.library.data.model.LibraryArticleResponse;
import com.fennevia.v2.library.data.model.LibraryDetailItemModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LibraryArticleDao_Impl implements LibraryArticleDao {
  private final RoomDatabase __db;

  /**
   * Binds one LibraryArticleResponse to the two placeholders of its INSERT; insert applies it to
   * each element of the varargs array in turn.
   */
  private final EntityInsertionAdapter<LibraryArticleResponse> __insertionAdapterOfLibraryArticleResponse;

  /**
   * One converter instance is shared by the insert binder and every read, so the string format
   * written to the library column is the same one parsed back.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Compiled on first acquire and reused by later calls while no other caller holds it; a
   * concurrent caller gets a separate statement instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTag;

  public LibraryArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLibraryArticleResponse = new EntityInsertionAdapter<LibraryArticleResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts with the new one on a unique or
        // primary key and stores the new row, so writing the same key again overwrites instead of
        // failing.
        return "INSERT OR REPLACE INTO `libraryArticle` (`primaryId`,`library`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LibraryArticleResponse value) {
        // Placeholder 1 takes primaryId; a null id binds SQL NULL rather than a string.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryId());
        }
        // The library model is serialized to text for placeholder 2, and a null result from the
        // converter is stored as NULL.
        final String _tmp = __dataConverters.fromArticleLibrary(value.getLibrary());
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
        final String _query = "DELETE FROM libraryArticle";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM libraryArticle WHERE primaryId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter instances need to be supplied from outside; this class
   * creates its own DataConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts all given rows in one transaction, so if any bind or insert throws, none of the rows
   * from this call are kept; an empty array commits a transaction that writes nothing.
   */
  @Override
  public void insert(final LibraryArticleResponse... libraryArticleResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLibraryArticleResponse.insert(libraryArticleResponse);
      // Marking success before endTransaction is what makes it commit; when an exception skips
      // this line, endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally only after it ends, so the shared
    // statement goes back for reuse even when the delete throws.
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

  /**
   * Deletes rows whose primaryId equals tag. A null tag binds NULL, and because primaryId = NULL
   * is never true in SQL, that call deletes nothing.
   */
  @Override
  public void deleteTag(final String tag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTag.acquire();
    int _argIndex = 1;
    if (tag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tag);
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

  /**
   * Returns LiveData that runs the query when observed and again whenever libraryArticle changes;
   * the false argument means the query is not wrapped in a transaction.
   */
  @Override
  public LiveData<LibraryArticleResponse> getAll() {
    final String _sql = "SELECT * FROM libraryArticle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"libraryArticle"}, false, new Callable<LibraryArticleResponse>() {
      @Override
      public LibraryArticleResponse call() throws Exception {
        // The same statement object is queried on every rerun, so only the cursor is closed per
        // run and the statement stays alive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "library");
          final LibraryArticleResponse _result;
          // Only the first row is mapped and any further rows are ignored; an empty table gives
          // null, which becomes the LiveData's value.
          if(_cursor.moveToFirst()) {
            final String _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
            }
            final LibraryDetailItemModel _tmpLibrary;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLibrary)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLibrary);
            }
            // A NULL library column passes null into the converter, which alone decides what comes
            // back for it.
            _tmpLibrary = __dataConverters.toArticleLibrary(_tmp);
            _result = new LibraryArticleResponse(_tmpPrimaryId,_tmpLibrary);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query only when this Callable is garbage-collected, because the LiveData may
      // rerun it until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-shot read of the same table as getAll: it returns the first row's model or null,
   * and it waits for the query to finish on the calling thread.
   */
  @Override
  public LibraryArticleResponse getTagSummaryList() {
    final String _sql = "SELECT * FROM libraryArticle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "library");
      final LibraryArticleResponse _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPrimaryId;
        if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
          _tmpPrimaryId = null;
        } else {
          _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
        }
        final LibraryDetailItemModel _tmpLibrary;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLibrary)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLibrary);
        }
        _tmpLibrary = __dataConverters.toArticleLibrary(_tmp);
        _result = new LibraryArticleResponse(_tmpPrimaryId,_tmpLibrary);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData reads, the statement is used once, so it is released right after the
      // cursor is closed.
      _statement.release();
    }
  }

  /**
   * Observes the row whose primaryId equals tag. The argument is bound once here, so every rerun
   * uses the same tag, and a null tag matches no row and yields null.
   */
  @Override
  public LiveData<LibraryArticleResponse> getTag(final String tag) {
    final String _sql = "SELECT * FROM libraryArticle WHERE primaryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // Any write to libraryArticle triggers a rerun, including writes that touch a different
    // primaryId.
    return __db.getInvalidationTracker().createLiveData(new String[]{"libraryArticle"}, false, new Callable<LibraryArticleResponse>() {
      @Override
      public LibraryArticleResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "library");
          final LibraryArticleResponse _result;
          if(_cursor.moveToFirst()) {
            final String _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
            }
            final LibraryDetailItemModel _tmpLibrary;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLibrary)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLibrary);
            }
            _tmpLibrary = __dataConverters.toArticleLibrary(_tmp);
            _result = new LibraryArticleResponse(_tmpPrimaryId,_tmpLibrary);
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
