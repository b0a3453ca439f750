package alarm

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.alarm.Alarm
import app.alarm.AlarmDao
import com.fennevia.model.AlarmModel
import java.util.Calendar

/**
 * Moves the alarms of the app's earlier alarm feature (table alarm_list of "alarm.db", rows of
 * com.fennevia.model.AlarmModel) into the music database once, and schedules the enabled ones
 * (Koin single created at start; the library module launches [initialize] without awaiting it).
 */
class AlarmMigrator(
    val context: Context,
    val alarmDao: AlarmDao,
    val scheduler: AlarmScheduler
) {

    suspend fun initialize() {
        migrateOldAlarms()
    }

    private suspend fun migrateOldAlarms() {
        val preferences = context.getSharedPreferences("alarm_migration", Context.MODE_PRIVATE)
        // The migration runs at most once; the flag is set when there is no old database, and
        // after any outcome of the copy.
        if (preferences.getBoolean("old_alarms_migrated", false)) return
        val databasePath = context.getDatabasePath("alarm.db")
        if (!databasePath.exists()) {
            preferences.edit().putBoolean("old_alarms_migrated", true).apply()
            return
        }
        try {
            // The old database is opened read-only and is left in place after migration.
            SQLiteDatabase.openDatabase(databasePath.absolutePath, null, SQLiteDatabase.OPEN_READONLY).use { database ->
                database.rawQuery("SELECT * FROM ${AlarmModel.TABLE_NAME}", null).use { cursor ->
                    while (cursor.moveToNext()) {
                        // Rows that parseAlarm cannot turn into an alarm are skipped.
                        val alarm = parseAlarm(cursor) ?: continue
                        val id = alarmDao.insert(alarm)
                        // The alarm takes the ID assigned by the insert, so the scheduler uses the
                        // new row's ID.
                        val saved = alarm.copy(id = id.toInt())
                        if (saved.isEnabled) {
                            scheduler.schedule(saved)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failed migration is not retried; the flag below is set either way.
        }
        preferences.edit().putBoolean("old_alarms_migrated", true).apply()
    }

    /**
     * One old row as a song alarm: the time of day from its timestamp (12-hour clock), the repeat
     * days from repeatDailyDays ("DAILY" when it names all seven days or none). Null when the row
     * has no song id or no timestamp.
     */
    fun parseAlarm(cursor: Cursor): Alarm? {
        val songId = cursor.stringOrNull("songId")?.takeIf { it.isNotBlank() } ?: return null
        val timestamp = cursor.longOrNull("timestamp")?.takeIf { it > 0L } ?: return null
        val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
        val hour = calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }
        val days = cursor.stringOrNull("repeatDailyDays").orEmpty().uppercase()
        val repeatDays = AlarmModel.Day.entries.filter { days.contains(it.name) }
        return Alarm(
            songId = songId,
            songTitle = cursor.stringOrNull("songTitle").orEmpty(),
            songSinger = cursor.stringOrNull("songSinger"),
            songThumbnailUrl = cursor.stringOrNull("songThumbnail"),
            songAudioUrl = cursor.stringOrNull("songUrl"),
            hour = hour,
            minute = calendar.get(Calendar.MINUTE),
            isAm = calendar.get(Calendar.AM_PM) == Calendar.AM,
            repeatDays = if (repeatDays.isEmpty() || repeatDays.size == 7) "DAILY" else repeatDays.joinToString(",") { it.name },
            isEnabled = (cursor.longOrNull("isEnabled") ?: 0L) != 0L,
            createdAt = cursor.longOrNull("createdAt") ?: 0L
        )
    }

    private fun Cursor.stringOrNull(column: String): String? {
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) null else getString(index)
    }

    private fun Cursor.longOrNull(column: String): Long? {
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) null else getLong(index)
    }
}
