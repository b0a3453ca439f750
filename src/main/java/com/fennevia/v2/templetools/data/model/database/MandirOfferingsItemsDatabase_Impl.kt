/*
 * Implements the offering-items database on Room. It builds the SQLite open helper, creates and
 * validates the offering_items table at schema version 2, and hands out one lazily built DAO. When
 * a connection opens, the delegate below creates tables on first run and checks the live table
 * layout against the expected one. It then records the connection and starts invalidation tracking
 * for offering_items, so observers hear about writes. clearAllTables empties the table and
 * compacts the file, and must be called off the main thread.
 */
package com.fennevia.v2.templetools.data.model.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.fennevia.v2.templetools.data.model.database.dao.MandirOfferingsDao
import com.fennevia.v2.templetools.data.model.database.dao.MandirOfferingsDao_Impl

@Suppress("DEPRECATION_ERROR")
public class MandirOfferingsItemsDatabase_Impl : MandirOfferingsItemsDatabase() {
  /**
   * Built on the first getMandirOfferingItemsDao call and reused afterwards, so every caller of
   * this database instance shares one DAO.
   */
  private val _mandirOfferingsDao: Lazy<MandirOfferingsDao> = lazy {
    MandirOfferingsDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Room compares version 2 with the on-disk version to decide whether migrations run; the first
    // hash string after the delegate must match the one written into room_master_table below.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        // godId alone is the primary key, so a second row with the same godId collides with the
        // first; dailyPrayerCompleted and bottomsheetClicks are INTEGER NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `offering_items` (`godId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `tools` TEXT, `flowerRetention` TEXT, `diyaTool` TEXT, `thali` TEXT, `dailyPrayerCompleted` INTEGER NOT NULL, `bottomsheetClicks` INTEGER NOT NULL, PRIMARY KEY(`godId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash that later opens compare with the expected one; INSERT OR
        // REPLACE keeps a single row for that id.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1c9351e068e4aed09fccd5fb1f06b78')")
      }

      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `offering_items`")
        if (mCallbacks != null) {
          val _size: Int = mCallbacks!!.size
          // Registered callbacks are told that the tables were dropped.
          for (_i in 0 until _size) {
            mCallbacks!!.get(_i).onDestructiveMigration(connection)
          }
        }
      }

      public override fun onCreate(connection: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          val _size: Int = mCallbacks!!.size
          for (_i in 0 until _size) {
            mCallbacks!!.get(_i).onCreate(connection)
          }
        }
      }

      public override fun onOpen(connection: SupportSQLiteDatabase) {
        // Stored first, then tracking is set up, so user onOpen callbacks already see a database
        // whose table changes are tracked.
        mDatabase = connection
        internalInitInvalidationTracker(connection)
        if (mCallbacks != null) {
          val _size: Int = mCallbacks!!.size
          for (_i in 0 until _size) {
            mCallbacks!!.get(_i).onOpen(connection)
          }
        }
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
        // Removes Room's FTS sync triggers before any migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
      }

      // Each Column gives name, type, not-null flag and primary key position, so only godId has
      // position 1. Example: a device table missing bottomsheetClicks gives unequal TableInfo, and
      // the false result carries both descriptions and stops the open.
      public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsOfferingItems: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsOfferingItems.put("godId", TableInfo.Column("godId", "TEXT", true, 1, null, 1))
        _columnsOfferingItems.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsOfferingItems.put("tools", TableInfo.Column("tools", "TEXT", false, 0, null, 1))
        _columnsOfferingItems.put("flowerRetention", TableInfo.Column("flowerRetention", "TEXT", false, 0, null, 1))
        _columnsOfferingItems.put("diyaTool", TableInfo.Column("diyaTool", "TEXT", false, 0, null, 1))
        _columnsOfferingItems.put("thali", TableInfo.Column("thali", "TEXT", false, 0, null, 1))
        _columnsOfferingItems.put("dailyPrayerCompleted", TableInfo.Column("dailyPrayerCompleted", "INTEGER", true, 0, null, 1))
        _columnsOfferingItems.put("bottomsheetClicks", TableInfo.Column("bottomsheetClicks", "INTEGER", true, 0, null, 1))
        val _foreignKeysOfferingItems: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesOfferingItems: HashSet<TableInfo.Index> = HashSet(0)
        val _infoOfferingItems = TableInfo("offering_items", _columnsOfferingItems, _foreignKeysOfferingItems, _indicesOfferingItems)
        val _existingOfferingItems = TableInfo.read(connection, "offering_items")
        if (!_infoOfferingItems.equals(_existingOfferingItems)) {
          return RoomOpenHelper.ValidationResult(false, """
              |offering_items(com.fennevia.v2.templetools.data.model.database.OfferingItems).
              | Expected:
              |""".trimMargin() + _infoOfferingItems + """
              |
              | Found:
              |""".trimMargin() + _existingOfferingItems)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "d1c9351e068e4aed09fccd5fb1f06b78", "84d29fc1c4d79f4536ff804960ab2561")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Only offering_items is watched; there are no FTS shadow tables or views to map onto it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "offering_items")
  }

  /**
   * The DELETE runs in a transaction; afterwards a full WAL checkpoint and VACUUM give the freed
   * space back to the file.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `offering_items`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when this call was made within an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // Maps the DAO class to the converter classes its implementation reports, so Room can check
    // they were supplied when the database is built.
    _typeConvertersMap.put(MandirOfferingsDao::class.java, MandirOfferingsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both this set and the list below are empty: no automatic migrations are declared for this
   * schema.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getMandirOfferingItemsDao(): MandirOfferingsDao = _mandirOfferingsDao.value
}
