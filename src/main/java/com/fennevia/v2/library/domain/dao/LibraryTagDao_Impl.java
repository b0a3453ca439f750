/*
 * Stores tag lists in the libraryTags table through Room, each row carrying a page number. The
 * insertion adapter binds primaryId, page and the tag list serialized by DataConverters.fromTag,
 * and readers rebuild the list with toTag from the first cursor row. insert and deleteAll each run
 * in their own transaction on the shared RoomDatabase. getAll(page) returns LiveData that reruns
 * on any write to the table, while getTagSummaryList reads once with no page filter.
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
import com.fennevia.v2.library.data.model.LibraryTagModel;
import com.fennevia.v2.library.data.model.LibraryTagResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LibraryTagDao_Impl implements LibraryTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LibraryTagResponse> __insertionAdapterOfLibraryTagResponse;

  /**
   * The same instance serializes on insert with fromTag and parses on read with toTag, so the two
   * must agree on the stored string form.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LibraryTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLibraryTagResponse = new EntityInsertionAdapter<LibraryTagResponse>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: inserting an existing primaryId overwrites that page row. A primaryId
        // of 0 becomes NULL so SQLite assigns one.
        return "INSERT OR REPLACE INTO `libraryTags` (`primaryId`,`page`,`tags`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LibraryTagResponse value) {
        // primaryId and page are always bound as numbers, so only the tags column can be written
        // as NULL, which happens when fromTag returns null.
        stmt.bindLong(1, value.getPrimaryId());
        stmt.bindLong(2, value.getPage());
        final String _tmp = __dataConverters.fromTag(value.getTags());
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
        final String _query = "DELETE FROM libraryTags";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LibraryTagResponse... tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs batch shares one transaction. If any row fails, setTransactionSuccessful
      // is never reached and endTransaction rolls back every row.
      __insertionAdapterOfLibraryTagResponse.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in finally after
    // endTransaction, even when the delete throws.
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
  public LiveData<LibraryTagResponse> getAll(final int page) {
    final String _sql = "SELECT * FROM libraryTags WHERE page=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The page is bound once when the LiveData is built, so getAll(3) keeps emitting the first row
    // with page 3, and watching another page needs a new call.
    _statement.bindLong(_argIndex, page);
    // Reruns on any write to libraryTags, including rows of other pages. It reuses _statement on
    // each run, so the statement is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"libraryTags"}, false, new Callable<LibraryTagResponse>() {
      @Override
      public LibraryTagResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final LibraryTagResponse _result;
          // No row for this page, or an empty table, gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            final List<LibraryTagModel> _tmpTags;
            _tmpTags = __dataConverters.toTag(_tmp);
            _result = new LibraryTagResponse(_tmpPrimaryId,_tmpPage,_tmpTags);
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
   * Reads once on the calling thread with no page filter, so it returns the first row of the whole
   * table whatever its page, or null when the table is empty.
   */
  @Override
  public LibraryTagResponse getTagSummaryList() {
    final String _sql = "SELECT * FROM libraryTags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final LibraryTagResponse _result;
      if(_cursor.moveToFirst()) {
        final int _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        final List<LibraryTagModel> _tmpTags;
        _tmpTags = __dataConverters.toTag(_tmp);
        _result = new LibraryTagResponse(_tmpPrimaryId,_tmpPage,_tmpTags);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released together with the cursor, since this statement serves a single read.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no outside converter classes are needed; this DAO builds its own
   * DataConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
