/*
 * Implements the abstract database for Room. It creates and drops the four config tables, checks
 * an existing file's columns against the layout the DAOs expect, and builds the SQLite open helper
 * that runs these steps. RoomOpenHelper decides when each hook runs: createAllTables for a new
 * file, the migrate hooks and onValidateSchema around migrations, dropAllTables when it rebuilds
 * the file, and onOpen on every open, which stores the connection and starts change tracking
 * before user callbacks run. The four DAOs are created lazily, once per database instance, and
 * cached in volatile fields. clearAllTables empties every table in one transaction, then
 * checkpoints the write-ahead log and vacuums the file.
 */
package com.fennevia.v2.common.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.fennevia.v2.abtest.AppConfigDao
import com.fennevia.v2.abtest.AppConfigDao_Impl
import com.fennevia.v2.language.domain.dao.MultiLanguageDao
import com.fennevia.v2.language.domain.dao.MultiLanguageDao_Impl
import com.fennevia.v2.mandirHome.dao.MahabhandarConfigDao
import com.fennevia.v2.mandirHome.dao.MahabhandarConfigDao_Impl
import com.fennevia.v2.mandirHome.dao.OnBoardingDao
import com.fennevia.v2.mandirHome.dao.OnBoardingDao_Impl

import java.util.Arrays

/**
 * Subclass that supplies every abstract DAO and the open, schema and clearing logic Room asks for;
 * the suppression covers deprecation errors on the Room internals it touches.
 */
@Suppress("DEPRECATION_ERROR")
class RemoteConfigDatabase_Impl : RemoteConfigDatabase() {
  @Volatile
  private var _appConfigDao: AppConfigDao? = null

  /**
   * Same lazy cache as _appConfigDao, filled by multiLanguageDao().
   */
  @Volatile
  private var _multiLanguageDao: MultiLanguageDao? = null

  /**
   * Same lazy cache, filled by the onBoardingDao getter.
   */
  @Volatile
  private var _onBoardingDao: OnBoardingDao? = null

  /**
   * Same lazy cache, filled by the mahabhandarConfigDao getter.
   */
  @Volatile
  private var _mahabhandarConfigDao: MahabhandarConfigDao? = null

