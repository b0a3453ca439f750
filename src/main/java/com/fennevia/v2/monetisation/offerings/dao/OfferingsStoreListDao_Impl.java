/*
 * Stores a paged store-list response, made of its cards list and last-page flag, in
 * offerings_store_list_model and exposes the first stored row as LiveData. On write, cards are
 * flattened to one string by DataConverters.fromOfferingsStoreList; on read, toOfferingsStoreList
 * parses them back. The nullable Boolean flag is kept as a nullable integer column. insert and
 * deleteResponse each wrap their single statement in a transaction, and getAll queries again
 * whenever that table changes.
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
import com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListModel;
import com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsStoreListDao_Impl implements OfferingsStoreListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfferingsStoreListResponse> __insertionAdapterOfOfferingsStoreListResponse;

  /**
   * Shared by the insert binding and the read callback, so the cards format written is the one
   * parsed back.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public OfferingsStoreListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferingsStoreListResponse = new EntityInsertionAdapter<OfferingsStoreListResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a response built with id 0 is written
        // with a NULL primaryId instead of 0; any other id replaces a row that already has it.
        return "INSERT OR REPLACE INTO `offerings_store_list_model` (`primaryId`,`cards`,`isLastPage`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferingsStoreListResponse value) {
        // The id is a primitive here, so it is bound directly with no null check.
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp;
        _tmp = __dataConverters.fromOfferingsStoreList(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final Integer _tmp_1;
        // Three-state mapping for the flag: null becomes NULL, true becomes 1 and false becomes 0.
        if (value.isLastPage() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isLastPage() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offerings_store_list_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OfferingsStoreListResponse... response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the insert statement once per array element; an empty array just commits
      // an empty transaction.
      __insertionAdapterOfOfferingsStoreListResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and released in finally after endTransaction, so the shared
    // statement goes back for reuse whether or not the delete succeeds.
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
  public LiveData<OfferingsStoreListResponse> getAll() {
    final String _sql = "SELECT * FROM offerings_store_list_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The watched table name must match the one queried, or inserts and deletes would not push a
    // fresh value to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_store_list_model"}, false, new Callable<OfferingsStoreListResponse>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public OfferingsStoreListResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
          final int _cursorIndexOfIsLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastPage");
          final OfferingsStoreListResponse _result;
          // Only the first row becomes the result; with no rows, observers receive null.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            // Read without a null check, matching the primitive int the model constructor takes.
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCards)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCards);
            }
            final List<OfferingsStoreListModel> _tmpCards;
            _tmpCards = __dataConverters.toOfferingsStoreList(_tmp);
            final Boolean _tmpIsLastPage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsLastPage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLastPage);
            }
            if (_tmp_1 == null) {
              _tmpIsLastPage = null;
            } else {
              // Any nonzero stored value reads as true, so 1 gives true and 0 gives false; a NULL
              // column gives a null Boolean, not false.
              _tmpIsLastPage = _tmp_1 != 0;
            }
            _result = new OfferingsStoreListResponse(_tmpPrimaryId,_tmpCards,_tmpIsLastPage);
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
   * Returns an empty list, since the DataConverters used here is created by this class itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
