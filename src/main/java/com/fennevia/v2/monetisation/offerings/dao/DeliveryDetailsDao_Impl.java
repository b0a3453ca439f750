/*
 * Keeps pooja delivery status in the pooja_delivery_update_list_model table of the given Room
 * database and exposes it as an observable value. Each entity's partner name, tracking id and list
 * of tracking entries are written with replace-on-conflict. The list is stored as one string made
 * by DataConverters. deleteResponse clears the table. getAll re-reads the table after every
 * committed change and delivers the first row as a PoojaDeliveryStatusResponse, or null when the
 * table is empty.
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
import com.fennevia.v2.monetisation.offerings.model.orderStatus.PoojaDeliveryStatusResponse;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.TrackingDeliveryData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeliveryDetailsDao_Impl implements DeliveryDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PoojaDeliveryStatusResponse> __insertionAdapterOfPoojaDeliveryStatusResponse;

  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public DeliveryDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoojaDeliveryStatusResponse = new EntityInsertionAdapter<PoojaDeliveryStatusResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a primaryId of 0 into NULL before it reaches the table, so an entity
        // whose id is still 0 is never stored under key 0. Any other id is kept and, with OR
        // REPLACE, overwrites the row that already has it: id 5 replaces row 5, while id 0 goes in
        // as NULL.
        return "INSERT OR REPLACE INTO `pooja_delivery_update_list_model` (`primaryId`,`deliveryPartnerName`,`trackingId`,`trackingData`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PoojaDeliveryStatusResponse value) {
        // primaryId is a primitive here and is always bound, with no null branch. The value 0 is
        // the case handled by nullif above.
        stmt.bindLong(1, value.getPrimaryId());
        if (value.getDeliveryPartnerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeliveryPartnerName());
        }
        if (value.getTrackingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackingId());
        }
        // The tracking list is written with toOfferingsDeliveryData and read in getAll with
        // fromOfferingsDeliveryData. A null result from the converter binds NULL rather than being
        // skipped.
        final String _tmp = __dataConverters.toOfferingsDeliveryData(value.getTrackingData());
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
        final String _query = "DELETE FROM pooja_delivery_update_list_model";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PoojaDeliveryStatusResponse... response) {
    __db.assertNotSuspendingTransaction();
    // Several entities in one call commit together. If any insert throws, endTransaction runs
    // without setTransactionSuccessful and rolls them all back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoojaDeliveryStatusResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // Acquire and release bracket the transaction, so the reused delete statement is returned even
    // when the delete fails.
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
  public LiveData<PoojaDeliveryStatusResponse> getAll() {
    // Selects every row but maps only the first. With more than one row stored, which one is
    // delivered depends on SQLite's scan order.
    final String _sql = "SELECT * FROM pooja_delivery_update_list_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only this table, so writes to other tables never trigger a re-query of delivery
    // status.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pooja_delivery_update_list_model"}, false, new Callable<PoojaDeliveryStatusResponse>() {
      @Override
      public PoojaDeliveryStatusResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfDeliveryPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPartnerName");
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
          final int _cursorIndexOfTrackingData = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingData");
          final PoojaDeliveryStatusResponse _result;
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            // Read with no null check because the entity field is a primitive int.
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmpDeliveryPartnerName;
            if (_cursor.isNull(_cursorIndexOfDeliveryPartnerName)) {
              _tmpDeliveryPartnerName = null;
            } else {
              _tmpDeliveryPartnerName = _cursor.getString(_cursorIndexOfDeliveryPartnerName);
            }
            final String _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTrackingData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTrackingData);
            }
            // The stored string may be null, and the converter decides what list, if any, results.
            final List<TrackingDeliveryData> _tmpTrackingData = __dataConverters.fromOfferingsDeliveryData(_tmp);
            _result = new PoojaDeliveryStatusResponse(_tmpPrimaryId,_tmpDeliveryPartnerName,_tmpTrackingId,_tmpTrackingData);
          } else {
            // An empty table gives null, so observers see null after deleteResponse.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
