/*
 * Caches one product-list response in the offerings_product_list_model table and hands it back as
 * observable data. insert turns each response's card list and metadata into strings and its
 * nullable last-page flag into 1, 0 or NULL, then writes all rows in one transaction.
 * deleteResponse empties the table, and getAll rebuilds a response from the first row each time
 * the table changes. Writes and reads share one DataConverters instance, so the strings its
 * from-methods produce must be what its to-methods parse back.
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
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel;
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse;
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsProductListDao_Impl implements OfferingsProductListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfferingsProductListResponse> __insertionAdapterOfOfferingsProductListResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  /**
   * Used by both the insertion adapter and the read callable, so the write and read conversions
   * always go through the same converter object.
   */
  private final DataConverters __dataConverters = new DataConverters();

  public OfferingsProductListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferingsProductListResponse = new EntityInsertionAdapter<OfferingsProductListResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so 0 is never written as the id; any other id,
        // e.g. 7, is written as given, and OR REPLACE lets it overwrite a row it conflicts with on
        // a unique key.
        return "INSERT OR REPLACE INTO `offerings_product_list_model` (`primaryId`,`cards`,`productMetaData`,`isLastPage`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferingsProductListResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp;
        // The converter result decides between a NULL column and a text column, so a null from the
        // converter is stored as NULL rather than as a string.
        _tmp = __dataConverters.fromOfferingsProductList(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverters.fromOfferingsProductMetaData(value.getProductMetaData());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final Integer _tmp_2;
        // The flag is three-valued: null is stored as NULL, true as 1 and false as 0, so the read
        // side can restore a null flag as null.
        if (value.isLastPage() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = (value.isLastPage() ? 1 : 0);
        }
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
      }
    };
    // One compiled DELETE is kept and handed out through acquire and release instead of being
    // prepared again on every call.
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offerings_product_list_model";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because this class creates its own DataConverters field rather than
   * receiving converter instances.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final OfferingsProductListResponse... response) {
    // All responses passed in go into one transaction, so if one insert throws, endTransaction
    // runs without the success mark and none of them is kept; an empty call commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferingsProductListResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in the finally block after
    // endTransaction, so it is returned for reuse even if the delete fails.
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
  public LiveData<OfferingsProductListResponse> getAll() {
    final String _sql = "SELECT * FROM offerings_product_list_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the callable whenever offerings_product_list_model is invalidated by a
    // write; false means the query itself is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_product_list_model"}, false, new Callable<OfferingsProductListResponse>() {
      @Override
      public OfferingsProductListResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
          final int _cursorIndexOfCards = CursorUtil.getColumnIndex(_cursor, "cards");
          final int _cursorIndexOfProductMetaData = CursorUtil.getColumnIndex(_cursor, "productMetaData");
          final int _cursorIndexOfIsLastPage = CursorUtil.getColumnIndex(_cursor, "isLastPage");
          final OfferingsProductListResponse _result;
          // Only the first row is read, so extra rows are ignored, and an empty table makes the
          // LiveData emit null.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final List<OfferingsProductListModel> _tmpCards;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCards)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCards);
            }
            _tmpCards = __dataConverters.toOfferingsProductList(_tmp);
            final ProductMetaData _tmpProductMetaData;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProductMetaData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProductMetaData);
            }
            _tmpProductMetaData = __dataConverters.toOfferingsProductMetaData(_tmp_1);
            final Boolean _tmpIsLastPage;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsLastPage)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastPage);
            }
            // Any non-zero stored value reads back as true, e.g. 1 gives true, 0 gives false and
            // NULL gives null.
            _tmpIsLastPage = _tmp_2 == null ? null : _tmp_2 != 0;
            _result = new OfferingsProductListResponse(_tmpPrimaryId,_tmpCards,_tmpProductMetaData,_tmpIsLastPage);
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
        // Returns the query object to its pool once this callable is finalized, since the same
        // query is reused on every re-run until then.
        _statement.release();
      }
    });
  }
}
