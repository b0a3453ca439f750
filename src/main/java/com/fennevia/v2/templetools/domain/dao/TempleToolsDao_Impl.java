/*
 * Stores and reads temple tool category responses in the temple_tools table, turning the
 * categories list and the info object into strings through TempleToolDataConverters on write and
 * parsing them back on read. The constructor builds an insert adapter and a shared delete
 * statement bound to the given database. insert and deleteAll each run inside their own
 * transaction. getAll returns LiveData that re-runs its query whenever temple_tools is invalidated
 * and yields only the first row.
 */
package com.fennevia.v2.templetools.domain.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.templetools.data.TempleToolDataConverters;
import com.fennevia.v2.templetools.data.model.Category;
import com.fennevia.v2.templetools.data.model.TempleToolCategoryResponse;
import com.fennevia.v2.templetools.data.model.ToolCategoryInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TempleToolsDao_Impl implements TempleToolsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TempleToolCategoryResponse> __insertionAdapterOfTempleToolCategoryResponse;

  // One converter instance handles both directions, so the strings written by bind are the ones
  // parsed back in getAll.
  private final TempleToolDataConverters __templeToolDataConverters = new TempleToolDataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TempleToolsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempleToolCategoryResponse = new EntityInsertionAdapter<TempleToolCategoryResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a primaryId of 0 into NULL (0 is bound as NULL, 5 stays 5), and INSERT OR
        // REPLACE overwrites a row whose key already exists instead of failing.
        return "INSERT OR REPLACE INTO `temple_tools` (`primaryId`,`categories`,`info`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          final TempleToolCategoryResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp = __templeToolDataConverters.fromTempleToolCategory(value.getCategories());
        // The converter may return null, so the column is bound as SQL NULL rather than passed to
        // bindString.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __templeToolDataConverters.fromToolCategoryInfo(value.getInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM temple_tools";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TempleToolCategoryResponse... categoriesResponse) {
    __db.assertNotSuspendingTransaction();
    // Every row of the varargs array goes in under one transaction; if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTempleToolCategoryResponse.insert(categoriesResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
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
  public LiveData<TempleToolCategoryResponse> getAll() {
    final String _sql = "SELECT * FROM temple_tools";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing temple_tools means any insert or deleteAll makes active observers re-run the
    // callable below; false marks the query as not needing a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"temple_tools"}, false, new Callable<TempleToolCategoryResponse>() {
      @Override
      public TempleToolCategoryResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final TempleToolCategoryResponse _result;
          // Only the first row is mapped; an empty table emits null, so observers must handle a
          // missing value.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final List<Category> _tmpCategories;
            final String _tmp;
            // A NULL column reaches the converter as null, mirroring how bind stores a null
            // converter result.
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __templeToolDataConverters.toTempleToolCategory(_tmp);
            final ToolCategoryInfo _tmpInfo;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInfo);
            }
            _tmpInfo = __templeToolDataConverters.toToolCategoryInfo(_tmp_1);
            _result = new TempleToolCategoryResponse(_tmpPrimaryId,_tmpCategories,_tmpInfo);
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

  // Returns an empty list: this DAO needs no converter instances supplied from outside, since it
  // creates its own.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
