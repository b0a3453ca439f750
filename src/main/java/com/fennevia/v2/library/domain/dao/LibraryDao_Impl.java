/*
 * Persists and reads a tag-summary list in the libraryTagSummary table. Inserts serialize the list
 * through DataConverters into one text column, and reads parse that text back into a list of
 * LibTagSummaryResponseModel. Both reads map only the first row and return null when the table is
 * empty: getTagSummaryList blocks and returns once, and getAll is LiveData that reruns on each
 * change to the table.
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
import com.fennevia.v2.library.data.model.LibTagSummaryResponseModel;
import com.fennevia.v2.library.data.model.LibTagsSummaryResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LibraryDao_Impl implements LibraryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LibTagsSummaryResponse> __insertionAdapterOfLibTagsSummaryResponse;

  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Shared statement reused by every deleteAll call; each call acquires it and must release it
   * when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LibraryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLibTagsSummaryResponse = new EntityInsertionAdapter<LibTagsSummaryResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of the bound id when it is 0, e.g. 0 becomes NULL while
        // 7 stays 7. OR REPLACE then replaces any row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `libraryTagSummary` (`primaryId`,`tagsSummary`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LibTagsSummaryResponse value) {
        // primaryId is a primitive, so it is always bound as a long; only the nullif in the query
        // can turn it into NULL.
        stmt.bindLong(1, value.getPrimaryId());
        // The summary list is serialized to text for placeholder 2, and a null result is stored as
        // NULL.
        final String _tmp = __dataConverters.fromTagSummary(value.getTagsSummary());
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
        final String _query = "DELETE FROM libraryTagSummary";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes all given summaries in a single transaction, so a failure on any one rolls back every
   * row from the call.
   */
  @Override
  public void insert(final LibTagsSummaryResponse... libTagsSummaryResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLibTagsSummaryResponse.insert(libTagsSummaryResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the whole table inside a transaction; the shared statement is released in finally so
   * the next call can reuse it.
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
   * LiveData that reruns on every change to libraryTagSummary; its statement stays open for the
   * LiveData's lifetime and is released in finalize.
   */
  @Override
  public LiveData<LibTagsSummaryResponse> getAll() {
    final String _sql = "SELECT * FROM libraryTagSummary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"libraryTagSummary"}, false, new Callable<LibTagsSummaryResponse>() {
      @Override
      public LibTagsSummaryResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfTagsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsSummary");
          final LibTagsSummaryResponse _result;
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final List<LibTagSummaryResponseModel> _tmpTagsSummary;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTagsSummary)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTagsSummary);
            }
            // The raw column text, or null when the column is NULL, goes to the converter to
            // rebuild the list.
            _tmpTagsSummary = __dataConverters.toTagSummary(_tmp);
            _result = new LibTagsSummaryResponse(_tmpPrimaryId,_tmpTagsSummary);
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
   * Blocking counterpart of getAll over the same query, which releases its statement as soon as
   * the cursor is closed.
   */
  @Override
  public LibTagsSummaryResponse getTagSummaryList() {
    final String _sql = "SELECT * FROM libraryTagSummary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfTagsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsSummary");
      final LibTagsSummaryResponse _result;
      if(_cursor.moveToFirst()) {
        final int _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final List<LibTagSummaryResponseModel> _tmpTagsSummary;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTagsSummary)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTagsSummary);
        }
        _tmpTagsSummary = __dataConverters.toTagSummary(_tmp);
        _result = new LibTagsSummaryResponse(_tmpPrimaryId,_tmpTagsSummary);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
