/*
 * Saves and reads place-order responses in the Room table place_order_model. The constructor
 * builds two reusable statements on the shared RoomDatabase: an insert-or-replace adapter that
 * binds each PlaceOrderResponse field, and a delete-all statement. insert and deleteResponse run
 * their statement in a transaction on the calling thread. getAll returns LiveData that reruns its
 * query whenever the table changes and maps only the first row. PaymentInfo is stored as a String
 * column and converted in both directions by one DataConverters instance.
 */
package com.fennevia.v2.payment.domain.dao;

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
import com.fennevia.v2.payment.data.model.placeOrder.PaymentInfo;
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsPlaceOrderDao_Impl implements OfferingsPlaceOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaceOrderResponse> __insertionAdapterOfPlaceOrderResponse;

  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public OfferingsPlaceOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaceOrderResponse = new EntityInsertionAdapter<PlaceOrderResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a primaryId of 0 as NULL, so such an object carries no key of its
        // own. A primaryId of 7 is kept as 7, and through OR REPLACE it overwrites any row that
        // already has key 7.
        return "INSERT OR REPLACE INTO `place_order_model` (`primaryId`,`bookingId`,`orderId`,`paymentInfo`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceOrderResponse value) {
        // Indexes start at 1 and follow the INSERT column order. Nullable fields bind NULL
        // explicitly, because unboxing a null bookingId for bindLong would throw.
        stmt.bindLong(1, value.getPrimaryId());
        if (value.getBookingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBookingId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderId());
        }
        final String _tmp;
        // The converter gives the String form of PaymentInfo. A null result is stored as SQL NULL,
        // and getAll reads that back as a null String before converting it.
        _tmp = __dataConverters.toPaymentInfo(value.getPaymentInfo());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM place_order_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlaceOrderResponse... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All models are written in array order within one transaction. If any insert throws, the
      // endTransaction in finally rolls back the earlier ones as well.
      __insertionAdapterOfPlaceOrderResponse.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // closes. It therefore goes back for reuse even when the delete fails.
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
  public LiveData<PlaceOrderResponse> getAll() {
    final String _sql = "SELECT * FROM place_order_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching place_order_model makes Room rerun call after each change to that table while the
    // LiveData is observed. Passing false runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"place_order_model"}, false, new Callable<PlaceOrderResponse>() {
      @Override
      public PlaceOrderResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfPaymentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentInfo");
          final PlaceOrderResponse _result;
          // Only the first row becomes the result, and later rows are ignored. An empty table
          // yields null, so observers receive null values.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final Integer _tmpBookingId;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId);
            }
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPaymentInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPaymentInfo);
            }
            final PaymentInfo _tmpPaymentInfo;
            _tmpPaymentInfo = __dataConverters.fromPaymentInfo(_tmp);
            _result = new PlaceOrderResponse(_tmpPrimaryId,_tmpBookingId,_tmpOrderId,_tmpPaymentInfo);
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
        // Every rerun of call uses the same query object, so it is released only when this
        // callable is finalized.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
