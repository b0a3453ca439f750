/*
 * Caches one services response, a list of services, in the offerings_services_list_model table.
 * insert converts each response's services list to a string through DataConverters and writes all
 * given responses in a single transaction; deleteResponse removes all rows; getAll returns
 * LiveData that rebuilds a response from the first row every time the table changes. Because one
 * converter instance handles both directions, fromOfferingsServices and toOfferingsServices must
 * agree on the stored string format.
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
import com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesModel;
import com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsServicesDao_Impl implements OfferingsServicesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfferingsServicesResponse> __insertionAdapterOfOfferingsServicesResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  private final DataConverters __dataConverters = new DataConverters();

  public OfferingsServicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferingsServicesResponse = new EntityInsertionAdapter<OfferingsServicesResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so 0 is never written as the id; other ids go in
        // as given, and OR REPLACE replaces a row they conflict with on a unique key.
        return "INSERT OR REPLACE INTO `offerings_services_list_model` (`primaryId`,`offeringsServicesModel`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferingsServicesResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp;
        // When the converter yields null the column is bound to NULL; any other result is stored
        // as text.
        _tmp = __dataConverters.fromOfferingsServices(value.getOfferingsServicesModel());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // One compiled DELETE shared across calls, which must be acquired before use and released
    // afterwards.
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offerings_services_list_model";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list since this class creates its DataConverters field itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final OfferingsServicesResponse... response) {
    // Every response in the call goes into the same transaction; an exception from any insert
    // skips the success mark, so endTransaction commits none of them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferingsServicesResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // Acquired ahead of the transaction and released in the finally block after endTransaction, so
    // a failing delete still frees the statement.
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
  public LiveData<OfferingsServicesResponse> getAll() {
    final String _sql = "SELECT * FROM offerings_services_list_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Writes to offerings_services_list_model invalidate it and cause this callable to run again
    // for active observers; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_services_list_model"}, false, new Callable<OfferingsServicesResponse>() {
      @Override
      public OfferingsServicesResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
          final int _cursorIndexOfOfferingsServicesModel = CursorUtil.getColumnIndex(_cursor, "offeringsServicesModel");
          final OfferingsServicesResponse _result;
          // Builds a response from the first row only; an empty table emits null to observers.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final List<OfferingsServicesModel> _tmpOfferingsServicesModel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOfferingsServicesModel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOfferingsServicesModel);
            }
            // The stored text, or null for a NULL column, is turned back into the services list by
            // the converter that wrote it.
            _tmpOfferingsServicesModel = __dataConverters.toOfferingsServices(_tmp);
            _result = new OfferingsServicesResponse(_tmpPrimaryId,_tmpOfferingsServicesModel);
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
        // Releases the pooled query object when this callable is finalized, after its last re-run.
        _statement.release();
      }
    });
  }
}
