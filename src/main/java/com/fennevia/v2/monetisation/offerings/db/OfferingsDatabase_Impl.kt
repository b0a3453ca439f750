/*
 * Supplies the concrete database behind OfferingsDatabase: it builds the SQLite open helper,
 * creates and validates the product_model table, and hands out the product DAO. Room's open helper
 * calls createAllTables on a new file, onValidateSchema after opening or migrating to compare the
 * live table with the expected column list, and onOpen to store the database handle and start
 * change tracking. The hash written by createAllTables is the same string passed to
 * RoomOpenHelper, so the two must stay equal. Tracking product_model is what lets the DAO's Flow
 * queries emit again after writes.
 */
package com.fennevia.v2.monetisation.offerings.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR")
public class OfferingsDatabase_Impl : OfferingsDatabase() {
  /**
   * Built on the first productItemDao() call and then reused, so all callers of this database
   * share one DAO instance.
   */
  private val _productItemDao: Lazy<ProductItemDao> = lazy {
        ProductItemDao_Impl(this)
     }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper  {
    // Version 16 must equal the @Database version; RoomOpenHelper compares it with the version
    // stored in the file to decide whether to migrate.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(16) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Columns and types must agree with the expected map in onValidateSchema. Only id,
        // bestSeller, multiAdd and addedQuantity are NOT NULL. addedQuantity is the only column
        // with a default, so an SQL insert that leaves it out stores 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_model` (`id` TEXT NOT NULL, `bestSeller` INTEGER NOT NULL, `bottomsheetImageUrl` TEXT, `description` TEXT, `imageUrl` TEXT, `multiAdd` INTEGER NOT NULL, `name` TEXT, `price` REAL, `quantity` INTEGER, `storeId` TEXT, `storeNameNew` TEXT, `type` TEXT, `prayerText` TEXT, `isSelected` INTEGER, `metaData` TEXT, `infoText` TEXT, `memberSize` INTEGER, `additionalInfo` TEXT, `additionalData` TEXT, `addedQuantity` INTEGER NOT NULL DEFAULT 1, `batchSize` INTEGER, `basePrice` REAL, `isDiscounted` INTEGER, `userSegmentId` TEXT, `campaignId` TEXT, `processDate` TEXT, `storeName` TEXT, `currency` TEXT, `currencySymbol` TEXT, `shortName` TEXT, `active` TEXT, `languageCode` TEXT, `cta` TEXT, `isAddOn` INTEGER, `skuPosition` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the schema hash so later opens can check that the file was built from this
        // schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b90f29cd0f43a86daf633c66dce472e6')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only product_model is dropped; room_master_table stays, and createAllTables overwrites
        // its row with INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `product_model`")
        val _callbacks: List<RoomDatabase.Callback?>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            // the callbacks do no work on destructive migration; only the null check remains
            _callback!!
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback?>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            // the callbacks do no work on creation; only the null check remains
            _callback!!
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored and the tracker set up before any user onOpen callback runs, so a
        // callback sees a database that is fully set up.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback?>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback!!.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes full-text-search sync triggers before any migration step runs.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // One entry per column: name, SQL type, NOT NULL flag, primary-key position (1 for id and
        // 0 for all others), default text ("1" only for addedQuantity) and a created-from marker.
        val _columnsProductModel: HashMap<String, TableInfo.Column> = HashMap(35)
        _columnsProductModel.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsProductModel.put("bestSeller", TableInfo.Column("bestSeller", "INTEGER", true, 0, null, 1))
        _columnsProductModel.put("bottomsheetImageUrl", TableInfo.Column("bottomsheetImageUrl", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("multiAdd", TableInfo.Column("multiAdd", "INTEGER", true, 0, null, 1))
        _columnsProductModel.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("price", TableInfo.Column("price", "REAL", false, 0, null, 1))
        _columnsProductModel.put("quantity", TableInfo.Column("quantity", "INTEGER", false, 0, null, 1))
        _columnsProductModel.put("storeId", TableInfo.Column("storeId", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("storeNameNew", TableInfo.Column("storeNameNew", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("prayerText", TableInfo.Column("prayerText", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("isSelected", TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1))
        _columnsProductModel.put("metaData", TableInfo.Column("metaData", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("infoText", TableInfo.Column("infoText", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("memberSize", TableInfo.Column("memberSize", "INTEGER", false, 0, null, 1))
        _columnsProductModel.put("additionalInfo", TableInfo.Column("additionalInfo", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("additionalData", TableInfo.Column("additionalData", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("addedQuantity", TableInfo.Column("addedQuantity", "INTEGER", true, 0, "1", 1))
        _columnsProductModel.put("batchSize", TableInfo.Column("batchSize", "INTEGER", false, 0, null, 1))
        _columnsProductModel.put("basePrice", TableInfo.Column("basePrice", "REAL", false, 0, null, 1))
        _columnsProductModel.put("isDiscounted", TableInfo.Column("isDiscounted", "INTEGER", false, 0, null, 1))
        _columnsProductModel.put("userSegmentId", TableInfo.Column("userSegmentId", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("campaignId", TableInfo.Column("campaignId", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("processDate", TableInfo.Column("processDate", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("storeName", TableInfo.Column("storeName", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("currencySymbol", TableInfo.Column("currencySymbol", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("shortName", TableInfo.Column("shortName", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("active", TableInfo.Column("active", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("languageCode", TableInfo.Column("languageCode", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("cta", TableInfo.Column("cta", "TEXT", false, 0, null, 1))
        _columnsProductModel.put("isAddOn", TableInfo.Column("isAddOn", "INTEGER", false, 0, null, 1))
        _columnsProductModel.put("skuPosition", TableInfo.Column("skuPosition", "INTEGER", false, 0, null, 1))
        val _foreignKeysProductModel: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesProductModel: HashSet<TableInfo.Index> = HashSet(0)
        val _infoProductModel: TableInfo = TableInfo("product_model", _columnsProductModel, _foreignKeysProductModel, _indicesProductModel)
        val _existingProductModel: TableInfo = TableInfo.read(db, "product_model")
        // Any mismatch between the expected and actual table returns an invalid result that
        // carries both descriptions, and RoomOpenHelper then refuses to open the database.
        if (!_infoProductModel.equals(_existingProductModel)) {
          return RoomOpenHelper.ValidationResult(false, "product_model(com.fennevia.v2.monetisation.offerings.model.productList.Product).\n"
                  + " Expected:\n" + _infoProductModel + "\n"
                  + " Found:\n" + _existingProductModel)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "b90f29cd0f43a86daf633c66dce472e6", "785cdb3fdde311c0cc7b0fca24ca645d")
    // Wraps the delegate in a SQLite configuration that uses the name from Room's config; the
    // factory from that config builds the actual helper.
    val _sqliteConfigBuilder: SupportSQLiteOpenHelper.Configuration.Builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    _sqliteConfigBuilder.name(config.name)
    _sqliteConfigBuilder.callback(_openCallback)
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = _sqliteConfigBuilder.build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker  {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // product_model is the only tracked table; there are no shadow tables or views, so both maps
    // are empty.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_model")
  }

  public override fun clearAllTables() {
    // Rejects calls from the main thread, because the delete, checkpoint and vacuum below block on
    // disk I/O.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // The delete runs inside a transaction, so a failed delete leaves the table as it was.
      _db.execSQL("DELETE FROM `product_model`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even when the delete fails: a full WAL checkpoint, then VACUUM only when no outer
      // transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Links the DAO to the converter classes its implementation needs, so Room can check that they
    // are registered.
    _typeConvertersMap.put(ProductItemDao::class.java, ProductItemDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are declared. With the provider's destructive fallback, a version change
   * drops the table and creates it again empty.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun productItemDao(): ProductItemDao = _productItemDao.value
}
