/*
 * Caches one recommendations response, a product list, in the offerings_recommendations_model
 * table. insert turns each response's product list into a string through DataConverters and writes
 * all given responses in one transaction; deleteResponse removes every row; getAll returns
 * LiveData that re-reads the first row whenever the table changes. The write path's
 * fromOfferingsProduct and the read path's toOfferingsProduct use the same converter instance and
 * must agree on the string format.
 */
package com.fennevia.v2.monetisation.offerings.dao;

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
import com.fennevia.v2.monetisation.offerings.model.productList.Product;
import com.fennevia.v2.monetisation.offerings.model.recommendations.RecommendationsResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsRecommendationsDao_Impl implements OfferingsRecommendationsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecommendationsResponse> __insertionAdapterOfRecommendationsResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  private final DataConverters __dataConverters = new DataConverters();

  public OfferingsRecommendationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecommendationsResponse = new EntityInsertionAdapter<RecommendationsResponse>(__db) {
      @Override
      public String createQuery() {
        // A bound id of 0 becomes NULL through nullif, so 0 is never stored as the id; other ids
        // are written as given and OR REPLACE overwrites a row they conflict with on a unique key.
        return "INSERT OR REPLACE INTO `offerings_recommendations_model` (`primaryId`,`productList`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendationsResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp;
        // A null string from the converter is bound as NULL; otherwise the list is stored as text
        // in the productList column.
        _tmp = __dataConverters.fromOfferingsProduct(value.getProductList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // Kept as one reusable compiled DELETE; each call must acquire it and release it afterwards.
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offerings_recommendations_model";
        return _query;
      }
    };
  }

  /**
   * Empty because the DataConverters field is created by this class itself rather than supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RecommendationsResponse... response) {
    // Every response in the call shares one transaction, so a failure partway leaves none of them
    // stored, since endTransaction runs without the success mark.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendationsResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the finally block after it ends, so a
    // failing delete still returns the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResponse.acquire();
    __db.beginTransaction();
    try {
      // runs the DELETE statement
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<RecommendationsResponse> getAll() {
    final String _sql = "SELECT * FROM offerings_recommendations_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each write to offerings_recommendations_model invalidates the table and makes the LiveData
    // run this callable again on its own.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_recommendations_model"}, false, new Callable<RecommendationsResponse>() {
      @Override
      public RecommendationsResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
          final int _cursorIndexOfProductList = CursorUtil.getColumnIndex(_cursor, "productList");
          final RecommendationsResponse _result;
          // Only the first row becomes a response; with no rows the LiveData emits null rather
          // than an empty list.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final List<Product> _tmpProductList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProductList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductList);
            }
            // A NULL column reaches the converter as null, so what an empty stored list becomes on
            // read is up to the converter.
            _tmpProductList = __dataConverters.toOfferingsProduct(_tmp);
            _result = new RecommendationsResponse(_tmpPrimaryId,_tmpProductList);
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
        // Frees the query object when this callable is finalized, since every re-run reuses it
        // until then.
        _statement.release();
      }
    });
  }
}
