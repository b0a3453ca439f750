/*
 * Stores PostPaymentResponse values in post_payment_model: a nullable integer key plus five
 * nullable text fields. insert writes one or more responses in a single transaction with INSERT OR
 * REPLACE. deleteResponse clears the table in its own transaction. getAll returns LiveData holding
 * the first row and re-queries each time the table is invalidated. No type converters are
 * involved; every value maps straight onto an integer or text column.
 */
package com.fennevia.v2.monetisation.offerings.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsPostPaymentDao_Impl implements OfferingsPostPaymentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PostPaymentResponse> __insertionAdapterOfPostPaymentResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public OfferingsPostPaymentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostPaymentResponse = new EntityInsertionAdapter<PostPaymentResponse>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes: 1 is primaryId and 6 is status, so any column
        // change must be mirrored in bind and in the read in getAll.
        return "INSERT OR REPLACE INTO `post_payment_model` (`primaryId`,`id`,`orderId`,`rzOrderId`,`rzPaymentId`,`status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostPaymentResponse value) {
        // Every field, the key included, is nullable and is bound as SQL NULL when absent rather
        // than being skipped.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer key is bound as a long; getAll reads it back with getInt into an Integer.
          stmt.bindLong(1, value.getPrimaryId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderId());
        }
        if (value.getRzOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRzOrderId());
        }
        if (value.getRzPaymentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRzPaymentId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM post_payment_model";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because this DAO converts no field types.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PostPaymentResponse... response) {
    __db.assertNotSuspendingTransaction();
    // The varargs rows share one transaction; if one of them throws, endTransaction rolls back
    // every row of that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostPaymentResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it in finally, so a
    // failed delete still returns it for reuse.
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
  public LiveData<PostPaymentResponse> getAll() {
    // Reads every row but maps only the first, and with no ORDER BY the row picked is not defined
    // when several are stored.
    final String _sql = "SELECT * FROM post_payment_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only post_payment_model and re-runs call() off the main thread after
    // writes to that table, including the ones made by insert and deleteResponse here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"post_payment_model"}, false, new Callable<PostPaymentResponse>() {
      @Override
      public PostPaymentResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name and throw if a column is missing, so a schema
          // rename fails loudly here.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfRzOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "rzOrderId");
          final int _cursorIndexOfRzPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "rzPaymentId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final PostPaymentResponse _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            // The isNull check keeps a stored NULL key as null instead of reading it as 0.
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpRzOrderId;
            if (_cursor.isNull(_cursorIndexOfRzOrderId)) {
              _tmpRzOrderId = null;
            } else {
              _tmpRzOrderId = _cursor.getString(_cursorIndexOfRzOrderId);
            }
            final String _tmpRzPaymentId;
            if (_cursor.isNull(_cursorIndexOfRzPaymentId)) {
              _tmpRzPaymentId = null;
            } else {
              _tmpRzPaymentId = _cursor.getString(_cursorIndexOfRzPaymentId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // Positional constructor call: all five text fields are Strings, so a reordering would
            // compile yet swap values such as orderId and id.
            _result = new PostPaymentResponse(_tmpPrimaryId,_tmpId,_tmpOrderId,_tmpRzOrderId,_tmpRzPaymentId,_tmpStatus);
          } else {
            // An empty table emits null to observers.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the Callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
