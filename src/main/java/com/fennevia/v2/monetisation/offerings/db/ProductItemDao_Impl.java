/*
 * Stores and reads Product rows in the SQLite table product_model through Room, implementing
 * ProductItemDao against one RoomDatabase held for the object's lifetime. Writes go through a
 * single insertion adapter or one of seven shared prepared statements. Each write runs inside its
 * own explicit transaction and is dispatched by CoroutinesRoom.execute as a suspending call that
 * returns Unit. Reads either return a Flow that Room re-queries whenever product_model changes, or
 * a one-shot suspending list. The metaData, additionalData and cta columns pass through one shared
 * OfferingsDataConverters instance in both directions.
 */
package com.fennevia.v2.monetisation.offerings.db;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.model.AdditionalData;
import com.fennevia.v2.monetisation.offerings.model.postOrder.MetaData;
import com.fennevia.v2.monetisation.offerings.model.productList.Cta;
import com.fennevia.v2.monetisation.offerings.model.productList.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * All fields are final and set in the constructor. Per-call values live in locals captured by the
 * anonymous Callables each method builds, so calls share only the database, the converter and the
 * statement caches.
 */
public final class ProductItemDao_Impl implements ProductItemDao {
  /**
   * Database that every statement, query and transaction below runs against. Write methods call
   * beginTransaction and endTransaction on it directly, and the Flow and execute helpers use it to
   * pick executors and to watch the product_model table.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Product objects with the INSERT OR IGNORE statement built in the constructor.
   * Both insertItem and insertPoojaItem pass their arrays here, and the adapter binds each element
   * through bind before executing it.
   */
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  /**
   * One converter instance shared by writes and reads. In bind, toMetaData, fromAdditionalData and
   * fromCta turn objects into column strings. In the four Product queries, fromMetaData,
   * toAdditionalData and toCta turn those strings back into objects. The write and read sides must
   * stay matched for a value to read back as it was written.
   */
  private final OfferingsDataConverters __offeringsDataConverters = new OfferingsDataConverters();

