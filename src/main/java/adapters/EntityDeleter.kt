package adapters

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.alarm.Alarm

/**
 * Update adapter of AlarmDao (kind 1): rewrites every column of the `alarms` row with the alarm's
 * id. An id with no row changes nothing.
 */
class EntityDeleter(val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        1 -> "UPDATE OR ABORT `alarms` SET `id` = ?,`songId` = ?,`songTitle` = ?,`songSinger` = ?,`songThumbnailUrl` = ?,`songAudioUrl` = ?,`songLocalFilePath` = ?,`hour` = ?,`minute` = ?,`isAm` = ?,`repeatDays` = ?,`isEnabled` = ?,`createdAt` = ? WHERE `id` = ?"
        else -> throw IllegalStateException("EntityDeleter($kind) updates no table")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        val alarm = entity as Alarm
        bindAlarm(statement, alarm)
        statement.bindLong(14, alarm.id.toLong())
    }

    /** Returns the number of rows changed (0 or 1). */
    fun update(connection: SQLiteConnection, entity: Any): Int = handle(connection, entity)
}
