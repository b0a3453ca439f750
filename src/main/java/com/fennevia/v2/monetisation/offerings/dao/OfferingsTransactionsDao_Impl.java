/*
 * Saves a transactions response, with its order list, content object and last-page flag, in
 * offerings_transactions_model and serves the first row back as LiveData. On write, the orders and
 * content are each serialised to a string column through a matching pair of DataConverters
 * methods; on read, they are parsed back by the reverse method. The nullable Boolean is stored as
 * 1, 0 or NULL. Inserts and the full-table delete run in their own transactions, and getAll
 * queries again on every change to that table.
 */
package com.fennevia.v2.monetisation.offerings.dao;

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
import com.fennevia.v2.monetisation.offerings.model.transactions.Content;
import com.fennevia.v2.monetisation.offerings.model.transactions.OfferingsTransactionsResponse;
import com.fennevia.v2.monetisation.offerings.model.transactions.Order;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsTransactionsDao_Impl implements OfferingsTransactionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfferingsTransactionsResponse> __insertionAdapterOfOfferingsTransactionsResponse;

  /**
   * One instance handles both orders and content in both directions, so a change to any converter
   * format affects rows already stored.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public OfferingsTransactionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferingsTransactionsResponse = new EntityInsertionAdapter<OfferingsTransactionsResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of 0 for the id column; an id of 7, for example, is
        // kept as 7 and replaces any existing row with id 7.
        return "INSERT OR REPLACE INTO `offerings_transactions_model` (`primaryId`,`orders`,`content`,`lastPage`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferingsTransactionsResponse value) {
        // Bound without a null check because the model exposes a primitive id.
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp;
        // Orders become one string column; a null string from the converter is stored as NULL.
        _tmp = __dataConverters.fromOfferingsOrder(value.getOrders());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        // Content is serialised on its own into the third column, independent of the orders list.
        _tmp_1 = __dataConverters.fromContent(value.getContent());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final Integer _tmp_2;
        // A null flag stays NULL in the table; otherwise true is stored as 1 and false as 0.
        if (value.getLastPage() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getLastPage() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offerings_transactions_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OfferingsTransactionsResponse... response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every varargs element is inserted in the same transaction, so a failure part way leaves
      // none of them written.
      __insertionAdapterOfOfferingsTransactionsResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, after the transaction ends, so a failing delete
    // still returns it for reuse.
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
  public LiveData<OfferingsTransactionsResponse> getAll() {
    final String _sql = "SELECT * FROM offerings_transactions_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes offerings_transactions_model, so each insert or delete there makes observers
    // receive a freshly queried value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_transactions_model"}, false, new Callable<OfferingsTransactionsResponse>() {
      @Override
      public void finalize() {
        // The query object is acquired once outside call and released only when this callable is
        // garbage-collected, because every re-run reuses it.
        _statement.release();
      }

      @Override
      public OfferingsTransactionsResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "orders");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPage");
          final OfferingsTransactionsResponse _result;
          // Reads just the first row; an empty table yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOrders)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrders);
            }
            final List<Order> _tmpOrders;
            // Rebuilds the order list from the stored text, which may be null when the column is
            // NULL.
            _tmpOrders = __dataConverters.toOfferingsOrder(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfContent);
            }
            final Content _tmpContent;
            // Content is parsed separately from orders, so one column being NULL does not affect
            // the other.
            _tmpContent = __dataConverters.toContent(_tmp_1);
            final Boolean _tmpLastPage;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastPage)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfLastPage);
            }
            if (_tmp_2 == null) {
              _tmpLastPage = null;
            } else {
              // Nonzero reads as true, so a stored 1 gives true and 0 gives false; NULL stays a
              // null Boolean.
              _tmpLastPage = _tmp_2 != 0;
            }
            _result = new OfferingsTransactionsResponse(_tmpPrimaryId,_tmpOrders,_tmpContent,_tmpLastPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Empty list: no converters are requested from the database, as this class creates its own.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