  /**
   * Builds the helper that opens the file named in config; the anonymous delegate holds the table
   * logic, and RoomOpenHelper calls its hooks at the right points.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 9 given to Delegate is the schema version; the two strings after the delegate are the
    // identity hash that createAllTables also writes and a legacy hash, which Room compares with
    // the stored value to spot a schema change made without a version bump.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(9) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Every statement uses IF NOT EXISTS, so a file that already has some tables gains only
        // the missing ones. Each table has an autoincrement primaryId; every other column is
        // nullable TEXT except language_mode, which is NOT NULL.
        listOf("CREATE TABLE IF NOT EXISTS `app_config` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `generic` TEXT, `hi` TEXT, `gu` TEXT, `mr` TEXT, `hi_rj` TEXT, `en` TEXT, `enUS` TEXT)",
            "CREATE TABLE IF NOT EXISTS `language_config` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language_mode` TEXT NOT NULL, `accepted_languages` TEXT, `accepted_languages_en_US` TEXT)",
            "CREATE TABLE IF NOT EXISTS `onboarding_config` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `en` TEXT, `hi` TEXT)",
            "CREATE TABLE IF NOT EXISTS `mahabhandar_config` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `generic` TEXT, `hi` TEXT, `gu` TEXT, `mr` TEXT, `hi_rj` TEXT, `en_US` TEXT)").forEach { db.execSQL(it) }
        // room_master_table records the schema identity, which Room reads back on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id overwrites any earlier row, so the table never holds
        // more than one identity.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82bdde1baeedeca0ec66c3aa49fe5790')")
      }

      // Removes the four config tables; it runs when Room rebuilds the file instead of migrating
      // it, and all their rows are lost.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        listOf("DROP TABLE IF EXISTS `app_config`",
            "DROP TABLE IF EXISTS `language_config`", "DROP TABLE IF EXISTS `onboarding_config`",
            "DROP TABLE IF EXISTS `mahabhandar_config`").forEach { db.execSQL(it) }
        // Each registered callback is notified of the drop.
        if (mCallbacks != null) {
          val _size = mCallbacks!!.size
          for (_i in 0 until _size) {
            // registered callbacks are told of the destructive migration
            mCallbacks!!.get(_i).onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          val _size = mCallbacks!!.size
          for (_i in 0 until _size) {
            // registered callbacks are told of the creation
            mCallbacks!!.get(_i).onCreate(db)
          }
        }
      }

      // Runs on every open of the file, after any creation or migration.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the connection on the database object first, so the tracker and the callbacks
        // below find it already set.
        mDatabase = db
        // Starts change tracking for the tables named in createInvalidationTracker, so observers
        // learn of writes to them.
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          val _size = mCallbacks!!.size
          for (_i in 0 until _size) {
            mCallbacks!!.get(_i).onOpen(db)
          }
        }
      }

      // Before migration steps run, drops any FTS content-sync triggers Room keeps in the file.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares each table in the open file with the expected layout in the order app_config,
      // language_config, onboarding_config, mahabhandar_config, and stops at the first mismatch. A
      // false result names the table and its model class and prints both layouts; Room then
      // refuses the file rather than read wrong columns. For example, a file whose app_config
      // lacks enUS gives Expected with eight columns and Found with seven, and the later tables
      // are never checked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each Column gives name, SQL type, NOT NULL flag and primary-key position (1 for
        // primaryId, 0 otherwise); the map is keyed by column name and sized to the eight columns.
        val _columnsAppConfig: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsAppConfig.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsAppConfig.put("generic", TableInfo.Column("generic", "TEXT", false, 0, null, 1))
        _columnsAppConfig.put("hi", TableInfo.Column("hi", "TEXT", false, 0, null, 1))
        _columnsAppConfig.put("gu", TableInfo.Column("gu", "TEXT", false, 0, null, 1))
        _columnsAppConfig.put("mr", TableInfo.Column("mr", "TEXT", false, 0, null, 1))
        _columnsAppConfig.put("hi_rj", TableInfo.Column("hi_rj", "TEXT", false, 0, null, 1))
        _columnsAppConfig.put("en", TableInfo.Column("en", "TEXT", false, 0, null, 1))
        _columnsAppConfig.put("enUS", TableInfo.Column("enUS", "TEXT", false, 0, null, 1))
        // Empty sets mean a match requires the live table to have no foreign keys and no indices.
        val _foreignKeysAppConfig = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAppConfig = HashSet<TableInfo.Index>(0)
        val _infoAppConfig = TableInfo("app_config", _columnsAppConfig, _foreignKeysAppConfig,
            _indicesAppConfig)
        // Reads the live columns, keys and indices of app_config from the open file.
        val _existingAppConfig = TableInfo.read(db, "app_config")
        // A difference in the column set, type affinity, nullability or key position fails the
        // check.
        if (!_infoAppConfig.equals(_existingAppConfig)) {
          return RoomOpenHelper.ValidationResult(false,
              "app_config(com.fennevia.v2.abtest.AppConfig).\n Expected:\n" + _infoAppConfig + "\n Found:\n" + _existingAppConfig)
        }
        val _columnsLanguageConfig: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsLanguageConfig.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        // language_mode is the only non-key column expected NOT NULL, matching its CREATE TABLE
        // statement.
        _columnsLanguageConfig.put("language_mode", TableInfo.Column("language_mode", "TEXT", true, 0, null, 1))
        _columnsLanguageConfig.put("accepted_languages", TableInfo.Column("accepted_languages", "TEXT", false, 0, null, 1))
        _columnsLanguageConfig.put("accepted_languages_en_US", TableInfo.Column("accepted_languages_en_US", "TEXT", false, 0, null, 1))
        val _foreignKeysLanguageConfig = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLanguageConfig = HashSet<TableInfo.Index>(0)
        val _infoLanguageConfig = TableInfo("language_config", _columnsLanguageConfig,
            _foreignKeysLanguageConfig, _indicesLanguageConfig)
        val _existingLanguageConfig = TableInfo.read(db, "language_config")
        if (!_infoLanguageConfig.equals(_existingLanguageConfig)) {
          return RoomOpenHelper.ValidationResult(false,
              "language_config(com.fennevia.v2.language.data.model.LanguageConfig).\n Expected:\n" + _infoLanguageConfig + "\n Found:\n" + _existingLanguageConfig)
        }
        val _columnsOnboardingConfig: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsOnboardingConfig.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsOnboardingConfig.put("en", TableInfo.Column("en", "TEXT", false, 0, null, 1))
        _columnsOnboardingConfig.put("hi", TableInfo.Column("hi", "TEXT", false, 0, null, 1))
        val _foreignKeysOnboardingConfig = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOnboardingConfig = HashSet<TableInfo.Index>(0)
        val _infoOnboardingConfig = TableInfo("onboarding_config", _columnsOnboardingConfig,
            _foreignKeysOnboardingConfig, _indicesOnboardingConfig)
        val _existingOnboardingConfig = TableInfo.read(db, "onboarding_config")
        if (!_infoOnboardingConfig.equals(_existingOnboardingConfig)) {
          return RoomOpenHelper.ValidationResult(false,
              "onboarding_config(com.fennevia.v2.mandirHome.models.OnBoardingModel).\n Expected:\n" + _infoOnboardingConfig + "\n Found:\n" + _existingOnboardingConfig)
        }
        // mahabhandar_config has seven columns and names its US English column en_US, unlike enUS
        // in app_config; validation requires these exact names.
        val _columnsMahabhandarConfig: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsMahabhandarConfig.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsMahabhandarConfig.put("generic", TableInfo.Column("generic", "TEXT", false, 0, null, 1))
        _columnsMahabhandarConfig.put("hi", TableInfo.Column("hi", "TEXT", false, 0, null, 1))
        _columnsMahabhandarConfig.put("gu", TableInfo.Column("gu", "TEXT", false, 0, null, 1))
        _columnsMahabhandarConfig.put("mr", TableInfo.Column("mr", "TEXT", false, 0, null, 1))
        _columnsMahabhandarConfig.put("hi_rj", TableInfo.Column("hi_rj", "TEXT", false, 0, null, 1))
        _columnsMahabhandarConfig.put("en_US", TableInfo.Column("en_US", "TEXT", false, 0, null, 1))
        val _foreignKeysMahabhandarConfig = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMahabhandarConfig = HashSet<TableInfo.Index>(0)
        val _infoMahabhandarConfig = TableInfo("mahabhandar_config", _columnsMahabhandarConfig,
            _foreignKeysMahabhandarConfig, _indicesMahabhandarConfig)
        val _existingMahabhandarConfig = TableInfo.read(db, "mahabhandar_config")
        if (!_infoMahabhandarConfig.equals(_existingMahabhandarConfig)) {
          return RoomOpenHelper.ValidationResult(false,
              "mahabhandar_config(com.fennevia.v2.mandirHome.models.MahabhandarModel).\n Expected:\n" + _infoMahabhandarConfig + "\n Found:\n" + _existingMahabhandarConfig)
        }
        // Reached only when all four tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "82bdde1baeedeca0ec66c3aa49fe5790", "94b0e820f17a29f1d6d71885fb37202e")
    // Attaches Room's callback to the SQLite helper so the delegate's hooks fire as the file named
    // config.name is opened.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // Builds the helper through the factory set on the configuration; !! throws if none is set.
    return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
  }

  /**
   * Returns an empty list: this class gives Room no automatic migration steps.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: List<Migration> = Arrays.asList<Migration>()
    return _autoMigrations
  }

  /**
   * Maps each DAO interface to the converter classes its implementation asks for, so Room can
   * check that every needed converter was supplied to the builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(AppConfigDao::class.java, AppConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MultiLanguageDao::class.java, MultiLanguageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OnBoardingDao::class.java, OnBoardingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MahabhandarConfigDao::class.java,
        MahabhandarConfigDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty set: no automatic-migration spec classes must be provided.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Double-checked locking: the unlocked read returns the cached DAO on the fast path, and the
   * locked re-check keeps two racing threads from each creating one.
   */
  public override fun appConfigDao(): AppConfigDao {
    if (_appConfigDao != null) {
      return _appConfigDao!!
    } else {
      // Locks on the database object, the same lock all four DAO accessors use.
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = AppConfigDao_Impl(this)
        }
        return _appConfigDao!!
      }
    }
  }

  public override fun multiLanguageDao(): MultiLanguageDao {
    if (_multiLanguageDao != null) {
      return _multiLanguageDao!!
    } else {
      synchronized(this) {
        if(_multiLanguageDao == null) {
          _multiLanguageDao = MultiLanguageDao_Impl(this)
        }
        return _multiLanguageDao!!
      }
    }
  }

  /**
   * Same lazy creation as appConfigDao(), written as a getter because the base class declares
   * onBoardingDao as an abstract val.
   */
  public override val onBoardingDao: OnBoardingDao
    get() {
      if (_onBoardingDao != null) {
        return _onBoardingDao!!
      } else {
        synchronized(this) {
          if(_onBoardingDao == null) {
            _onBoardingDao = OnBoardingDao_Impl(this)
          }
          return _onBoardingDao!!
        }
      }
    }

  public override val mahabhandarConfigDao: MahabhandarConfigDao
    get() {
      if (_mahabhandarConfigDao != null) {
        return _mahabhandarConfigDao!!
      } else {
        synchronized(this) {
          if(_mahabhandarConfigDao == null) {
            _mahabhandarConfigDao = MahabhandarConfigDao_Impl(this)
          }
          return _mahabhandarConfigDao!!
        }
      }
    }

  /**
   * Registers the four tables for change tracking; the empty maps mean there are no shadow FTS
   * tables and no views to link to them.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_config", "language_config", "onboarding_config", "mahabhandar_config")
  }

  /**
   * Deletes every row but keeps the tables and their schema, with all four deletes in one
   * transaction.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Opened through super so Room's own transaction bookkeeping sees it; if a DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back all four.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `app_config`")
      _db.execSQL("DELETE FROM `language_config`")
      _db.execSQL("DELETE FROM `onboarding_config`")
      _db.execSQL("DELETE FROM `mahabhandar_config`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even after a failure, closing the transaction before the file maintenance below.
      super.endTransaction()
      // Forces a full checkpoint of the write-ahead log so the deletions reach the main file; the
      // cursor is closed at once because no row is read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, and the file keeps its old size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }
}
