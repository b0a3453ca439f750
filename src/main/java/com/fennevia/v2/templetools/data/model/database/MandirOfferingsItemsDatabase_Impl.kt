package com.fennevia.v2.templetools.data.model.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.w_2
import com.fennevia.v2.templetools.data.model.database.dao.MandirOfferingsDao
import com.fennevia.v2.templetools.data.model.database.dao.MandirOfferingsDao_Impl

public class MandirOfferingsItemsDatabase_Impl : MandirOfferingsItemsDatabase() {
  private val _mandirOfferingsDao: Lazy<MandirOfferingsDao> = lazy {
    MandirOfferingsDao_Impl(this)
  }

  /**
   * Version 2 schema; the identity hash must match the one written in room_master_table or opening
   * fails validation.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): c5.c_2 {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(connection: c5.b_2) {
        // godId is the primary key, so saving a second row for the same god overwrites or
        // conflicts instead of adding a row.
        connection.o("CREATE TABLE IF NOT EXISTS `offering_items` (`godId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `tools` TEXT, `flowerRetention` TEXT, `diyaTool` TEXT, `thali` TEXT, `dailyPrayerCompleted` INTEGER NOT NULL, `bottomsheetClicks` INTEGER NOT NULL, PRIMARY KEY(`godId`))")
        connection.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 stores the schema identity hash that Room compares on each open.
        connection.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1c9351e068e4aed09fccd5fb1f06b78')")
      }

      // Dropping the table loses every stored offering row; it is recreated by createAllTables.
      public override fun dropAllTables(connection: c5.b_2) {
        connection.o("DROP TABLE IF EXISTS `offering_items`")
        if (mCallbacks != null) {
          val _size: Int = mCallbacks.size
          // Registered callbacks are only touched here; none has work to do.
          for (_i in 0 until _size) {
            mCallbacks.get(_i)
          }
        }
      }

      public override fun onCreate(connection: c5.b_2) {
        if (mCallbacks != null) {
          val _size: Int = mCallbacks.size
          for (_i in 0 until _size) {
            mCallbacks.get(_i)
          }
        }
      }

      // The connection is stored and the invalidation tracker set up before callbacks run, so
      // callbacks see a ready database.
      public override fun onOpen(connection: c5.b_2) {
        mDatabase = connection
        internalInitInvalidationTracker(connection)
        if (mCallbacks != null) {
          val _size: Int = mCallbacks.size
          for (_i in 0 until _size) {
            mCallbacks.get(_i).a(connection)
          }
        }
      }

      public override fun onPreMigrate(connection: c5.b_2) {
        w_2.v(connection)
      }

      public override fun onPostMigrate(connection: c5.b_2) {
      }

      // Any difference in column type, nullability or primary-key position from the table on disk
      // fails validation with both layouts in the message.
      public override fun onValidateSchema(connection: c5.b_2): RoomOpenHelper.ValidationResult {
        val _columnsOfferingItems: HashMap<String, y4.a_2.a_3> = HashMap(8)
        // godId is the only column with primary-key position 1; every other column uses 0.
        _columnsOfferingItems.put("godId", y4.a_2.a_3(1, 1, "godId", "TEXT", null, true))
        _columnsOfferingItems.put("createdAt", y4.a_2.a_3(0, 1, "createdAt", "INTEGER", null, true))
        // The four list and tool columns are nullable TEXT, matching the nullable entity fields.
        _columnsOfferingItems.put("tools", y4.a_2.a_3(0, 1, "tools", "TEXT", null, false))
        _columnsOfferingItems.put("flowerRetention", y4.a_2.a_3(0, 1, "flowerRetention", "TEXT", null, false))
        _columnsOfferingItems.put("diyaTool", y4.a_2.a_3(0, 1, "diyaTool", "TEXT", null, false))
        _columnsOfferingItems.put("thali", y4.a_2.a_3(0, 1, "thali", "TEXT", null, false))
        _columnsOfferingItems.put("dailyPrayerCompleted", y4.a_2.a_3(0, 1, "dailyPrayerCompleted", "INTEGER", null, true))
        _columnsOfferingItems.put("bottomsheetClicks", y4.a_2.a_3(0, 1, "bottomsheetClicks", "INTEGER", null, true))
        // No foreign keys or indices are expected, so adding either to the table makes validation
        // fail.
        val _foreignKeysOfferingItems: HashSet<Nothing> = HashSet(0)
        val _indicesOfferingItems: HashSet<Nothing> = HashSet(0)
        val _infoOfferingItems: y4.a_2 = y4.a_2("offering_items", _columnsOfferingItems, _foreignKeysOfferingItems, _indicesOfferingItems)
        val _existingOfferingItems: y4.a_2 = y4.a_2.a(connection, "offering_items")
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
    val _sqliteConfigBuilder: c5.c_2.b_2.a_2 = c5.c_2.b_2.a(config.a)
    _sqliteConfigBuilder.b = config.b
    _sqliteConfigBuilder.c = _openCallback
    val _sqliteConfig: c5.c_2.b_2 = _sqliteConfigBuilder.a()
    val _helper: c5.c_2 = config.c.d(_sqliteConfig)
    return _helper
  }

  /**
   * Only offering_items is observed; there are no shadow tables or views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "offering_items")
  }

  /**
   * Must run off the main thread; the assertion throws otherwise.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: c5.b_2 = super.getOpenHelper().getWritableDatabase()
    try {
      super.beginTransaction()
      _db.o("DELETE FROM `offering_items`")
      super.setTransactionSuccessful()
    } finally {
      // The checkpoint and VACUUM sit in finally so they run even when the delete throws.
      super.endTransaction()
      _db.B0("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open.
      if (!_db.P0()) {
        _db.o("VACUUM")
      }
    }
  }

  /**
   * The DAO's converters are listed so Room can check that each one was provided.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(MandirOfferingsDao::class.java, MandirOfferingsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<Any>, Any>): List<x4.a_2> {
    val _autoMigrations: MutableList<x4.a_2> = mutableListOf()
    return _autoMigrations
  }

  public override fun getMandirOfferingItemsDao(): MandirOfferingsDao = _mandirOfferingsDao.value
}
