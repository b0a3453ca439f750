/*
 * Saves and reads back one feed store list response in the offerings_feed_store_list_model table,
 * with its card list stored as a single converted text column. Writes go through a reusable insert
 * adapter and a shared delete statement, each run in its own transaction. getAll wraps a SELECT in
 * LiveData that runs the query again whenever this table changes. All three paths use the one
 * RoomDatabase passed to the constructor.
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

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.Card;
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.OfferingsFeedStoreListResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsFeedStoreListDao_Impl implements OfferingsFeedStoreListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfferingsFeedStoreListResponse> __insertionAdapterOfOfferingsFeedStoreListResponse;

  /**
   * One converter instance works both ways: it turns the card list into text when binding and
   * turns text back into a card list when reading.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public OfferingsFeedStoreListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferingsFeedStoreListResponse = new EntityInsertionAdapter<OfferingsFeedStoreListResponse>(__db) {
      @Override
      public String createQuery() {
        // A primaryId of 0 is bound as NULL through nullif, so when primaryId is an integer
        // primary key an object still holding 0 gets a key chosen by the database. OR REPLACE
        // overwrites any row whose key already matches.
        return "INSERT OR REPLACE INTO `offerings_feed_store_list_model` (`primaryId`,`cards`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferingsFeedStoreListResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        // The whole card list becomes one text value. If the converter returns null, the column is
        // stored as NULL.
        final String _tmp = __dataConverters.fromOfferingsFeedStoreList(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM offerings_feed_store_list_model";
      }
    };
  }

  @Override
  public void insert(final OfferingsFeedStoreListResponse... user) {
    __db.assertNotSuspendingTransaction();
    // Every passed response is written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferingsFeedStoreListResponse.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed here and handed back in finally after the transaction ends,
    // so it returns to reuse even when the delete throws.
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
  public LiveData<OfferingsFeedStoreListResponse> getAll() {
    final String _sql = "SELECT * FROM offerings_feed_store_list_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData becomes active and again each time a write invalidates
    // this table. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_feed_store_list_model"}, false, new Callable<OfferingsFeedStoreListResponse>() {
      @SuppressWarnings("unchecked")
      @Override
      public OfferingsFeedStoreListResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
          final int _cursorIndexOfCards = CursorUtil.getColumnIndex(_cursor, "cards");
          final OfferingsFeedStoreListResponse _result;
          // Only the first row is read. An empty table makes the LiveData emit null.
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final List<Card> _tmpCards;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCards)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCards);
            }
            _tmpCards = __dataConverters.toOfferingsFeedStoreList(_tmp);
            _result = new OfferingsFeedStoreListResponse(_tmpPrimaryId,_tmpCards);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run of call reuses the pooled query, so it goes back to the pool only when this
      // callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No converters are supplied from outside, because DataConverters is created directly in a
   * field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
