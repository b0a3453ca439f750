/*
 * Backs MandirDatabase with Room: each of the two DAOs is built lazily through DatabaseFactory and
 * reused afterwards. Room asks for the open delegate when it opens the database; the delegate
 * creates or drops the two tables and, on open, compares their expected shape against what is on
 * disk. Both tables are registered with the invalidation tracker and with clearAllTables, and the
 * database declares no type converters and no auto migrations.
 */
package com.fennevia.features.mandir.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import cache.DarshanCardsDao
import cache.DatabaseFactory
import cache.RoomCardStore
import kotlin.reflect.KClass

/**
 * The casts of DatabaseFactory to typed factory functions are unchecked because function type
 * arguments are erased at runtime.
 */
@Suppress("UNCHECKED_CAST")
public class MandirDatabase_Impl : MandirDatabase() {
  // DatabaseFactory kind 0 makes the gods store, any other kind the darshan cards DAO.
  private val _roomCardStore: Lazy<RoomCardStore> = lazy(DatabaseFactory(this, 0) as () -> RoomCardStore)

  /**
   * Built on the first getDarshanCardDao call and reused; Kotlin's default lazy is synchronized,
   * so concurrent first calls still create one instance.
   */
  private val _darshanCardsDao: Lazy<DarshanCardsDao> = lazy(DatabaseFactory(this, 1) as () -> DarshanCardsDao)

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version, identity hash and tables as AppDatabaseOpenHelper gives them for the mandir variant.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "93a47e01f29b797534187207fe587b04", "664f55e53249f58de696bd374c1455bd") {
      // Runs for a fresh database; IF NOT EXISTS keeps it harmless where a table is already there.
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is the primary key and userSelected the only other NOT NULL column besides name;
        // code, navMedia, thumbMedia and godType may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `mandir_gods` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT, `navMedia` TEXT, `thumbMedia` TEXT, `userSelected` INTEGER NOT NULL, `godType` TEXT, PRIMARY KEY(`id`))")
        // godId is the primary key, so the table holds at most one row of cards JSON per god,
        // stamped with an integer updatedAt.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `mandir_darshan_cards` (`godId` TEXT NOT NULL, `cardsJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`godId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Room keeps the identity hash in the single row with id 42 and compares it on later opens
        // to detect a changed schema; INSERT OR REPLACE keeps that row unique.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93a47e01f29b797534187207fe587b04')")
      }

      // Only the two entity tables are dropped; room_master_table stays.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `mandir_gods`")
        connection.execSQL("DROP TABLE IF EXISTS `mandir_darshan_cards`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up change tracking on every open so observers of either table are notified of
        // writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // The gods table is checked first; the first mismatch returns at once, so the cards table is
      // only checked when the gods table matches.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsMandirGods: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, NOT NULL, primary-key position (1 for the key
        // column, 0 otherwise) and default value.
        _columnsMandirGods.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMandirGods.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMandirGods.put("code", TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMandirGods.put("navMedia", TableInfo.Column("navMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMandirGods.put("thumbMedia", TableInfo.Column("thumbMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMandirGods.put("userSelected", TableInfo.Column("userSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMandirGods.put("godType", TableInfo.Column("godType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMandirGods: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMandirGods: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMandirGods: TableInfo = TableInfo("mandir_gods", _columnsMandirGods, _foreignKeysMandirGods, _indicesMandirGods)
        // Reads the table's actual columns, foreign keys and indices from the open connection.
        val _existingMandirGods: TableInfo = TableInfo.read(connection, "mandir_gods")
        if (!_infoMandirGods.equals(_existingMandirGods)) {
          // The message names the table and its entity class, then the expected and found shapes;
          // trimMargin strips the leading bars.
          return RoomOpenDelegate.ValidationResult(false, """
              |mandir_gods(mandir.network.response.God).
              | Expected:
              |""".trimMargin() + _infoMandirGods + """
              |
              | Found:
              |""".trimMargin() + _existingMandirGods)
        }
        val _columnsMandirDarshanCards: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMandirDarshanCards.put("godId", TableInfo.Column("godId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMandirDarshanCards.put("cardsJson", TableInfo.Column("cardsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMandirDarshanCards.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMandirDarshanCards: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMandirDarshanCards: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMandirDarshanCards: TableInfo = TableInfo("mandir_darshan_cards", _columnsMandirDarshanCards, _foreignKeysMandirDarshanCards, _indicesMandirDarshanCards)
        val _existingMandirDarshanCards: TableInfo = TableInfo.read(connection, "mandir_darshan_cards")
        if (!_infoMandirDarshanCards.equals(_existingMandirDarshanCards)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |mandir_darshan_cards(cache.CachedDarshanCardEntity).
              | Expected:
              |""".trimMargin() + _infoMandirDarshanCards + """
              |
              | Found:
              |""".trimMargin() + _existingMandirDarshanCards)
        }
        // Both tables matched, so validation passes with no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The two table names the tracker watches; the empty maps mean there are no shadow or view
    // tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "mandir_gods", "mandir_darshan_cards")
  }

  public override fun clearAllTables() {
    // Deletes the rows of both tables; the false flag says the schema has no foreign keys to
    // handle.
    super.performClear(false, "mandir_gods", "mandir_darshan_cards")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Neither DAO needs a type converter.
    _typeConvertersMap.put(RoomCardStore::class, emptyList())
    _typeConvertersMap.put(DarshanCardsDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The empty list gives Room no auto migrations from this class.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same lazily built store on every call.
   */
  public override fun godDao(): RoomCardStore = _roomCardStore.value

  public override fun getDarshanCardDao(): DarshanCardsDao = _darshanCardsDao.value
}
