/*
 * Caches one reorder-card response, a list of reorder cards, in the offerings_reorder_card_model
 * table. insert stores each response's nullable id and its card list converted to a string, all in
 * one transaction; deleteResponse clears the table; getAll returns LiveData that rebuilds a
 * response from the first row whenever the table changes. The nullable Long id differs from the
 * other tables: the insert has no nullif, so an id of 0 is kept as 0. DataConverters handles the
 * card list on both write and read.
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
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderModel;
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsReorderCardDao_Impl implements OfferingsReorderCardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfferingsPoojaReorderResponse> __insertionAdapterOfOfferingsPoojaReorderResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  private final DataConverters __dataConverters = new DataConverters();

  public OfferingsReorderCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferingsPoojaReorderResponse = new EntityInsertionAdapter<OfferingsPoojaReorderResponse>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given with no nullif, so a null id is written as NULL and an id of 0
        // is written as 0; OR REPLACE overwrites a row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `offerings_reorder_card_model` (`primaryId`,`cards`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferingsPoojaReorderResponse value) {
        // The id is a nullable Long, so a null id has to be bound as NULL explicitly instead of
        // being unboxed into bindLong.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimaryId());
        }
        final String _tmp;
        // A null from fromOfferingsPoojaReorder is stored as NULL, otherwise the converted text
        // goes into the cards column.
        _tmp = __dataConverters.fromOfferingsPoojaReorder(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // A single compiled DELETE reused through acquire and release instead of being prepared on
    // each call.
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offerings_reorder_card_model";
        return _query;
      }
    };
  }

  /**
   * Empty because the DataConverters field is instantiated here rather than passed in.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final OfferingsPoojaReorderResponse... response) {
    // One transaction covers every response in the call, so if any insert throws, none are
    // committed; an empty call commits an empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferingsPoojaReorderResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // Released in the finally block after endTransaction so the shared statement goes back for
    // reuse even when the delete throws.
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
  public LiveData<OfferingsPoojaReorderResponse> getAll() {
    final String _sql = "SELECT * FROM offerings_reorder_card_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs this callable after each invalidation of offerings_reorder_card_model,
    // so observers see each new write.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_reorder_card_model"}, false, new Callable<OfferingsPoojaReorderResponse>() {
      @Override
      public OfferingsPoojaReorderResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
          final int _cursorIndexOfCards = CursorUtil.getColumnIndex(_cursor, "cards");
          final OfferingsPoojaReorderResponse _result;
          // Only the first row is used; with no rows the emitted value is null.
          if (_cursor.moveToFirst()) {
            final Long _tmpPrimaryId;
            // A NULL id column reads back as a null Long, matching the NULL the insert writes for
            // a null id.
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
            }
            final List<OfferingsPoojaReorderModel> _tmpCards;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCards)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCards);
            }
            _tmpCards = __dataConverters.toOfferingsPoojaReorder(_tmp);
            _result = new OfferingsPoojaReorderResponse(_tmpPrimaryId,_tmpCards);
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
        // Gives the pooled query object back once this callable is finalized; every re-run uses it
        // until then.
        _statement.release();
      }
    });
  }
}
