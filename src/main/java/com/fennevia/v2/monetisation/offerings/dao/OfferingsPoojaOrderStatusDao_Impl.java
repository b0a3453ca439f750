/*
 * Stores pooja order-status responses in the offerings_pooja_order_status_name table through Room
 * and reads them back. The insertion adapter maps each response onto a 24-parameter INSERT OR
 * REPLACE, turning the cards list and the metadata object into text with DataConverters. getAll
 * does the reverse read and parses that text back with the same converter instance. insert and
 * deleteResponse each run in their own transaction on the caller's thread. getAll returns LiveData
 * that re-runs the query whenever the table is invalidated, so writes made through this class
 * reach observers.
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
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsOrderStatusPoojaModel;
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse;
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderStatusMetaData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsPoojaOrderStatusDao_Impl implements OfferingsPoojaOrderStatusDao {
  /**
   * Room database that every statement here runs against; it also owns the transactions and the
   * invalidation tracker that drives getAll.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and binds one response per execution; every insert call shares it.
   */
  private final EntityInsertionAdapter<OfferingsPoojaOrderStatusResponse> __insertionAdapterOfOfferingsPoojaOrderStatusResponse;

  /**
   * Reusable compiled statement that empties the whole table; each deleteResponse call acquires it
   * and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  /**
   * One converter instance serves both directions: bind turns cards and metaData into text, and
   * getAll parses that text back, so the two conversions must stay inverses of each other.
   */
  private final DataConverters __dataConverters = new DataConverters();

  public OfferingsPoojaOrderStatusDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferingsPoojaOrderStatusResponse = new EntityInsertionAdapter<OfferingsPoojaOrderStatusResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row whose primary key collides with an existing one replaces
        // that row instead of failing. The column order here fixes the parameter indexes used in
        // bind: parameter 1 is primaryId and 24 is currencySymbol, so adding or moving a column
        // means renumbering every bind call after it.
        return "INSERT OR REPLACE INTO `offerings_pooja_order_status_name` (`primaryId`,`amount`,`booking_id`,`cards`,`completed_date`,`convenience_fee`,`id`,`offerings_delivery_timeline_warning`,`order_created_date`,`order_created_time`,`order_status`,`delivery_status`,`store_id`,`store_name`,`tax`,`total_amount`,`type`,`metaData`,`user_id`,`itemCount`,`location`,`storeIconUrl`,`currency`,`currencySymbol`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferingsPoojaOrderStatusResponse value) {
        // A null primaryId is bound as SQL NULL rather than skipped, so the table's own definition
        // decides how the key gets a value.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimaryId());
        }
        // amount, booking_id, convenience_fee, tax, total_amount and user_id go through bindLong
        // with no null branch, so this adapter never stores NULL in those columns, and getAll
        // reads them back as primitive ints.
        stmt.bindLong(2, value.getAmount());
        stmt.bindLong(3, value.getBooking_id());
        // The card list is flattened into one text value. If the converter returns null the column
        // gets NULL, and on read that NULL is handed back to the converter.
        final String _tmp = __dataConverters.fromOfferingsPoojaOrderStatus(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCompleted_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompleted_date());
        }
        stmt.bindLong(6, value.getConvenience_fee());
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        if (value.getOfferings_delivery_timeline_warning() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOfferings_delivery_timeline_warning());
        }
        if (value.getOrder_created_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrder_created_date());
        }
        if (value.getOrder_created_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrder_created_time());
        }
        if (value.getOrder_status() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrder_status());
        }
        if (value.getDelivery_status() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDelivery_status());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStore_id());
        }
        if (value.getStore_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStore_name());
        }
        stmt.bindLong(15, value.getTax());
        stmt.bindLong(16, value.getTotal_amount());
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
        // metaData takes the same path as cards: it becomes text, or NULL when the converter
        // yields null.
        final String _tmp_1 = __dataConverters.fromPoojaOrderStatusMetaDataModel(value.getMetaData());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        stmt.bindLong(19, value.getUser_id());
        if (value.getItemCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getItemCount());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocation());
        }
        if (value.getStoreIconUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStoreIconUrl());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCurrency());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCurrencySymbol());
        }
      }
    };
    // Full-table delete with no parameters, so one compiled statement can be reused by every call.
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offerings_pooja_order_status_name";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: the only converter this DAO uses is the DataConverters it builds in its
   * own field, so nothing has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final OfferingsPoojaOrderStatusResponse... response) {
    // Fails fast if called inside a suspending Room transaction, where this blocking path must not
    // run.
    __db.assertNotSuspendingTransaction();
    // All rows passed in the varargs are written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole call; for
    // example, inserting three responses where the second fails leaves none of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferingsPoojaOrderStatusResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction must run even on failure, or the database would be left with an open
      // transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back
    // for reuse whether or not the delete succeeds.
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
  public LiveData<OfferingsPoojaOrderStatusResponse> getAll() {
    // There is no ORDER BY and no LIMIT. Every row is fetched but only the first is mapped, and
    // SQL does not define which row comes first when several are stored.
    final String _sql = "SELECT * FROM offerings_pooja_order_status_name";
    // Takes zero bind arguments; the pooled query object is held by the Callable and released in
    // its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches this one table and re-runs call() off the main thread each time the
    // table is invalidated while observed; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_pooja_order_status_name"}, false, new Callable<OfferingsPoojaOrderStatusResponse>() {
      @Override
      public OfferingsPoojaOrderStatusResponse call() throws Exception {
        // The cursor is closed in finally on every path, including when a column lookup or a
        // converter throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order of SELECT * does not matter;
          // a missing column makes this throw instead of reading the wrong field.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_id");
          final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
          final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date");
          final int _cursorIndexOfConvenienceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "convenience_fee");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOfferingsDeliveryTimelineWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "offerings_delivery_timeline_warning");
          final int _cursorIndexOfOrderCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "order_created_date");
          final int _cursorIndexOfOrderCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_created_time");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_name");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfStoreIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storeIconUrl");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final OfferingsPoojaOrderStatusResponse _result;
          // An empty table makes moveToFirst return false and the LiveData emits null, so
          // observers must handle null.
          if(_cursor.moveToFirst()) {
            final Long _tmpPrimaryId;
            // primaryId is read as a nullable Long, so a stored NULL stays null instead of
            // becoming 0.
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
            }
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final int _tmpBooking_id;
            _tmpBooking_id = _cursor.getInt(_cursorIndexOfBookingId);
            final List<OfferingsOrderStatusPoojaModel> _tmpCards;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCards)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCards);
            }
            // The raw text, or null, goes straight to the converter; what a NULL column turns into
            // is whatever toOfferingsPoojaOrderStatus returns for null.
            _tmpCards = __dataConverters.toOfferingsPoojaOrderStatus(_tmp);
            final String _tmpCompleted_date;
            if (_cursor.isNull(_cursorIndexOfCompletedDate)) {
              _tmpCompleted_date = null;
            } else {
              _tmpCompleted_date = _cursor.getString(_cursorIndexOfCompletedDate);
            }
            final int _tmpConvenience_fee;
            _tmpConvenience_fee = _cursor.getInt(_cursorIndexOfConvenienceFee);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpOfferings_delivery_timeline_warning;
            if (_cursor.isNull(_cursorIndexOfOfferingsDeliveryTimelineWarning)) {
              _tmpOfferings_delivery_timeline_warning = null;
            } else {
              _tmpOfferings_delivery_timeline_warning = _cursor.getString(_cursorIndexOfOfferingsDeliveryTimelineWarning);
            }
            final String _tmpOrder_created_date;
            if (_cursor.isNull(_cursorIndexOfOrderCreatedDate)) {
              _tmpOrder_created_date = null;
            } else {
              _tmpOrder_created_date = _cursor.getString(_cursorIndexOfOrderCreatedDate);
            }
            final String _tmpOrder_created_time;
            if (_cursor.isNull(_cursorIndexOfOrderCreatedTime)) {
              _tmpOrder_created_time = null;
            } else {
              _tmpOrder_created_time = _cursor.getString(_cursorIndexOfOrderCreatedTime);
            }
            final String _tmpOrder_status;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrder_status = null;
            } else {
              _tmpOrder_status = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            final String _tmpDelivery_status;
            if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
              _tmpDelivery_status = null;
            } else {
              _tmpDelivery_status = _cursor.getString(_cursorIndexOfDeliveryStatus);
            }
            final String _tmpStore_id;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStore_id = null;
            } else {
              _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpStore_name;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStore_name = null;
            } else {
              _tmpStore_name = _cursor.getString(_cursorIndexOfStoreName);
            }
            final int _tmpTax;
            _tmpTax = _cursor.getInt(_cursorIndexOfTax);
            final int _tmpTotal_amount;
            _tmpTotal_amount = _cursor.getInt(_cursorIndexOfTotalAmount);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OrderStatusMetaData _tmpMetaData;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMetaData);
            }
            // Same as cards: for a NULL column the converter decides what the metaData value
            // becomes.
            _tmpMetaData = __dataConverters.toPoojaOrderStatusMetaDataModel(_tmp_1);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpItemCount;
            if (_cursor.isNull(_cursorIndexOfItemCount)) {
              _tmpItemCount = null;
            } else {
              _tmpItemCount = _cursor.getString(_cursorIndexOfItemCount);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpStoreIconUrl;
            if (_cursor.isNull(_cursorIndexOfStoreIconUrl)) {
              _tmpStoreIconUrl = null;
            } else {
              _tmpStoreIconUrl = _cursor.getString(_cursorIndexOfStoreIconUrl);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
              _tmpCurrencySymbol = null;
            } else {
              _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            }
            // Arguments are positional and must stay in the constructor's parameter order; a swap
            // between two String fields would compile and silently mix them up.
            _result = new OfferingsPoojaOrderStatusResponse(_tmpPrimaryId,_tmpAmount,_tmpBooking_id,_tmpCards,_tmpCompleted_date,_tmpConvenience_fee,_tmpId,_tmpOfferings_delivery_timeline_warning,_tmpOrder_created_date,_tmpOrder_created_time,_tmpOrder_status,_tmpDelivery_status,_tmpStore_id,_tmpStore_name,_tmpTax,_tmpTotal_amount,_tmpType,_tmpMetaData,_tmpUser_id,_tmpItemCount,_tmpLocation,_tmpStoreIconUrl,_tmpCurrency,_tmpCurrencySymbol);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed here rather than after the return, so an exception during mapping
          // does not leak it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs when the Callable is garbage-collected and returns the query to Room's pool; the
        // query was acquired once in getAll and is reused on every re-query.
        _statement.release();
      }
    });
  }
}
