/*
 * Stores and reads the feed record in the Room table `feed`. insert writes HomeResponse rows
 * inside a transaction, deleteAll empties the table, and getAll and getFeedList both read back
 * only the first row. The heading and card list are stored as strings: the shared DataConverters
 * turns them into text on write and back into objects on read. getAll returns a LiveData that
 * reruns its query whenever the feed table changes, while getFeedList runs once on the calling
 * thread.
 */
package com.fennevia.v2.home.base.dao;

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
import com.fennevia.v2.home.base.model.Heading;
import com.fennevia.v2.home.base.model.HomeModel;
import com.fennevia.v2.home.base.model.HomeResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeModelDao_Impl implements HomeModelDao {
  /**
   * Database passed in by the caller; every query, transaction and change notification in this
   * class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for each insert call; its bind step fills the three columns in the order the INSERT
   * lists them.
   */
  private final EntityInsertionAdapter<HomeResponse> __insertionAdapterOfHomeResponse;

  /**
   * One converter instance is shared by the write path and both read paths, so a heading or card
   * list written here is read back with the same conversion.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Holds one compiled DELETE statement that deleteAll borrows and gives back on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomeModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeResponse = new EntityInsertionAdapter<HomeResponse>(__db) {
      @Override
      public String createQuery() {
        // A primaryId of 0 is bound as is, but nullif stores it as NULL instead. OR REPLACE makes
        // a row whose key clashes with an existing one replace that row rather than fail.
        return "INSERT OR REPLACE INTO `feed` (`primaryId`,`heading`,`cards`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp;
        // A converter result of null is written as SQL NULL rather than passed to bindString, and
        // the read paths turn a NULL column back into null before converting.
        _tmp = __dataConverters.fromHeading(value.getHeading());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverters.fromHomeCard(value.getCards());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    // The statement is compiled on first use and reused afterwards, as long as no other call holds
    // it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HomeResponse... justFeed) {
    // Fails if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in the varargs array go in within one transaction, so either every row is stored
      // or none is. An empty array commits an empty transaction.
      __insertionAdapterOfHomeResponse.insert(justFeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens, and the finally block gives it back
    // only after the transaction has ended, so it is returned even when the delete throws.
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
  public LiveData<HomeResponse> getAll() {
    final String _sql = "SELECT * FROM feed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the "feed" table and calls this Callable again whenever that table is
    // invalidated, so observers get a fresh HomeResponse after each insert or deleteAll.
    return __db.getInvalidationTracker().createLiveData(new String[] {"feed"}, false, new Callable<HomeResponse>() {
      @Override
      public HomeResponse call() throws Exception {
        // Column indexes are looked up by name, so a table missing any of the three columns makes
        // the read throw instead of returning wrong data.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
          final HomeResponse _result;
          // Only the first row is turned into a HomeResponse; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final Heading _tmpHeading;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHeading);
            }
            _tmpHeading = __dataConverters.toHeading(_tmp);
            final List<HomeModel> _tmpCards;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCards)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCards);
            }
            _tmpCards = __dataConverters.toHomeCard(_tmp_1);
            _result = new HomeResponse(_tmpPrimaryId,_tmpHeading,_tmpCards);
          } else {
            // An empty table gives null, so observers must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared by every run of the Callable, so it is released only when the
      // Callable itself is finalized, not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public HomeResponse getFeedList() {
    final String _sql = "SELECT * FROM feed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // This query runs on the calling thread and returns one snapshot, unlike getAll, which updates
    // over time.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
      final HomeResponse _result;
      if (_cursor.moveToFirst()) {
        final int _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final Heading _tmpHeading;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHeading);
        }
        _tmpHeading = __dataConverters.toHeading(_tmp);
        final List<HomeModel> _tmpCards;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCards)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCards);
        }
        _tmpCards = __dataConverters.toHomeCard(_tmp_1);
        _result = new HomeResponse(_tmpPrimaryId,_tmpHeading,_tmpCards);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query object is used once, so it is released right after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO declares no converter classes that the database must supply;
   * its DataConverters is created here directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
