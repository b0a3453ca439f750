/*
 * Keeps one order status response in the offerings_order_status_name table across 28 columns and
 * exposes it as LiveData. The insert adapter flattens the response into positional bindings. The
 * product list, certificate and bill are turned into text by DataConverters, and the reader in
 * getAll reverses every step to rebuild the object. Inserts and the full-table delete each run in
 * their own transaction on the shared RoomDatabase. The column list in the INSERT, the bind
 * positions and the constructor argument order all have to stay aligned whenever a field is added
 * or moved.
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
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Bill;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Certificate;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsOrderStatusResponse;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Products;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsOrderStatusDao_Impl implements OfferingsOrderStatusDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE and its bind logic, so each insert call only binds values
   * and executes.
   */
  private final EntityInsertionAdapter<OfferingsOrderStatusResponse> __insertionAdapterOfOfferingsOrderStatusResponse;

  /**
   * Used in both directions: it encodes products, certificate and bill when binding and decodes
   * them when reading.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * A single compiled DELETE shared by every deleteResponse call, acquired and released around
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public OfferingsOrderStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferingsOrderStatusResponse = new EntityInsertionAdapter<OfferingsOrderStatusResponse>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n receives the nth column listed here. For example, storeName is the fifth
        // column and is bound at position 5. Unlike the other tables, primaryId has no nullif
        // wrapper, so a value of 0 is stored as 0 rather than turned into NULL. OR REPLACE drops
        // any existing row that clashes on a key or unique constraint and writes this one.
        return "INSERT OR REPLACE INTO `offerings_order_status_name` (`primaryId`,`id`,`userId`,`storeId`,`storeName`,`type`,`bookingId`,`products`,`offeringUsername`,`orderStatus`,`certificate`,`bill`,`amount`,`convenienceFee`,`totalAmount`,`tax`,`remarks`,`completedDate`,`createdAt`,`updatedAt`,`orderCreatedTime`,`orderCreatedDate`,`bookedOfferingsDetailHeader`,`offeringsDeliveryTimelineInfo`,`offeringsDeliveryTimelineWarning`,`itemCount`,`location`,`storeIconUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferingsOrderStatusResponse value) {
        // Each boxed field binds NULL when absent, and the column then reads back as null instead
        // of a default. A null primaryId is bound as NULL, and what the database does with it
        // depends on the column's definition.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimaryId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStoreId());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStoreName());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getBookingId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBookingId());
        }
        // Despite the name, toOfferingsStatusProducts is the direction that turns the product list
        // into text here. A null result is stored as NULL.
        final String _tmp = __dataConverters.toOfferingsStatusProducts(value.getProducts());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getOfferingUsername() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOfferingUsername());
        }
        if (value.getOrderStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrderStatus());
        }
        // The certificate object is stored as one text column, produced by the converter's
        // to-direction, just as the products are.
        final String _tmp_1 = __dataConverters.toOfferingsStatusCertificate(value.getCertificate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // The bill follows the same text encoding, and a null from the converter becomes a NULL
        // column.
        final String _tmp_2 = __dataConverters.toOfferingsStatusBill(value.getBill());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // Amount and totalAmount are bound as REAL. For example, an amount of 250.5 is stored as
        // 250.5, while a null amount stays NULL rather than becoming 0.0.
        if (value.getAmount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getAmount());
        }
        if (value.getConvenienceFee() == null) {
          stmt.bindNull(14);
        } else {
          // The Integer fee is widened to long for binding and read back with getInt, so values
          // outside int range would not round-trip.
          stmt.bindLong(14, value.getConvenienceFee());
        }
        if (value.getTotalAmount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getTotalAmount());
        }
        if (value.getTax() == null) {
          stmt.bindNull(16);
        } else {
          // Tax uses the same Integer-to-long binding as the convenience fee.
          stmt.bindLong(16, value.getTax());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRemarks());
        }
        if (value.getCompletedDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCompletedDate());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdatedAt());
        }
        if (value.getOrderCreatedTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOrderCreatedTime());
        }
        if (value.getOrderCreatedDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrderCreatedDate());
        }
        if (value.getBookedOfferingsDetailHeader() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBookedOfferingsDetailHeader());
        }
        if (value.getOfferingsDeliveryTimelineInfo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOfferingsDeliveryTimelineInfo());
        }
        if (value.getOfferingsDeliveryTimelineWarning() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOfferingsDeliveryTimelineWarning());
        }
        if (value.getItemCount() == null) {
          stmt.bindNull(26);
        } else {
          // itemCount is a String on the object and is stored as text, not as a number.
          stmt.bindString(26, value.getItemCount());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLocation());
        }
        if (value.getStoreIconUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStoreIconUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM offerings_order_status_name";
      }
    };
  }

  @Override
  public void insert(final OfferingsOrderStatusResponse... user) {
    __db.assertNotSuspendingTransaction();
    // All responses passed in one call are written together: if any bind or insert throws, the
    // missing setTransactionSuccessful makes endTransaction roll every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferingsOrderStatusResponse.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is taken before the transaction starts and is returned in finally only
    // after endTransaction, whether or not the delete succeeded.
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
  public LiveData<OfferingsOrderStatusResponse> getAll() {
    final String _sql = "SELECT * FROM offerings_order_status_name";
    // The query has no arguments, so it is acquired with 0 bind slots from Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only this table. Any insert or delete through this DAO triggers call
    // again, and the new result is then emitted to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_order_status_name"}, false, new Callable<OfferingsOrderStatusResponse>() {
      @SuppressWarnings("unchecked")
      @Override
      public OfferingsOrderStatusResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, so the reads below do not depend on the
          // column order returned by SELECT *.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndex(_cursor, "storeId");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndex(_cursor, "storeName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndex(_cursor, "bookingId");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndex(_cursor, "products");
          final int _cursorIndexOfOfferingUsername = CursorUtil.getColumnIndex(_cursor, "offeringUsername");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndex(_cursor, "orderStatus");
          final int _cursorIndexOfCertificate = CursorUtil.getColumnIndex(_cursor, "certificate");
          final int _cursorIndexOfBill = CursorUtil.getColumnIndex(_cursor, "bill");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
          final int _cursorIndexOfConvenienceFee = CursorUtil.getColumnIndex(_cursor, "convenienceFee");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalAmount");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndex(_cursor, "tax");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndex(_cursor, "remarks");
          final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndex(_cursor, "completedDate");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
          final int _cursorIndexOfOrderCreatedTime = CursorUtil.getColumnIndex(_cursor, "orderCreatedTime");
          final int _cursorIndexOfOrderCreatedDate = CursorUtil.getColumnIndex(_cursor, "orderCreatedDate");
          final int _cursorIndexOfBookedOfferingsDetailHeader = CursorUtil.getColumnIndex(_cursor, "bookedOfferingsDetailHeader");
          final int _cursorIndexOfOfferingsDeliveryTimelineInfo = CursorUtil.getColumnIndex(_cursor, "offeringsDeliveryTimelineInfo");
          final int _cursorIndexOfOfferingsDeliveryTimelineWarning = CursorUtil.getColumnIndex(_cursor, "offeringsDeliveryTimelineWarning");
          final int _cursorIndexOfItemCount = CursorUtil.getColumnIndex(_cursor, "itemCount");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
          final int _cursorIndexOfStoreIconUrl = CursorUtil.getColumnIndex(_cursor, "storeIconUrl");
          final OfferingsOrderStatusResponse _result;
          // Only the first row is turned into an object. An empty table gives null, so observers
          // must handle a null order status.
          if(_cursor.moveToFirst()) {
            final Long _tmpPrimaryId;
            // Every nullable column is checked with isNull before reading, so a NULL becomes a
            // null field instead of the cursor's zero or empty default.
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              // userId and bookingId are read as int, the same width the bind side used for these
              // Integer fields.
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpBookingId;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId);
            }
            final List<Products> _tmpProducts;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProducts);
            }
            // The from-direction converters rebuild the products, certificate and bill from their
            // stored text. A NULL column reaches them as null.
            _tmpProducts = __dataConverters.fromOfferingsStatusProducts(_tmp);
            final String _tmpOfferingUsername;
            if (_cursor.isNull(_cursorIndexOfOfferingUsername)) {
              _tmpOfferingUsername = null;
            } else {
              _tmpOfferingUsername = _cursor.getString(_cursorIndexOfOfferingUsername);
            }
            final String _tmpOrderStatus;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            final Certificate _tmpCertificate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCertificate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCertificate);
            }
            _tmpCertificate = __dataConverters.fromOfferingsStatusCertificate(_tmp_1);
            final Bill _tmpBill;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBill)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBill);
            }
            _tmpBill = __dataConverters.fromOfferingsStatusBill(_tmp_2);
            // Money columns come back as Double, matching the REAL values written by bindDouble.
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            final Integer _tmpConvenienceFee;
            if (_cursor.isNull(_cursorIndexOfConvenienceFee)) {
              _tmpConvenienceFee = null;
            } else {
              _tmpConvenienceFee = _cursor.getInt(_cursorIndexOfConvenienceFee);
            }
            final Double _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            }
            final Integer _tmpTax;
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmpTax = null;
            } else {
              _tmpTax = _cursor.getInt(_cursorIndexOfTax);
            }
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            final String _tmpCompletedDate;
            if (_cursor.isNull(_cursorIndexOfCompletedDate)) {
              _tmpCompletedDate = null;
            } else {
              _tmpCompletedDate = _cursor.getString(_cursorIndexOfCompletedDate);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpOrderCreatedTime;
            if (_cursor.isNull(_cursorIndexOfOrderCreatedTime)) {
              _tmpOrderCreatedTime = null;
            } else {
              _tmpOrderCreatedTime = _cursor.getString(_cursorIndexOfOrderCreatedTime);
            }
            final String _tmpOrderCreatedDate;
            if (_cursor.isNull(_cursorIndexOfOrderCreatedDate)) {
              _tmpOrderCreatedDate = null;
            } else {
              _tmpOrderCreatedDate = _cursor.getString(_cursorIndexOfOrderCreatedDate);
            }
            final String _tmpBookedOfferingsDetailHeader;
            if (_cursor.isNull(_cursorIndexOfBookedOfferingsDetailHeader)) {
              _tmpBookedOfferingsDetailHeader = null;
            } else {
              _tmpBookedOfferingsDetailHeader = _cursor.getString(_cursorIndexOfBookedOfferingsDetailHeader);
            }
            final String _tmpOfferingsDeliveryTimelineInfo;
            if (_cursor.isNull(_cursorIndexOfOfferingsDeliveryTimelineInfo)) {
              _tmpOfferingsDeliveryTimelineInfo = null;
            } else {
              _tmpOfferingsDeliveryTimelineInfo = _cursor.getString(_cursorIndexOfOfferingsDeliveryTimelineInfo);
            }
            final String _tmpOfferingsDeliveryTimelineWarning;
            if (_cursor.isNull(_cursorIndexOfOfferingsDeliveryTimelineWarning)) {
              _tmpOfferingsDeliveryTimelineWarning = null;
            } else {
              _tmpOfferingsDeliveryTimelineWarning = _cursor.getString(_cursorIndexOfOfferingsDeliveryTimelineWarning);
            }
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
            // The arguments follow the constructor's parameter order, which matches the column
            // order in the INSERT. Reordering either one without the other would put values into
            // the wrong fields.
            _result = new OfferingsOrderStatusResponse(_tmpPrimaryId,_tmpId,_tmpUserId,_tmpStoreId,_tmpStoreName,_tmpType,_tmpBookingId,_tmpProducts,_tmpOfferingUsername,_tmpOrderStatus,_tmpCertificate,_tmpBill,_tmpAmount,_tmpConvenienceFee,_tmpTotalAmount,_tmpTax,_tmpRemarks,_tmpCompletedDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpOrderCreatedTime,_tmpOrderCreatedDate,_tmpBookedOfferingsDetailHeader,_tmpOfferingsDeliveryTimelineInfo,_tmpOfferingsDeliveryTimelineWarning,_tmpItemCount,_tmpLocation,_tmpStoreIconUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a converter throws while the row is
          // being decoded.
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable itself is collected, because each
      // LiveData refresh runs the same statement again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The list is empty because this class builds its own DataConverters instead of receiving one.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
