/*
 * Runs alarm reads and writes against a RoomDatabase. Writes go through performSuspending as write
 * transactions, and the update and enable-toggle steps are handed to AlarmDaoAction and
 * AlarmEnabledUpdater. Reads share readAlarms: getAllAlarms wraps it in a Room flow that
 * re-queries whenever the alarms table is written, and loadAllAlarms runs it once in a read-only
 * block. The enabled filter is applied in memory to that one-time list.
 */
package app.alarm

import adapters.EntityAdapter
import adapters.EntityDeleter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

class AlarmDao(val database: RoomDatabase) {
    /**
     * Used by insert here and by AlarmDaoAction when its caseIndex is not 0.
     */
    val insertionAdapter: EntityAdapter = EntityAdapter(2)
    /**
     * Its update method is what AlarmDaoAction case 0 calls to rewrite an alarm.
     */
    val updateAdapter: EntityDeleter = EntityDeleter(1)

    /** Sets one alarm's isEnabled column in a write transaction (AlarmEnabledUpdater). */
    suspend fun updateEnabled(id: Int, isEnabled: Boolean) {
        // The two flags mean not read-only and inside a transaction, the same pattern used by
        // every write in this class.
        performSuspending(database, false, true, AlarmEnabledUpdater(isEnabled, id))
    }

    /** Inserts one alarm and returns its new row id. */
    suspend fun insert(alarm: Alarm): Long =
        performSuspending(database, false, true) { insertionAdapter.insertAndReturnId(it, alarm) }

    /** Rewrites the stored alarm with the same id (AlarmDaoAction 0). */
    suspend fun update(alarm: Alarm) {
        performSuspending(database, false, true, AlarmDaoAction(this, alarm, 0))
    }

    /** Every alarm, newest first, read again whenever the alarms table changes. */
    fun getAllAlarms(): Flow<List<Alarm>> = createFlow(database, false, arrayOf("alarms")) { readAlarms(it) }

    /** Every alarm, newest first, read once. */
    suspend fun loadAllAlarms(): List<Alarm> = performSuspending(database, true, false) { readAlarms(it) }

    /** The alarms that are on (their count is the number of active alarms), read once. */
    suspend fun getAllEnabledAlarmsCount(): List<Alarm> = loadAllAlarms().filter { it.isEnabled }

    /**
     * Column positions are looked up by name once, before stepping, so the mapping does not depend
     * on SELECT * column order. A missing column throws before any row is read.
     */
    private fun readAlarms(connection: SQLiteConnection): List<Alarm> {
        // Rows with equal createdAt, such as several left at the default 0, come back in no fixed
        // order.
        val stmt = connection.prepare("SELECT * FROM alarms ORDER BY createdAt DESC")
        try {
            val id = getColumnIndexOrThrow(stmt, "id")
            val songId = getColumnIndexOrThrow(stmt, "songId")
            val songTitle = getColumnIndexOrThrow(stmt, "songTitle")
            val songSinger = getColumnIndexOrThrow(stmt, "songSinger")
            val songThumbnailUrl = getColumnIndexOrThrow(stmt, "songThumbnailUrl")
            val songAudioUrl = getColumnIndexOrThrow(stmt, "songAudioUrl")
            val songLocalFilePath = getColumnIndexOrThrow(stmt, "songLocalFilePath")
            val hour = getColumnIndexOrThrow(stmt, "hour")
            val minute = getColumnIndexOrThrow(stmt, "minute")
            val isAm = getColumnIndexOrThrow(stmt, "isAm")
            val repeatDays = getColumnIndexOrThrow(stmt, "repeatDays")
            val isEnabled = getColumnIndexOrThrow(stmt, "isEnabled")
            val createdAt = getColumnIndexOrThrow(stmt, "createdAt")
            val result = ArrayList<Alarm>()
            // Each step moves to the next row, and an empty table yields an empty list. Nullable
            // columns are checked with isNull first, and 0/1 integers become booleans, so a stored
            // isEnabled of 1 gives true.
            while (stmt.step()) {
                result.add(
                    Alarm(
                        id = stmt.getLong(id).toInt(),
                        songId = stmt.getText(songId),
                        songTitle = stmt.getText(songTitle),
                        songSinger = if (stmt.isNull(songSinger)) null else stmt.getText(songSinger),
                        songThumbnailUrl = if (stmt.isNull(songThumbnailUrl)) null else stmt.getText(songThumbnailUrl),
                        songAudioUrl = if (stmt.isNull(songAudioUrl)) null else stmt.getText(songAudioUrl),
                        songLocalFilePath = if (stmt.isNull(songLocalFilePath)) null else stmt.getText(songLocalFilePath),
                        hour = stmt.getLong(hour).toInt(),
                        minute = stmt.getLong(minute).toInt(),
                        isAm = stmt.getLong(isAm) != 0L,
                        repeatDays = stmt.getText(repeatDays),
                        isEnabled = stmt.getLong(isEnabled) != 0L,
                        createdAt = stmt.getLong(createdAt),
                    )
                )
            }
            return result
        } finally {
            // Closes the statement even when a column lookup or row read throws.
            stmt.close()
        }
    }
}
