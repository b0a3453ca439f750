/*
 * Stores pooja store-list responses in offerings_pooja_store_list_model as an int key, the card
 * list as converted text and a nullable last-page flag. insert writes rows with INSERT OR REPLACE
 * inside one transaction. deleteResponse empties the table. getAll exposes the first stored row as
 * LiveData that refreshes when the table changes.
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

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListItemModel;
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsPoojaStoreListDao_Impl implements OfferingsPoojaStoreListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfferingsPoojaStoreListResponse> __insertionAdapterOfOfferingsPoojaStoreListResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  private final DataConverters __dataConverters = new DataConverters();

  public OfferingsPoojaStoreListDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferingsPoojaStoreListResponse = new EntityInsertionAdapter<OfferingsPoojaStoreListResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a primaryId of 0 into NULL, so 0 never collides with an existing key.
        // For example, primaryId 0 is stored as NULL, while primaryId 7 is stored as 7 and
        // replaces any row already keyed 7.
        return "INSERT OR REPLACE INTO `offerings_pooja_store_list_model` (`primaryId`,`cards`,`isLastPage`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferingsPoojaStoreListResponse value) {
        // primaryId is a plain int bound with no null check; the 0 case is handled by the nullif
        // in the SQL.
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp = __dataConverters.fromOfferingsPoojaStoreList(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null stays
        // NULL, so all three states survive a round trip.
        final Integer _tmp_1;
        final Boolean _tmp_2 = value.isLastPage();
        if (_tmp_2 == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp_2 ? 1 : 0;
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
        final String _query = "DELETE FROM offerings_pooja_store_list_model";
        return _query;
      }
    };
  }

  /**
   * Returns no classes because the DataConverters in use is built by this DAO itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final OfferingsPoojaStoreListResponse... response) {
    __db.assertNotSuspendingTransaction();
    // Every row of one call commits together or, if any insert throws, none does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferingsPoojaStoreListResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The shared delete statement is released in finally even when the delete throws, so it stays
    // reusable.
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
  public LiveData<OfferingsPoojaStoreListResponse> getAll() {
    final String _sql = "SELECT * FROM offerings_pooja_store_list_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the read off the main thread whenever this table is invalidated while the LiveData
    // is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_pooja_store_list_model"}, false, new Callable<OfferingsPoojaStoreListResponse>() {
      @Override
      public OfferingsPoojaStoreListResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
          final int _cursorIndexOfIsLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastPage");
          final OfferingsPoojaStoreListResponse _result;
          // Only the first row is mapped, and without ORDER BY which row that is stays undefined;
          // an empty table yields null.
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final List<OfferingsPoojaStoreListItemModel> _tmpCards;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCards)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCards);
            }
            // A NULL cards column passes null to the converter, which decides what list, if any,
            // comes back.
            _tmpCards = __dataConverters.toOfferingsPoojaStoreList(_tmp);
            final Boolean _tmpIsLastPage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsLastPage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLastPage);
            }
            // Any non-zero stored value reads back as true and NULL reads back as null; for
            // example 1 gives true and 0 gives false.
            _tmpIsLastPage = _tmp_1 == null ? null : _tmp_1 != 0;
            _result = new OfferingsPoojaStoreListResponse(_tmpPrimaryId,_tmpCards,_tmpIsLastPage);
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
        // Returns the pooled query once the Callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
