/*
 * Caches pages of library listings in the libraryLandingList table, with each row's libraries list
 * serialized by DataConverters into a text column. Inserts replace conflicting rows. Deletes clear
 * the whole table, all pages of a tag, or a single page of a tag, and each runs in its own
 * transaction on a shared statement that is acquired before and released after. Reads rebuild a
 * LibraryDetailResponse from five columns: getAll and getTag return LiveData that reruns on any
 * change to the table, and getTagSummaryList returns once. Each read maps only the first matching
 * row and gives null when no row matches.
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
import com.fennevia.v2.library.data.model.LibraryDetailItemModel;
import com.fennevia.v2.library.data.model.LibraryDetailResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LibraryDetailDao_Impl implements LibraryDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LibraryDetailResponse> __insertionAdapterOfLibraryDetailResponse;

  /**
   * One converter instance serves both the insert binder and every read, so the libraries text is
   * written and parsed in the same format.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Three shared delete statements that differ in how many rows they match: all rows, rows with
   * one primaryId, or rows with one primaryId and page.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTagWithPageNo;

  public LibraryDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLibraryDetailResponse = new EntityInsertionAdapter<LibraryDetailResponse>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets placeholder numbers 1 to 5 used by bind, so adding or moving
        // a column means changing both together. OR REPLACE swaps out any row that conflicts on a
        // unique key.
        return "INSERT OR REPLACE INTO `libraryLandingList` (`primaryId`,`page`,`timeStamp`,`format`,`libraries`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LibraryDetailResponse value) {
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryId());
        }
        // page is a primitive and is always bound as a long, so page 0 is stored as 0, never as
        // NULL.
        stmt.bindLong(2, value.getPage());
        // timeStamp and format are optional: a null value binds SQL NULL instead of a string.
        if (value.getTimeStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeStamp());
        }
        if (value.getFormat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFormat());
        }
        // The libraries list is serialized for placeholder 5, and a null result from the converter
        // stores NULL.
        final String _tmp = __dataConverters.fromDetailLibrary(value.getLibraries());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM libraryLandingList";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM libraryLandingList WHERE primaryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTagWithPageNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is primaryId and placeholder 2 is page, matching the bind order in
        // deleteTagWithPageNo.
        final String _query = "DELETE FROM libraryLandingList WHERE primaryId = ? AND page = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts every given response in one transaction, so a failure partway through keeps none of
   * the rows from this call.
   */
  @Override
  public void insert(final LibraryDetailResponse... libraryDetailResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLibraryDetailResponse.insert(libraryDetailResponse);
      // Without this call before endTransaction the transaction rolls back, so only a run that
      // reaches it commits.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in a transaction and releases the shared statement in finally, even if the
   * delete throws.
   */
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

  /**
   * Removes every row stored under tag, whatever its page or format. A null tag binds NULL, which
   * = never matches, so nothing is removed.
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
   * Removes one page of a tag across all formats. For example, tag "a" with pageNo 2 deletes the
   * rows whose primaryId is "a" and page is 2, and leaves page 1 in place.
   */
  @Override
  public void deleteTagWithPageNo(final String tag, final int pageNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagWithPageNo.acquire();
    int _argIndex = 1;
    if (tag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tag);
    }
    // Indexes are 1-based and follow the order of the ? marks in the query.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pageNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTagWithPageNo.release(_stmt);
    }
  }

  /**
   * LiveData over the whole table that reruns on any write to libraryLandingList and maps only the
   * first row returned.
   */
  @Override
  public LiveData<LibraryDetailResponse> getAll() {
    final String _sql = "SELECT * FROM libraryLandingList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"libraryLandingList"}, false, new Callable<LibraryDetailResponse>() {
      @Override
      public LibraryDetailResponse call() throws Exception {
        // The statement is reused on every rerun, so only the cursor is closed per run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfLibraries = CursorUtil.getColumnIndexOrThrow(_cursor, "libraries");
          final LibraryDetailResponse _result;
          // An empty table gives null; with several rows, only the first one the cursor returns is
          // used.
          if(_cursor.moveToFirst()) {
            final String _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
            }
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            final List<LibraryDetailItemModel> _tmpLibraries;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLibraries)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLibraries);
            }
            // The converter receives the raw libraries text, or null for a NULL column, and builds
            // the list from it.
            _tmpLibraries = __dataConverters.toDetailLibrary(_tmp);
            _result = new LibraryDetailResponse(_tmpPrimaryId,_tmpPage,_tmpTimeStamp,_tmpFormat,_tmpLibraries);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query only once this Callable is garbage-collected, since the LiveData can
      // rerun it until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the first row of the whole table, or null if it is empty; its query runs on
   * the calling thread.
   */
  @Override
  public LibraryDetailResponse getTagSummaryList() {
    final String _sql = "SELECT * FROM libraryLandingList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfLibraries = CursorUtil.getColumnIndexOrThrow(_cursor, "libraries");
      final LibraryDetailResponse _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPrimaryId;
        if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
          _tmpPrimaryId = null;
        } else {
          _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
        }
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        final List<LibraryDetailItemModel> _tmpLibraries;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLibraries)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLibraries);
        }
        _tmpLibraries = __dataConverters.toDetailLibrary(_tmp);
        _result = new LibraryDetailResponse(_tmpPrimaryId,_tmpPage,_tmpTimeStamp,_tmpFormat,_tmpLibraries);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once here, so it is released right after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Observes one cached page, where tag, pageNo and format must all match. A null tag or format
   * binds NULL, which = never matches, so the LiveData then yields null.
   */
  @Override
  public LiveData<LibraryDetailResponse> getTag(final String tag, final int pageNo,
      final String format) {
    final String _sql = "SELECT * FROM libraryLandingList WHERE primaryId = ? AND page = ? AND format = ?";
    // The second argument reserves three bind slots, matching the three ? marks in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageNo);
    _argIndex = 3;
    if (format == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, format);
    }
    // Writes to any tag, page or format in libraryLandingList rerun this query, not only writes to
    // the page being observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"libraryLandingList"}, false, new Callable<LibraryDetailResponse>() {
      @Override
      public LibraryDetailResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfLibraries = CursorUtil.getColumnIndexOrThrow(_cursor, "libraries");
          final LibraryDetailResponse _result;
          if(_cursor.moveToFirst()) {
            final String _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
            }
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            final List<LibraryDetailItemModel> _tmpLibraries;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLibraries)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLibraries);
            }
            _tmpLibraries = __dataConverters.toDetailLibrary(_tmp);
            // The page comes back through getInt and is passed to the constructor along with the
            // four other column values.
            _result = new LibraryDetailResponse(_tmpPrimaryId,_tmpPage,_tmpTimeStamp,_tmpFormat,_tmpLibraries);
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
