/*
 * Implements ReminderDatabase for Room at schema version 1, with one table, reminders_table. When
 * the file is opened, Room uses the delegate from createOpenDelegate: a new file gets its tables
 * from createAllTables, and every open checks the stored table against the expected columns in
 * onValidateSchema. The invalidation tracker and clearAllTables both act on that table alone. The
 * DAO is built once, on the first reminderDao call, and then shared.
 */
package alarm

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.fennevia.v2.reminder.db.dao.ReminderDao
import com.fennevia.v2.reminder.db.dao.ReminderDao_Impl
import kotlin.reflect.KClass

/** The Room implementation of [ReminderDatabase] (reminders_table, with the columns ReminderDao_Impl binds). */
public class ReminderDatabase_Impl : ReminderDatabase() {
  /**
   * Lazy, so ReminderDao_Impl is constructed at most once and every caller of reminderDao() gets
   * the same instance.
   */
  private val _reminderDao: Lazy<ReminderDao> = lazy { ReminderDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The hash is passed as both the current and the legacy identity hash, and it must equal the
    // value createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "5a87e0d49651563d36b6e574d794c2e5", "5a87e0d49651563d36b6e574d794c2e5") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Because id is AUTOINCREMENT, SQLite does not reuse the id of a deleted reminder. The
        // TEXT columns are nullable, matching the not-null false entries in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reminders_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `time` TEXT, `action` TEXT, `isEnabled` INTEGER NOT NULL, `selectedDays` TEXT, `selectedDaysString` TEXT, `isDefault` INTEGER NOT NULL, `notificationRequestCode` INTEGER NOT NULL, `isVibrationEnabled` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 stores the schema hash, which Room reads back on later opens to compare with the
        // delegate's hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a87e0d49651563d36b6e574d794c2e5')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only reminders_table, which is the whole schema of this database.
        connection.execSQL("DROP TABLE IF EXISTS `reminders_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up change tracking on this connection so that observers of reminders_table see
        // writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The third argument is not-null, true for every INTEGER column. The fourth is the
        // primary-key position: 1 for id and 0 for all the others.
        _columns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("time", TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("action", TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("selectedDays", TableInfo.Column("selectedDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("selectedDaysString", TableInfo.Column("selectedDaysString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("notificationRequestCode", TableInfo.Column("notificationRequestCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("isVibrationEnabled", TableInfo.Column("isVibrationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected table has no foreign keys and no indices.
        val _info: TableInfo = TableInfo("reminders_table", _columns, mutableSetOf(), mutableSetOf())
        val _existing: TableInfo = TableInfo.read(connection, "reminders_table")
        // On a mismatch, the result carries both the expected and the found table descriptions,
        // and the open fails.
        if (!_info.equals(_existing)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |reminders_table(com.fennevia.v2.reminder.model.Reminder).
              | Expected:
              |""".trimMargin() + _info + """
              |
              | Found:
              |""".trimMargin() + _existing)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // The empty maps declare no views and no shadow tables, so only reminders_table is observed.
    return InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "reminders_table")
  }

  public override fun clearAllTables() {
    // Passes false because the table has no foreign keys, so no foreign-key handling is needed
    // while it is cleared.
    super.performClear(false, "reminders_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // ReminderDao needs no type converters.
    return mutableMapOf(ReminderDao::class to emptyList())
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * The database declares no auto-migrations.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun reminderDao(): ReminderDao = _reminderDao.value
}
