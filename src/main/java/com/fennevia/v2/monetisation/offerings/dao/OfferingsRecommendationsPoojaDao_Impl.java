/*
 * Caches one pooja recommendations response, a product list, in the
 * offerings_pooja_recommendations_model table. insert converts each response's product list to a
 * string with DataConverters and writes all given responses inside one transaction; deleteResponse
 * empties the table; getAll exposes LiveData that rebuilds a response from the first row every
 * time the table changes. The same converter instance serves both directions, so
 * fromOfferingsProduct and toOfferingsProduct must share one string format.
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
import com.fennevia.v2.monetisation.offerings.model.recommendations.PoojaRecommendationsResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsRecommendationsPoojaDao_Impl implements OfferingsRecommendationsPoojaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PoojaRecommendationsResponse> __insertionAdapterOfPoojaRecommendationsResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  private final DataConverters __dataConverters = new DataConverters();

  public OfferingsRecommendationsPoojaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoojaRecommendationsResponse = new EntityInsertionAdapter<PoojaRecommendationsResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a bound id of 0 to NULL so 0 is never stored as the id; any other id, e.g.
        // 3, is written as given and OR REPLACE swaps out a row that conflicts with it on a unique
        // key.
        return "INSERT OR REPLACE INTO `offerings_pooja_recommendations_model` (`primaryId`,`productList`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PoojaRecommendationsResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp;
        // If the converter returns null the column gets NULL, otherwise the converted text.
        _tmp = __dataConverters.fromOfferingsProduct(value.getProductList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // A single compiled DELETE shared across calls; callers must acquire it before use and release
    // it after.
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offerings_pooja_recommendations_model";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because this class builds its own DataConverters field instead of having
   * one supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PoojaRecommendationsResponse... response) {
    // Writes all given responses in one transaction: if any insert throws, the success mark is
    // never set and endTransaction keeps none of them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoojaRecommendationsResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction begins and given back in the finally block after it ends, so
    // the statement is released whether or not the delete succeeds.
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
  public LiveData<PoojaRecommendationsResponse> getAll() {
    final String _sql = "SELECT * FROM offerings_pooja_recommendations_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData listens for invalidation of offerings_pooja_recommendations_model and re-runs
    // the query after each change; false means no transaction is opened around the read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_pooja_recommendations_model"}, false, new Callable<PoojaRecommendationsResponse>() {
      @Override
      public PoojaRecommendationsResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
          final int _cursorIndexOfProductList = CursorUtil.getColumnIndex(_cursor, "productList");
          final PoojaRecommendationsResponse _result;
          // Reads just the first row; an empty table gives a null value to observers.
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
            // The stored text, or null for a NULL column, is parsed back into the product list by
            // the same converter used on insert.
            _tmpProductList = __dataConverters.toOfferingsProduct(_tmp);
            _result = new PoojaRecommendationsResponse(_tmpPrimaryId,_tmpProductList);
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
        // Returns the pooled query object when this callable is finalized; until then each re-run
        // reuses it.
        _statement.release();
      }
    });
  }
}
