package com.fennevia.v2.common.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.w_2

import c5.b_2
import c5.c_2

import com.fennevia.v2.abtest.AppConfigDao
import com.fennevia.v2.abtest.AppConfigDao_Impl
import com.fennevia.v2.language.domain.dao.MultiLanguageDao
import com.fennevia.v2.language.domain.dao.MultiLanguageDao_Impl
import com.fennevia.v2.mandirHome.dao.MahabhandarConfigDao
import com.fennevia.v2.mandirHome.dao.MahabhandarConfigDao_Impl
import com.fennevia.v2.mandirHome.dao.OnBoardingDao
import com.fennevia.v2.mandirHome.dao.OnBoardingDao_Impl
import com.fennevia.v2.mandirHome.mandirLiveStories.service.HashCombiner

import java.util.Arrays

class RemoteConfigDatabase_Impl : RemoteConfigDatabase() {
  @Volatile
  private var _appConfigDao: AppConfigDao? = null

  @Volatile
  private var _multiLanguageDao: MultiLanguageDao? = null

  @Volatile
  private var _onBoardingDao: OnBoardingDao? = null

  @Volatile
  private var _mahabhandarConfigDao: MahabhandarConfigDao? = null

  override fun createOpenHelper(config: DatabaseConfiguration): c_2 {
    // Schema version is 9; raising it without a migration is handled by the builder options.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(9) {
      public override fun createAllTables(db: b_2) {
        // Table and column lists must match onValidateSchema exactly or opening fails.
        HashCombiner.execSqlStatements(db,
            "CREATE TABLE IF NOT EXISTS `app_config` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `generic` TEXT, `hi` TEXT, `gu` TEXT, `mr` TEXT, `hi_rj` TEXT, `en` TEXT, `enUS` TEXT)",
            "CREATE TABLE IF NOT EXISTS `language_config` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language_mode` TEXT NOT NULL, `accepted_languages` TEXT, `accepted_languages_en_US` TEXT)",
            "CREATE TABLE IF NOT EXISTS `onboarding_config` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `en` TEXT, `hi` TEXT)",
            "CREATE TABLE IF NOT EXISTS `mahabhandar_config` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `generic` TEXT, `hi` TEXT, `gu` TEXT, `mr` TEXT, `hi_rj` TEXT, `en_US` TEXT)")
        // Room records the identity hash here and compares it on later opens to detect schema
        // drift.
        db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Must equal the first hash passed to RoomOpenHelper below.
        db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82bdde1baeedeca0ec66c3aa49fe5790')")
      }

      // Runs on destructive migration, so every table above must be listed here.
      public override fun dropAllTables(db: b_2) {
        HashCombiner.execSqlStatements(db, "DROP TABLE IF EXISTS `app_config`",
            "DROP TABLE IF EXISTS `language_config`", "DROP TABLE IF EXISTS `onboarding_config`",
            "DROP TABLE IF EXISTS `mahabhandar_config`")
        // The loop only reads each callback; nothing is invoked on drop.
        if (mCallbacks != null) {
          val _size = mCallbacks.size
          for (_i in 0 until _size) {
            // registered callbacks take no action on destructive migration
            mCallbacks.get(_i)
          }
        }
      }

      public override fun onCreate(db: b_2) {
        if (mCallbacks != null) {
          val _size = mCallbacks.size
          for (_i in 0 until _size) {
            // registered callbacks take no action on creation
            mCallbacks.get(_i)
          }
        }
      }

      // The database must be stored before the invalidation tracker is initialised, which reads
      // it.
      public override fun onOpen(db: b_2) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          val _size = mCallbacks.size
          for (_i in 0 until _size) {
            // Callbacks run after tracker setup, so their writes are observed by the tracker.
            mCallbacks.get(_i).a(db)
          }
        }
      }

      public override fun onPreMigrate(db: b_2) {
        w_2.v(db)
      }

      public override fun onPostMigrate(db: b_2) {
      }

      // Compares the expected column shapes with what is on disk, one table at a time, returning
      // at the first mismatch.
      public override fun onValidateSchema(db: b_2): RoomOpenHelper.ValidationResult {
        val _columnsAppConfig: HashMap<String, y4.a_2.a_3> = HashMap<String, y4.a_2.a_3>(8)
        _columnsAppConfig.put("primaryId", y4.a_2.a_3(1, 1, "primaryId", "INTEGER", null, true))
        _columnsAppConfig.put("generic", y4.a_2.a_3(0, 1, "generic", "TEXT", null, false))
        _columnsAppConfig.put("hi", y4.a_2.a_3(0, 1, "hi", "TEXT", null, false))
        _columnsAppConfig.put("gu", y4.a_2.a_3(0, 1, "gu", "TEXT", null, false))
        _columnsAppConfig.put("mr", y4.a_2.a_3(0, 1, "mr", "TEXT", null, false))
        _columnsAppConfig.put("hi_rj", y4.a_2.a_3(0, 1, "hi_rj", "TEXT", null, false))
        _columnsAppConfig.put("en", y4.a_2.a_3(0, 1, "en", "TEXT", null, false))
        // Adds the final column to the map and yields the table's empty foreign key set.
        val _foreignKeysAppConfig = com.stripe.android.b_2.l(_columnsAppConfig, "enUS",
            y4.a_2.a_3(0, 1, "enUS", "TEXT", null, false), 0)
        val _indicesAppConfig = HashSet<Any>(0)
        val _infoAppConfig: y4.a_2 = y4.a_2("app_config", _columnsAppConfig, _foreignKeysAppConfig,
            _indicesAppConfig)
        val _existingAppConfig: y4.a_2 = y4.a_2.a(db, "app_config")
        // Any difference in type, nullability or primary key position fails the open with both
        // shapes in the message.
        if (!_infoAppConfig.equals(_existingAppConfig)) {
          return RoomOpenHelper.ValidationResult(false,
              com.stripe.android.a_2.g("app_config(com.fennevia.v2.abtest.AppConfig).\n Expected:\n",
                  _infoAppConfig, "\n Found:\n", _existingAppConfig))
        }
        val _columnsLanguageConfig: HashMap<String, y4.a_2.a_3> = HashMap<String, y4.a_2.a_3>(4)
        _columnsLanguageConfig.put("primaryId", y4.a_2.a_3(1, 1, "primaryId", "INTEGER", null, true))
        // language_mode is the only non-primary column that is NOT NULL in this schema.
        _columnsLanguageConfig.put("language_mode", y4.a_2.a_3(0, 1, "language_mode", "TEXT", null,
            true))
        _columnsLanguageConfig.put("accepted_languages", y4.a_2.a_3(0, 1, "accepted_languages",
            "TEXT", null, false))
        val _foreignKeysLanguageConfig = com.stripe.android.b_2.l(_columnsLanguageConfig,
            "accepted_languages_en_US",
            y4.a_2.a_3(0, 1, "accepted_languages_en_US", "TEXT", null, false), 0)
        val _indicesLanguageConfig = HashSet<Any>(0)
        val _infoLanguageConfig: y4.a_2 = y4.a_2("language_config", _columnsLanguageConfig,
            _foreignKeysLanguageConfig, _indicesLanguageConfig)
        val _existingLanguageConfig: y4.a_2 = y4.a_2.a(db, "language_config")
        if (!_infoLanguageConfig.equals(_existingLanguageConfig)) {
          return RoomOpenHelper.ValidationResult(false,
              com.stripe.android.a_2.g("language_config(com.fennevia.v2.language.data.model.LanguageConfig).\n Expected:\n",
                  _infoLanguageConfig, "\n Found:\n", _existingLanguageConfig))
        }
        val _columnsOnboardingConfig: HashMap<String, y4.a_2.a_3> = HashMap<String, y4.a_2.a_3>(3)
        _columnsOnboardingConfig.put("primaryId", y4.a_2.a_3(1, 1, "primaryId", "INTEGER", null,
            true))
        _columnsOnboardingConfig.put("en", y4.a_2.a_3(0, 1, "en", "TEXT", null, false))
        val _foreignKeysOnboardingConfig = com.stripe.android.b_2.l(_columnsOnboardingConfig, "hi",
            y4.a_2.a_3(0, 1, "hi", "TEXT", null, false), 0)
        val _indicesOnboardingConfig = HashSet<Any>(0)
        val _infoOnboardingConfig: y4.a_2 = y4.a_2("onboarding_config", _columnsOnboardingConfig,
            _foreignKeysOnboardingConfig, _indicesOnboardingConfig)
        val _existingOnboardingConfig: y4.a_2 = y4.a_2.a(db, "onboarding_config")
        if (!_infoOnboardingConfig.equals(_existingOnboardingConfig)) {
          return RoomOpenHelper.ValidationResult(false,
              com.stripe.android.a_2.g("onboarding_config(com.fennevia.v2.mandirHome.models.OnBoardingModel).\n Expected:\n",
                  _infoOnboardingConfig, "\n Found:\n", _existingOnboardingConfig))
        }
        val _columnsMahabhandarConfig: HashMap<String, y4.a_2.a_3> = HashMap<String, y4.a_2.a_3>(7)
        _columnsMahabhandarConfig.put("primaryId", y4.a_2.a_3(1, 1, "primaryId", "INTEGER", null,
            true))
        _columnsMahabhandarConfig.put("generic", y4.a_2.a_3(0, 1, "generic", "TEXT", null, false))
        _columnsMahabhandarConfig.put("hi", y4.a_2.a_3(0, 1, "hi", "TEXT", null, false))
        _columnsMahabhandarConfig.put("gu", y4.a_2.a_3(0, 1, "gu", "TEXT", null, false))
        _columnsMahabhandarConfig.put("mr", y4.a_2.a_3(0, 1, "mr", "TEXT", null, false))
        _columnsMahabhandarConfig.put("hi_rj", y4.a_2.a_3(0, 1, "hi_rj", "TEXT", null, false))
        val _foreignKeysMahabhandarConfig = com.stripe.android.b_2.l(_columnsMahabhandarConfig,
            "en_US", y4.a_2.a_3(0, 1, "en_US", "TEXT", null, false), 0)
        val _indicesMahabhandarConfig = HashSet<Any>(0)
        val _infoMahabhandarConfig: y4.a_2 = y4.a_2("mahabhandar_config", _columnsMahabhandarConfig,
            _foreignKeysMahabhandarConfig, _indicesMahabhandarConfig)
        val _existingMahabhandarConfig: y4.a_2 = y4.a_2.a(db, "mahabhandar_config")
        if (!_infoMahabhandarConfig.equals(_existingMahabhandarConfig)) {
          return RoomOpenHelper.ValidationResult(false,
              com.stripe.android.a_2.g("mahabhandar_config(com.fennevia.v2.mandirHome.models.MahabhandarModel).\n Expected:\n",
                  _infoMahabhandarConfig, "\n Found:\n", _existingMahabhandarConfig))
        }
        // Reached only when all four tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "82bdde1baeedeca0ec66c3aa49fe5790", "94b0e820f17a29f1d6d71885fb37202e")
    val _sqliteConfigBuilder = c_2.b_2.a(config.a)
    _sqliteConfigBuilder.b = config.b
    _sqliteConfigBuilder.c = _openCallback
    val _sqliteConfig: c_2.b_2 = _sqliteConfigBuilder.a()
    // The open helper is created through the configured factory with the callback attached.
    return config.c.d(_sqliteConfig)
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<Any>, Any>): List<x4.a_2> {
    // No auto-migrations, so schema changes need manual migrations or a destructive fallback.
    val _autoMigrations: List<x4.a_2> = Arrays.asList<x4.a_2>()
    return _autoMigrations
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(AppConfigDao::class.java, AppConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MultiLanguageDao::class.java, MultiLanguageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OnBoardingDao::class.java, OnBoardingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MahabhandarConfigDao::class.java,
        MahabhandarConfigDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: MutableSet<Class<Any>> = HashSet<Class<Any>>()
    return _autoMigrationSpecsSet
  }

  public override fun appConfigDao(): AppConfigDao {
    if (_appConfigDao != null) {
      return _appConfigDao!!
    } else {
      synchronized(this) {
        // Re-checked under the lock so two racing threads still create only one instance.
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
   * Same double-checked lazy init as the function-based DAOs.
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

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Every table must be listed so observers are notified when it changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_config", "language_config", "onboarding_config", "mahabhandar_config")
  }

  public override fun clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread()
    val _db: b_2 = super.getOpenHelper().getWritableDatabase()
    // All deletes commit together, or none of them do when one fails.
    try {
      super.beginTransaction()
      _db.o("DELETE FROM `app_config`")
      _db.o("DELETE FROM `language_config`")
      _db.o("DELETE FROM `onboarding_config`")
      _db.o("DELETE FROM `mahabhandar_config`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Checkpoint runs even after failure, flushing WAL pages before any VACUUM.
      _db.B0("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when one is still open.
      if (!_db.P0()) {
        _db.o("VACUUM")
      }
    }
  }
}