  /**
   * Shared statement for the addedQuantity increment. A SharedSQLiteStatement compiles its SQL
   * once and hands the same compiled statement back on acquire while no other caller holds it.
   * Every acquire must therefore be paired with release, as the write methods do in their finally
   * blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddItemQuantity;

  /**
   * Shared statement that empties product_model. It has no placeholders, so deleteAllItems
   * acquires and runs it without binding anything.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  /**
   * Shared statement deleting by the type column. deleteItemWithStoreType binds its storeType
   * argument to the column named type, not to storeId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemWithStoreType;

  /**
   * Shared statement deleting every row whose storeId differs from the bound value; see
   * deleteItemsWithOutStoreId for how NULL values behave.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsWithOutStoreId;

  /**
   * Shared statement deleting rows by id; deleteSingleItem binds its itemId here.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleItem;

  /**
   * Shared statement that lowers addedQuantity by one for a matching id, mirroring the increment
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfReduceItemQuantity;

  /**
   * Shared statement writing prayerText on every row of a given type. It is the only statement
   * here with two parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrayerText;

  /**
   * Builds the insertion adapter and all seven shared statements up front against the given
   * database. None of them compiles SQL here, since createQuery is only asked for when a statement
   * is first acquired.
   */
  public ProductItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass pairing the INSERT text with its binder. It is created once and reused by
    // every insert call.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind positions: id is 1 and skuPosition is 35, so adding or
        // moving a column means renumbering every bind call after it. OR IGNORE makes SQLite skip
        // a row that would violate a uniqueness or primary-key constraint. A row that clashes with
        // a stored one therefore leaves the stored row, addedQuantity included, untouched.
        return "INSERT OR IGNORE INTO `product_model` (`id`,`bestSeller`,`bottomsheetImageUrl`,`description`,`imageUrl`,`multiAdd`,`name`,`price`,`quantity`,`storeId`,`storeNameNew`,`type`,`prayerText`,`isSelected`,`metaData`,`infoText`,`memberSize`,`additionalInfo`,`additionalData`,`addedQuantity`,`batchSize`,`basePrice`,`isDiscounted`,`userSegmentId`,`campaignId`,`processDate`,`storeName`,`currency`,`currencySymbol`,`shortName`,`active`,`languageCode`,`cta`,`isAddOn`,`skuPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one Product to the 35 placeholders in column order. Nullable references become SQL
      // NULL, Boolean flags become 1 or 0, and Float prices are widened to double. Three object
      // fields go through the shared converter as strings. For example, a product with name null,
      // bestSeller true and price 2.5 binds NULL at 7, 1 at 2 and the double 2.5 at 8.
      @Override
      public void bind(SupportSQLiteStatement statement, Product value) {
        // Each nullable field gets this check because the typed bind calls take a value, so null
        // has to go through bindNull instead. A null id is bound as NULL rather than skipped, so
        // later positions never shift.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // bestSeller is a primitive boolean, so it has no null case and is stored as 1 for true or
        // 0 for false. multiAdd at position 6 follows the same rule.
        final int _tmp = value.getBestSeller() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (value.getBottomsheetImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBottomsheetImageUrl());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImageUrl());
        }
        final int _tmp_1 = value.getMultiAdd() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (value.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getName());
        }
        // price is stored with bindDouble, but the queries read it back with getFloat. A value
        // such as 2.5 makes the round trip unchanged because it is exact in both widths.
        if (value.getPrice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, value.getPrice());
        }
        // quantity is bound as a 64-bit integer and read back with getLong. memberSize at 17 and
        // skuPosition at 35 are also bound with bindLong, widened from Integer, but are read back
        // with getInt.
        if (value.getQuantity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getQuantity());
        }
        if (value.getStoreId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getStoreId());
        }
        if (value.getStoreNameNew() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getStoreNameNew());
        }
        if (value.getType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getType());
        }
        if (value.getPrayerText() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPrayerText());
        }
        // isSelected is a nullable Boolean with three outcomes: null binds NULL, true binds 1 and
        // false binds 0. The intermediate Integer keeps the null case apart so a null value is
        // never unboxed. isDiscounted at 23 and isAddOn at 34 use the same pattern.
        final Integer _tmp_2;
        if (value.isSelected() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isSelected() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        // The converter's result, not the MetaData object itself, decides between NULL and text
        // here. Whatever toMetaData returns for a given MetaData is exactly what gets stored.
        final String _tmp_3 = __offeringsDataConverters.toMetaData(value.getMetaData());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_3);
        }
        if (value.getInfoText() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getInfoText());
        }
        if (value.getMemberSize() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getMemberSize());
        }
        if (value.getAdditionalInfo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getAdditionalInfo());
        }
        // additionalData is written with fromAdditionalData and read with toAdditionalData, the
        // reverse naming of the metaData pair. A null converter result stores NULL.
        final String _tmp_4 = __offeringsDataConverters.fromAdditionalData(value.getAdditionalData());
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_4);
        }
        // addedQuantity comes from a primitive getter and is bound unconditionally, so this column
        // always receives a number on insert. The add and reduce statements later change it in
        // place.
        statement.bindLong(20, value.getAddedQuantity());
        if (value.getBatchSize() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getBatchSize());
        }
        // basePrice takes the same path as price at position 8: written as a double, read as a
        // float, and NULL when missing.
        if (value.getBasePrice() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, value.getBasePrice());
        }
        final Integer _tmp_5;
        if (value.isDiscounted() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isDiscounted() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_5);
        }
        if (value.getUserSegmentId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getUserSegmentId());
        }
        if (value.getCampaignId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getCampaignId());
        }
        if (value.getProcessDate() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getProcessDate());
        }
        if (value.getStoreName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getStoreName());
        }
        if (value.getCurrency() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getCurrency());
        }
        if (value.getCurrencySymbol() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getCurrencySymbol());
        }
        if (value.getShortName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getShortName());
        }
        if (value.getActive() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getActive());
        }
        if (value.getLanguageCode() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getLanguageCode());
        }
        // cta goes through fromCta on the way in and toCta on the way out. It is the last
        // converter-backed column and sits at position 33.
        final String _tmp_6 = __offeringsDataConverters.fromCta(value.getCta());
        if (_tmp_6 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isAddOn() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isAddOn() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_7);
        }
        // skuPosition closes the 35 bindings. It must stay last in both the column list and the
        // placeholder list.
        if (value.getSkuPosition() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, value.getSkuPosition());
        }
      }
    };
    // Each shared statement supplies only its SQL text. Compiling and caching are handled by
    // SharedSQLiteStatement when a write method first acquires it.
    this.__preparedStmtOfDeleteItemWithStoreType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the type column with equality, so a null argument deletes nothing: in SQL,
        // type = NULL is never true.
        final String _query = "DELETE FROM product_model WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrayerText = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the same prayerText on every row whose type matches, not on a single product.
        // Parameter 1 is the text and parameter 2 the type.
        final String _query = "UPDATE product_model SET prayerText = ? WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddItemQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Increments inside SQL rather than reading and writing the value back, so each call is
        // one atomic statement. Two calls for the same id raise a stored 3 to 5.
        final String _query = "UPDATE product_model SET addedQuantity = addedQuantity+1 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfReduceItemQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Decrements by exactly one in SQL for the matching id, so a stored 3 becomes 2. An id
        // with no row changes nothing and raises no error.
        final String _query = "UPDATE product_model SET addedQuantity = addedQuantity-1 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by id. A null id matches no row, because id = NULL is never true.
        final String _query = "DELETE FROM product_model WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in product_model is removed in one statement.
        final String _query = "DELETE FROM product_model";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemsWithOutStoreId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows whose storeId is non-null and different from the bound value. Rows
        // with a NULL storeId are kept, since storeId != ? is not true for them, and binding null
        // keeps every row.
        final String _query = "DELETE FROM product_model WHERE storeId != ?";
        return _query;
      }
    };
  }

  /**
   * Adds one to addedQuantity for itemId as a suspending call. The true flag makes Room run the
   * Callable as transactional work. The Callable acquires the shared statement, binds the id, runs
   * it inside an explicit transaction, and returns Unit.INSTANCE to resume the caller. An unknown
   * id updates zero rows and still completes normally.
   */
  @Override
  public Object addItemQuantity(final String itemId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released in the finally block after it ends,
        // so the statement returns to the cache even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddItemQuantity.acquire();
        int _argIndex = 1;
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, itemId);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          // The count of changed rows that executeUpdateDelete returns is discarded, so callers
          // cannot tell a matched id from a missing one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Closing the transaction before release keeps the statement in this caller's hands
          // until its work is committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfAddItemQuantity.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties the table in one transaction. Once it commits, every Flow built on product_model is
   * notified and re-runs its query, yielding an empty list.
   */
  @Override
  public Object deleteAllItems(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No binding step: the statement has no placeholders, so it is acquired and executed
        // directly.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllItems.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every product whose type column equals storeType; the argument name differs from the
   * column it filters. It follows the same acquire, bind, transaction and release sequence as
   * addItemQuantity.
   */
  @Override
  public Object deleteItemWithStoreType(final String storeType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemWithStoreType.acquire();
        int _argIndex = 1;
        if (storeType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, storeType);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteItemWithStoreType.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes every product belonging to a store other than storeId, leaving that store's rows and
   * any row with a NULL storeId. With rows for stores A, B and C, calling it with B leaves only
   * B's rows.
   */
  @Override
  public Object deleteItemsWithOutStoreId(final String storeId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsWithOutStoreId.acquire();
        int _argIndex = 1;
        // A null storeId binds NULL. Since storeId != NULL is never true, the call then deletes
        // nothing.
        if (storeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, storeId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteItemsWithOutStoreId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes the row with the given id in one transaction. Only rows with that exact id are
   * removed; other rows of the same store or type stay.
   */
  @Override
  public Object deleteSingleItem(final String itemId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleItem.acquire();
        int _argIndex = 1;
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, itemId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSingleItem.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a cold Flow of every stored product. The query is acquired once with no arguments, and
   * CoroutinesRoom.createFlow runs the Callable on collection and again each time Room reports a
   * change to product_model. Each emission is therefore a fresh full list, not a delta. The false
   * flag keeps the read outside a transaction.
   */
  @Override
  public Flow<List<Product>> getAllItems() {
    final String _sql = "SELECT * FROM product_model";
    // Acquired from Room's pool outside the Callable, because the same statement is reused by
    // every re-run of the query. It is returned to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only product_model, so writes to other tables never re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"product_model"}, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        // Each run opens a new cursor on the current table contents. The cursor is closed in the
        // finally block even when column lookup or mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed, so SELECT * maps correctly
          // whatever order the table stores its columns in. A missing column makes
          // getColumnIndexOrThrow throw, and the exception reaches the collector.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBestSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "bestSeller");
          final int _cursorIndexOfBottomsheetImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomsheetImageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfMultiAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "multiAdd");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreNameNew = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNameNew");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrayerText = CursorUtil.getColumnIndexOrThrow(_cursor, "prayerText");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final int _cursorIndexOfInfoText = CursorUtil.getColumnIndexOrThrow(_cursor, "infoText");
          final int _cursorIndexOfMemberSize = CursorUtil.getColumnIndexOrThrow(_cursor, "memberSize");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
          final int _cursorIndexOfAddedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "addedQuantity");
          final int _cursorIndexOfBatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "batchSize");
          final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
          final int _cursorIndexOfIsDiscounted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscounted");
          final int _cursorIndexOfUserSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "userSegmentId");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfProcessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "processDate");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfCta = CursorUtil.getColumnIndexOrThrow(_cursor, "cta");
          final int _cursorIndexOfIsAddOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddOn");
          final int _cursorIndexOfSkuPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "skuPosition");
          // Sized from the cursor's row count to avoid regrowth. An empty table yields an empty
          // list, never null.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and stops
          // after the last.
          while (_cursor.moveToNext()) {
            final Product _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpBestSeller;
            final int _tmp;
            // bestSeller is read without a null check, matching its primitive boolean field. Any
            // non-zero integer reads as true, so a stored 1 or 2 both give true.
            _tmp = _cursor.getInt(_cursorIndexOfBestSeller);
            _tmpBestSeller = _tmp != 0;
            final String _tmpBottomsheetImageUrl;
            if (_cursor.isNull(_cursorIndexOfBottomsheetImageUrl)) {
              _tmpBottomsheetImageUrl = null;
            } else {
              _tmpBottomsheetImageUrl = _cursor.getString(_cursorIndexOfBottomsheetImageUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpMultiAdd;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultiAdd);
            _tmpMultiAdd = _tmp_1 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              // getFloat narrows the stored double. A price written as 2.5 reads back as 2.5f,
              // while a value with more precision than a float holds is rounded to the nearest
              // float.
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Long _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpStoreNameNew;
            if (_cursor.isNull(_cursorIndexOfStoreNameNew)) {
              _tmpStoreNameNew = null;
            } else {
              _tmpStoreNameNew = _cursor.getString(_cursorIndexOfStoreNameNew);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPrayerText;
            if (_cursor.isNull(_cursorIndexOfPrayerText)) {
              _tmpPrayerText = null;
            } else {
              _tmpPrayerText = _cursor.getString(_cursorIndexOfPrayerText);
            }
            // Three-state decode: NULL gives null, 0 gives false, and any other integer gives
            // true, mirroring how bind wrote isSelected.
            final Boolean _tmpIsSelected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp_2 == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp_2 != 0;
            }
            final MetaData _tmpMetaData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMetaData);
            }
            // The raw text, or null for a NULL column, is always handed to fromMetaData. What
            // comes back for null depends on the converter, not on this loop.
            _tmpMetaData = __offeringsDataConverters.fromMetaData(_tmp_3);
            final String _tmpInfoText;
            if (_cursor.isNull(_cursorIndexOfInfoText)) {
              _tmpInfoText = null;
            } else {
              _tmpInfoText = _cursor.getString(_cursorIndexOfInfoText);
            }
            final Integer _tmpMemberSize;
            if (_cursor.isNull(_cursorIndexOfMemberSize)) {
              _tmpMemberSize = null;
            } else {
              _tmpMemberSize = _cursor.getInt(_cursorIndexOfMemberSize);
            }
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            final AdditionalData _tmpAdditionalData;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAdditionalData);
            }
            // additionalData is decoded with toAdditionalData, the partner of the
            // fromAdditionalData call in bind.
            _tmpAdditionalData = __offeringsDataConverters.toAdditionalData(_tmp_4);
            final long _tmpAddedQuantity;
            // addedQuantity has no null check because it feeds a primitive long. The add and
            // reduce statements change this column, and their commits re-trigger this query.
            _tmpAddedQuantity = _cursor.getLong(_cursorIndexOfAddedQuantity);
            final Long _tmpBatchSize;
            if (_cursor.isNull(_cursorIndexOfBatchSize)) {
              _tmpBatchSize = null;
            } else {
              _tmpBatchSize = _cursor.getLong(_cursorIndexOfBatchSize);
            }
            final Float _tmpBasePrice;
            if (_cursor.isNull(_cursorIndexOfBasePrice)) {
              _tmpBasePrice = null;
            } else {
              _tmpBasePrice = _cursor.getFloat(_cursorIndexOfBasePrice);
            }
            final Boolean _tmpIsDiscounted;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsDiscounted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsDiscounted);
            }
            if (_tmp_5 == null) {
              _tmpIsDiscounted = null;
            } else {
              _tmpIsDiscounted = _tmp_5 != 0;
            }
            final String _tmpUserSegmentId;
            if (_cursor.isNull(_cursorIndexOfUserSegmentId)) {
              _tmpUserSegmentId = null;
            } else {
              _tmpUserSegmentId = _cursor.getString(_cursorIndexOfUserSegmentId);
            }
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            final String _tmpProcessDate;
            if (_cursor.isNull(_cursorIndexOfProcessDate)) {
              _tmpProcessDate = null;
            } else {
              _tmpProcessDate = _cursor.getString(_cursorIndexOfProcessDate);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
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
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getString(_cursorIndexOfActive);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final Cta _tmpCta;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCta)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCta);
            }
            _tmpCta = __offeringsDataConverters.toCta(_tmp_6);
            final Boolean _tmpIsAddOn;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsAddOn)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsAddOn);
            }
            if (_tmp_7 == null) {
              _tmpIsAddOn = null;
            } else {
              _tmpIsAddOn = _tmp_7 != 0;
            }
            final Integer _tmpSkuPosition;
            if (_cursor.isNull(_cursorIndexOfSkuPosition)) {
              _tmpSkuPosition = null;
            } else {
              _tmpSkuPosition = _cursor.getInt(_cursorIndexOfSkuPosition);
            }
            // Arguments follow the Product constructor's order, which matches the INSERT column
            // list. Swapping two same-typed fields here, such as name and storeId, would still
            // compile but mix their values up.
            _item = new Product(_tmpId,_tmpBestSeller,_tmpBottomsheetImageUrl,_tmpDescription,_tmpImageUrl,_tmpMultiAdd,_tmpName,_tmpPrice,_tmpQuantity,_tmpStoreId,_tmpStoreNameNew,_tmpType,_tmpPrayerText,_tmpIsSelected,_tmpMetaData,_tmpInfoText,_tmpMemberSize,_tmpAdditionalInfo,_tmpAdditionalData,_tmpAddedQuantity,_tmpBatchSize,_tmpBasePrice,_tmpIsDiscounted,_tmpUserSegmentId,_tmpCampaignId,_tmpProcessDate,_tmpStoreName,_tmpCurrency,_tmpCurrencySymbol,_tmpShortName,_tmpActive,_tmpLanguageCode,_tmpCta,_tmpIsAddOn,_tmpSkuPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor after every run, including runs that throw. The
          // statement itself stays held for later runs.
          _cursor.close();
        }
      }

      // Releases the shared query statement back to Room's pool when the garbage collector
      // finalizes the Callable. The Flow may re-run call any number of times, and call itself
      // cannot know which run is the last.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspending read of every product, returning a list instead of a Flow. It maps rows
   * exactly as getAllItems does. Because the query runs only once, the statement is released
   * together with the cursor in the finally block rather than in a finalizer.
   */
  @Override
  public Object getAllItemsStatic(final Continuation<? super List<Product>> $completion) {
    final String _sql = "SELECT * FROM product_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A fresh CancellationSignal is created per call and handed to CoroutinesRoom.execute
    // alongside the Callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag keeps this read outside a transaction; the list returned by call becomes the
    // coroutine's result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved per call, as in getAllItems. A schema change that drops a
          // column makes this suspending call throw instead of returning a partial list.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBestSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "bestSeller");
          final int _cursorIndexOfBottomsheetImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomsheetImageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfMultiAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "multiAdd");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreNameNew = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNameNew");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrayerText = CursorUtil.getColumnIndexOrThrow(_cursor, "prayerText");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final int _cursorIndexOfInfoText = CursorUtil.getColumnIndexOrThrow(_cursor, "infoText");
          final int _cursorIndexOfMemberSize = CursorUtil.getColumnIndexOrThrow(_cursor, "memberSize");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
          final int _cursorIndexOfAddedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "addedQuantity");
          final int _cursorIndexOfBatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "batchSize");
          final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
          final int _cursorIndexOfIsDiscounted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscounted");
          final int _cursorIndexOfUserSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "userSegmentId");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfProcessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "processDate");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfCta = CursorUtil.getColumnIndexOrThrow(_cursor, "cta");
          final int _cursorIndexOfIsAddOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddOn");
          final int _cursorIndexOfSkuPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "skuPosition");
          // Same capacity and empty-result rule as getAllItems: no rows gives an empty, non-null
          // list.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Product _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpBestSeller;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBestSeller);
            _tmpBestSeller = _tmp != 0;
            final String _tmpBottomsheetImageUrl;
            if (_cursor.isNull(_cursorIndexOfBottomsheetImageUrl)) {
              _tmpBottomsheetImageUrl = null;
            } else {
              _tmpBottomsheetImageUrl = _cursor.getString(_cursorIndexOfBottomsheetImageUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpMultiAdd;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultiAdd);
            _tmpMultiAdd = _tmp_1 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Long _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpStoreNameNew;
            if (_cursor.isNull(_cursorIndexOfStoreNameNew)) {
              _tmpStoreNameNew = null;
            } else {
              _tmpStoreNameNew = _cursor.getString(_cursorIndexOfStoreNameNew);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPrayerText;
            if (_cursor.isNull(_cursorIndexOfPrayerText)) {
              _tmpPrayerText = null;
            } else {
              _tmpPrayerText = _cursor.getString(_cursorIndexOfPrayerText);
            }
            final Boolean _tmpIsSelected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp_2 == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp_2 != 0;
            }
            final MetaData _tmpMetaData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMetaData);
            }
            _tmpMetaData = __offeringsDataConverters.fromMetaData(_tmp_3);
            final String _tmpInfoText;
            if (_cursor.isNull(_cursorIndexOfInfoText)) {
              _tmpInfoText = null;
            } else {
              _tmpInfoText = _cursor.getString(_cursorIndexOfInfoText);
            }
            final Integer _tmpMemberSize;
            if (_cursor.isNull(_cursorIndexOfMemberSize)) {
              _tmpMemberSize = null;
            } else {
              _tmpMemberSize = _cursor.getInt(_cursorIndexOfMemberSize);
            }
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            final AdditionalData _tmpAdditionalData;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAdditionalData);
            }
            _tmpAdditionalData = __offeringsDataConverters.toAdditionalData(_tmp_4);
            final long _tmpAddedQuantity;
            _tmpAddedQuantity = _cursor.getLong(_cursorIndexOfAddedQuantity);
            final Long _tmpBatchSize;
            if (_cursor.isNull(_cursorIndexOfBatchSize)) {
              _tmpBatchSize = null;
            } else {
              _tmpBatchSize = _cursor.getLong(_cursorIndexOfBatchSize);
            }
            final Float _tmpBasePrice;
            if (_cursor.isNull(_cursorIndexOfBasePrice)) {
              _tmpBasePrice = null;
            } else {
              _tmpBasePrice = _cursor.getFloat(_cursorIndexOfBasePrice);
            }
            final Boolean _tmpIsDiscounted;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsDiscounted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsDiscounted);
            }
            if (_tmp_5 == null) {
              _tmpIsDiscounted = null;
            } else {
              _tmpIsDiscounted = _tmp_5 != 0;
            }
            final String _tmpUserSegmentId;
            if (_cursor.isNull(_cursorIndexOfUserSegmentId)) {
              _tmpUserSegmentId = null;
            } else {
              _tmpUserSegmentId = _cursor.getString(_cursorIndexOfUserSegmentId);
            }
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            final String _tmpProcessDate;
            if (_cursor.isNull(_cursorIndexOfProcessDate)) {
              _tmpProcessDate = null;
            } else {
              _tmpProcessDate = _cursor.getString(_cursorIndexOfProcessDate);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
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
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getString(_cursorIndexOfActive);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final Cta _tmpCta;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCta)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCta);
            }
            _tmpCta = __offeringsDataConverters.toCta(_tmp_6);
            final Boolean _tmpIsAddOn;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsAddOn)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsAddOn);
            }
            if (_tmp_7 == null) {
              _tmpIsAddOn = null;
            } else {
              _tmpIsAddOn = _tmp_7 != 0;
            }
            final Integer _tmpSkuPosition;
            if (_cursor.isNull(_cursorIndexOfSkuPosition)) {
              _tmpSkuPosition = null;
            } else {
              _tmpSkuPosition = _cursor.getInt(_cursorIndexOfSkuPosition);
            }
            // Rows become Products in cursor order. With no ORDER BY in the SQL, the list order is
            // whatever SQLite returns and carries no meaning.
            _item = new Product(_tmpId,_tmpBestSeller,_tmpBottomsheetImageUrl,_tmpDescription,_tmpImageUrl,_tmpMultiAdd,_tmpName,_tmpPrice,_tmpQuantity,_tmpStoreId,_tmpStoreNameNew,_tmpType,_tmpPrayerText,_tmpIsSelected,_tmpMetaData,_tmpInfoText,_tmpMemberSize,_tmpAdditionalInfo,_tmpAdditionalData,_tmpAddedQuantity,_tmpBatchSize,_tmpBasePrice,_tmpIsDiscounted,_tmpUserSegmentId,_tmpCampaignId,_tmpProcessDate,_tmpStoreName,_tmpCurrency,_tmpCurrencySymbol,_tmpShortName,_tmpActive,_tmpLanguageCode,_tmpCta,_tmpIsAddOn,_tmpSkuPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the cursor closes, because this statement serves a single run and
          // is not needed again.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Flow of the products whose storeId equals the argument. It is re-queried whenever
   * product_model changes, even when the change touched only other stores' rows.
   */
  @Override
  public Flow<List<Product>> getItemsWithStoreId(final String storeId) {
    final String _sql = "SELECT * FROM product_model WHERE storeId = ?";
    // The argument is bound once, outside the Callable, so every re-run of the Flow filters by the
    // same storeId. A different store needs a new Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null storeId binds NULL, and storeId = NULL is never true, so that Flow always emits empty
    // lists.
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"product_model"}, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up again on every re-run of the Flow, since each run gets a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBestSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "bestSeller");
          final int _cursorIndexOfBottomsheetImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomsheetImageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfMultiAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "multiAdd");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreNameNew = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNameNew");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrayerText = CursorUtil.getColumnIndexOrThrow(_cursor, "prayerText");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final int _cursorIndexOfInfoText = CursorUtil.getColumnIndexOrThrow(_cursor, "infoText");
          final int _cursorIndexOfMemberSize = CursorUtil.getColumnIndexOrThrow(_cursor, "memberSize");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
          final int _cursorIndexOfAddedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "addedQuantity");
          final int _cursorIndexOfBatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "batchSize");
          final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
          final int _cursorIndexOfIsDiscounted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscounted");
          final int _cursorIndexOfUserSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "userSegmentId");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfProcessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "processDate");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfCta = CursorUtil.getColumnIndexOrThrow(_cursor, "cta");
          final int _cursorIndexOfIsAddOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddOn");
          final int _cursorIndexOfSkuPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "skuPosition");
          // Rows are mapped column by column as in getAllItems; only the WHERE filter differs. A
          // change to the mapping has to be made alike in each of the four Product-mapping copies.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Product _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpBestSeller;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBestSeller);
            _tmpBestSeller = _tmp != 0;
            final String _tmpBottomsheetImageUrl;
            if (_cursor.isNull(_cursorIndexOfBottomsheetImageUrl)) {
              _tmpBottomsheetImageUrl = null;
            } else {
              _tmpBottomsheetImageUrl = _cursor.getString(_cursorIndexOfBottomsheetImageUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpMultiAdd;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultiAdd);
            _tmpMultiAdd = _tmp_1 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Long _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpStoreNameNew;
            if (_cursor.isNull(_cursorIndexOfStoreNameNew)) {
              _tmpStoreNameNew = null;
            } else {
              _tmpStoreNameNew = _cursor.getString(_cursorIndexOfStoreNameNew);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPrayerText;
            if (_cursor.isNull(_cursorIndexOfPrayerText)) {
              _tmpPrayerText = null;
            } else {
              _tmpPrayerText = _cursor.getString(_cursorIndexOfPrayerText);
            }
            final Boolean _tmpIsSelected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp_2 == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp_2 != 0;
            }
            final MetaData _tmpMetaData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMetaData);
            }
            _tmpMetaData = __offeringsDataConverters.fromMetaData(_tmp_3);
            final String _tmpInfoText;
            if (_cursor.isNull(_cursorIndexOfInfoText)) {
              _tmpInfoText = null;
            } else {
              _tmpInfoText = _cursor.getString(_cursorIndexOfInfoText);
            }
            final Integer _tmpMemberSize;
            if (_cursor.isNull(_cursorIndexOfMemberSize)) {
              _tmpMemberSize = null;
            } else {
              _tmpMemberSize = _cursor.getInt(_cursorIndexOfMemberSize);
            }
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            final AdditionalData _tmpAdditionalData;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAdditionalData);
            }
            _tmpAdditionalData = __offeringsDataConverters.toAdditionalData(_tmp_4);
            final long _tmpAddedQuantity;
            _tmpAddedQuantity = _cursor.getLong(_cursorIndexOfAddedQuantity);
            final Long _tmpBatchSize;
            if (_cursor.isNull(_cursorIndexOfBatchSize)) {
              _tmpBatchSize = null;
            } else {
              _tmpBatchSize = _cursor.getLong(_cursorIndexOfBatchSize);
            }
            final Float _tmpBasePrice;
            if (_cursor.isNull(_cursorIndexOfBasePrice)) {
              _tmpBasePrice = null;
            } else {
              _tmpBasePrice = _cursor.getFloat(_cursorIndexOfBasePrice);
            }
            final Boolean _tmpIsDiscounted;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsDiscounted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsDiscounted);
            }
            if (_tmp_5 == null) {
              _tmpIsDiscounted = null;
            } else {
              _tmpIsDiscounted = _tmp_5 != 0;
            }
            final String _tmpUserSegmentId;
            if (_cursor.isNull(_cursorIndexOfUserSegmentId)) {
              _tmpUserSegmentId = null;
            } else {
              _tmpUserSegmentId = _cursor.getString(_cursorIndexOfUserSegmentId);
            }
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            final String _tmpProcessDate;
            if (_cursor.isNull(_cursorIndexOfProcessDate)) {
              _tmpProcessDate = null;
            } else {
              _tmpProcessDate = _cursor.getString(_cursorIndexOfProcessDate);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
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
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getString(_cursorIndexOfActive);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final Cta _tmpCta;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCta)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCta);
            }
            _tmpCta = __offeringsDataConverters.toCta(_tmp_6);
            final Boolean _tmpIsAddOn;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsAddOn)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsAddOn);
            }
            if (_tmp_7 == null) {
              _tmpIsAddOn = null;
            } else {
              _tmpIsAddOn = _tmp_7 != 0;
            }
            final Integer _tmpSkuPosition;
            if (_cursor.isNull(_cursorIndexOfSkuPosition)) {
              _tmpSkuPosition = null;
            } else {
              _tmpSkuPosition = _cursor.getInt(_cursorIndexOfSkuPosition);
            }
            // Same constructor call as the other queries. Its storeId comes from the row, so every
            // item here carries the storeId the Flow was created with.
            _item = new Product(_tmpId,_tmpBestSeller,_tmpBottomsheetImageUrl,_tmpDescription,_tmpImageUrl,_tmpMultiAdd,_tmpName,_tmpPrice,_tmpQuantity,_tmpStoreId,_tmpStoreNameNew,_tmpType,_tmpPrayerText,_tmpIsSelected,_tmpMetaData,_tmpInfoText,_tmpMemberSize,_tmpAdditionalInfo,_tmpAdditionalData,_tmpAddedQuantity,_tmpBatchSize,_tmpBasePrice,_tmpIsDiscounted,_tmpUserSegmentId,_tmpCampaignId,_tmpProcessDate,_tmpStoreName,_tmpCurrency,_tmpCurrencySymbol,_tmpShortName,_tmpActive,_tmpLanguageCode,_tmpCta,_tmpIsAddOn,_tmpSkuPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getAllItems, the bound statement is kept for all re-runs and given back only when
      // the Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow of products from every store other than id. The filter storeId != ? leaves out rows whose
   * storeId is NULL as well as rows equal to id. A null id leaves out every row, so the Flow then
   * emits empty lists.
   */
  @Override
  public Flow<List<Product>> getItemsWithoutStoreId(final String id) {
    final String _sql = "SELECT * FROM product_model WHERE storeId != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"product_model"}, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBestSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "bestSeller");
          final int _cursorIndexOfBottomsheetImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomsheetImageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfMultiAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "multiAdd");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreNameNew = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNameNew");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrayerText = CursorUtil.getColumnIndexOrThrow(_cursor, "prayerText");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final int _cursorIndexOfInfoText = CursorUtil.getColumnIndexOrThrow(_cursor, "infoText");
          final int _cursorIndexOfMemberSize = CursorUtil.getColumnIndexOrThrow(_cursor, "memberSize");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
          final int _cursorIndexOfAddedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "addedQuantity");
          final int _cursorIndexOfBatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "batchSize");
          final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
          final int _cursorIndexOfIsDiscounted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscounted");
          final int _cursorIndexOfUserSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "userSegmentId");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfProcessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "processDate");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfCta = CursorUtil.getColumnIndexOrThrow(_cursor, "cta");
          final int _cursorIndexOfIsAddOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddOn");
          final int _cursorIndexOfSkuPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "skuPosition");
          // The mapping loop is the same as in getItemsWithStoreId. Each emitted product's storeId
          // is non-null and differs from id.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Product _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpBestSeller;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBestSeller);
            _tmpBestSeller = _tmp != 0;
            final String _tmpBottomsheetImageUrl;
            if (_cursor.isNull(_cursorIndexOfBottomsheetImageUrl)) {
              _tmpBottomsheetImageUrl = null;
            } else {
              _tmpBottomsheetImageUrl = _cursor.getString(_cursorIndexOfBottomsheetImageUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpMultiAdd;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultiAdd);
            _tmpMultiAdd = _tmp_1 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Long _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpStoreNameNew;
            if (_cursor.isNull(_cursorIndexOfStoreNameNew)) {
              _tmpStoreNameNew = null;
            } else {
              _tmpStoreNameNew = _cursor.getString(_cursorIndexOfStoreNameNew);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPrayerText;
            if (_cursor.isNull(_cursorIndexOfPrayerText)) {
              _tmpPrayerText = null;
            } else {
              _tmpPrayerText = _cursor.getString(_cursorIndexOfPrayerText);
            }
            final Boolean _tmpIsSelected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp_2 == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp_2 != 0;
            }
            final MetaData _tmpMetaData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMetaData);
            }
            // Converter-backed columns are decoded the same way in every query: read the text or
            // null, then pass it to the converter.
            _tmpMetaData = __offeringsDataConverters.fromMetaData(_tmp_3);
            final String _tmpInfoText;
            if (_cursor.isNull(_cursorIndexOfInfoText)) {
              _tmpInfoText = null;
            } else {
              _tmpInfoText = _cursor.getString(_cursorIndexOfInfoText);
            }
            final Integer _tmpMemberSize;
            if (_cursor.isNull(_cursorIndexOfMemberSize)) {
              _tmpMemberSize = null;
            } else {
              _tmpMemberSize = _cursor.getInt(_cursorIndexOfMemberSize);
            }
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            final AdditionalData _tmpAdditionalData;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAdditionalData);
            }
            _tmpAdditionalData = __offeringsDataConverters.toAdditionalData(_tmp_4);
            final long _tmpAddedQuantity;
            _tmpAddedQuantity = _cursor.getLong(_cursorIndexOfAddedQuantity);
            final Long _tmpBatchSize;
            if (_cursor.isNull(_cursorIndexOfBatchSize)) {
              _tmpBatchSize = null;
            } else {
              _tmpBatchSize = _cursor.getLong(_cursorIndexOfBatchSize);
            }
            final Float _tmpBasePrice;
            if (_cursor.isNull(_cursorIndexOfBasePrice)) {
              _tmpBasePrice = null;
            } else {
              _tmpBasePrice = _cursor.getFloat(_cursorIndexOfBasePrice);
            }
            final Boolean _tmpIsDiscounted;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsDiscounted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsDiscounted);
            }
            if (_tmp_5 == null) {
              _tmpIsDiscounted = null;
            } else {
              _tmpIsDiscounted = _tmp_5 != 0;
            }
            final String _tmpUserSegmentId;
            if (_cursor.isNull(_cursorIndexOfUserSegmentId)) {
              _tmpUserSegmentId = null;
            } else {
              _tmpUserSegmentId = _cursor.getString(_cursorIndexOfUserSegmentId);
            }
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            final String _tmpProcessDate;
            if (_cursor.isNull(_cursorIndexOfProcessDate)) {
              _tmpProcessDate = null;
            } else {
              _tmpProcessDate = _cursor.getString(_cursorIndexOfProcessDate);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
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
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getString(_cursorIndexOfActive);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final Cta _tmpCta;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCta)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCta);
            }
            _tmpCta = __offeringsDataConverters.toCta(_tmp_6);
            final Boolean _tmpIsAddOn;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsAddOn)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsAddOn);
            }
            if (_tmp_7 == null) {
              _tmpIsAddOn = null;
            } else {
              _tmpIsAddOn = _tmp_7 != 0;
            }
            final Integer _tmpSkuPosition;
            if (_cursor.isNull(_cursorIndexOfSkuPosition)) {
              _tmpSkuPosition = null;
            } else {
              _tmpSkuPosition = _cursor.getInt(_cursorIndexOfSkuPosition);
            }
            _item = new Product(_tmpId,_tmpBestSeller,_tmpBottomsheetImageUrl,_tmpDescription,_tmpImageUrl,_tmpMultiAdd,_tmpName,_tmpPrice,_tmpQuantity,_tmpStoreId,_tmpStoreNameNew,_tmpType,_tmpPrayerText,_tmpIsSelected,_tmpMetaData,_tmpInfoText,_tmpMemberSize,_tmpAdditionalInfo,_tmpAdditionalData,_tmpAddedQuantity,_tmpBatchSize,_tmpBasePrice,_tmpIsDiscounted,_tmpUserSegmentId,_tmpCampaignId,_tmpProcessDate,_tmpStoreName,_tmpCurrency,_tmpCurrencySymbol,_tmpShortName,_tmpActive,_tmpLanguageCode,_tmpCta,_tmpIsAddOn,_tmpSkuPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement once the Flow's Callable is finalized, the same ownership
      // rule as the other Flows.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow of only the id values for one store, a lighter read than getItemsWithStoreId. It still
   * re-runs on any change to product_model. A null storeId yields empty lists because storeId =
   * NULL is never true.
   */
  @Override
  public Flow<List<String>> getProductIdsWithStoreId(final String storeId) {
    final String _sql = "SELECT id FROM product_model WHERE storeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"product_model"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No column lookup by name is needed: the SELECT names a single column, so it is always
          // at index 0.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL id is kept in the list as null rather than skipped, so the list size always
            // equals the number of matching rows.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same finalizer release as the other Flows, since the bound statement serves every re-run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts every Product in the array inside one transaction: the whole batch commits together,
   * or an exception rolls it all back. Rows that clash with stored ones are skipped by INSERT OR
   * IGNORE. An empty array commits an empty transaction.
   */
  @Override
  public Object insertItem(final Product[] nudge, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened before the adapter runs, so a failure partway through the
        // array leaves no rows from this call.
        __db.beginTransaction();
        try {
          // The adapter binds and executes the INSERT once per element, in array order, reusing
          // its compiled statement between elements.
          __insertionAdapterOfProduct.insert(nudge);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Does exactly the same work as insertItem, with the same adapter, the same transaction and the
   * same OR IGNORE rule. A product inserted through either method is stored identically.
   */
  @Override
  public Object insertPoojaItem(final Product[] nudge,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProduct.insert(nudge);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Subtracts one from addedQuantity for itemId, following the same acquire, bind, transaction and
   * release steps as addItemQuantity. Starting from 0, two increments and then this call leave 1.
   */
  @Override
  public Object reduceItemQuantity(final String itemId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfReduceItemQuantity.acquire();
        int _argIndex = 1;
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, itemId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfReduceItemQuantity.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets prayerText on all rows whose type equals type, in one transaction. A null prayerText
   * clears the column on matching rows, while a null type matches nothing.
   */
  @Override
  public Object updatePrayerText(final String prayerText, final String type,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrayerText.acquire();
        int _argIndex = 1;
        if (prayerText == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, prayerText);
        }
        // _argIndex is set to 2 explicitly for the WHERE parameter. Swapping the two bind blocks
        // would write the type into prayerText and filter by the text.
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePrayerText.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, meaning no converter has to be supplied from outside. The one converter
   * this class uses is created in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
