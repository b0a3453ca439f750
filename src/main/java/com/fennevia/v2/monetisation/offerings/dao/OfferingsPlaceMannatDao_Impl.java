/*
 * Stores and reads back one row holding a numeric key and an optional message in the
 * mannat_post_call_model table. Inserts and a full-table delete run in their own transactions.
 * getAll returns LiveData that runs its SELECT again after any change to that table and emits the
 * first row, or null when the table is empty.
 */
package com.fennevia.v2.monetisation.offerings.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatPostCallResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsPlaceMannatDao_Impl implements OfferingsPlaceMannatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MannatPostCallResponse> __insertionAdapterOfMannatPostCallResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public OfferingsPlaceMannatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMannatPostCallResponse = new EntityInsertionAdapter<MannatPostCallResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a primaryId of 0 into NULL, so when primaryId is an integer primary key a
        // fresh object gets a key chosen by the database. OR REPLACE replaces a row with a
        // matching key.
        return "INSERT OR REPLACE INTO `mannat_post_call_model` (`primaryId`,`msg`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MannatPostCallResponse value) {
        // The key is a primitive and is always bound. Only the message can be NULL.
        stmt.bindLong(1, value.getPrimaryId());
        if (value.getMsg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsg());
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM mannat_post_call_model";
      }
    };
  }

  @Override
  public void insert(final MannatPostCallResponse... user) {
    __db.assertNotSuspendingTransaction();
    // All objects in one call are inserted together, and a failure on any of them rolls back the
    // whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMannatPostCallResponse.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is released in finally after endTransaction, so it returns for reuse even
    // if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResponse.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<MannatPostCallResponse> getAll() {
    final String _sql = "SELECT * FROM mannat_post_call_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again whenever this table is invalidated, and each result is emitted to
    // observers of the returned LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mannat_post_call_model"}, false, new Callable<MannatPostCallResponse>() {
      @SuppressWarnings("unchecked")
      @Override
      public MannatPostCallResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndex(_cursor, "msg");
          final MannatPostCallResponse _result;
          // Only the first row becomes an object. With no rows the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            _result = new MannatPostCallResponse(_tmpPrimaryId,_tmpMsg);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only once this callable is finalized, because every refresh
      // runs it again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This DAO uses no type converters, so the list of required converters is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
