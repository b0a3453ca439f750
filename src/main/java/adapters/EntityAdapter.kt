package adapters

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.alarm.Alarm

/**
 * Insert adapter of the music database's alarm DAOs; kind 2 is AlarmDao's, kind 3 AlarmQueryDao's,
 * both writing an [Alarm] into `alarms`. No @Insert names a conflict strategy for them, so it is
 * Room's default (ABORT). An id of 0 becomes NULL, so SQLite assigns the next id.
 */
class EntityAdapter(val kind: Int) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        2, 3 -> "INSERT OR ABORT INTO `alarms` (`id`,`songId`,`songTitle`,`songSinger`,`songThumbnailUrl`,`songAudioUrl`,`songLocalFilePath`,`hour`,`minute`,`isAm`,`repeatDays`,`isEnabled`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> throw IllegalStateException("EntityAdapter($kind) inserts into no table")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        bindAlarm(statement, entity as Alarm)
    }
}

/** Binds the 13 columns of `alarms` in table order, nullable texts as NULL when absent. */
internal fun bindAlarm(statement: SQLiteStatement, entity: Alarm) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.songId)
    statement.bindText(3, entity.songTitle)
    val _tmpSongSinger: String? = entity.songSinger
    if (_tmpSongSinger == null) statement.bindNull(4) else statement.bindText(4, _tmpSongSinger)
    val _tmpSongThumbnailUrl: String? = entity.songThumbnailUrl
    if (_tmpSongThumbnailUrl == null) statement.bindNull(5) else statement.bindText(5, _tmpSongThumbnailUrl)
    val _tmpSongAudioUrl: String? = entity.songAudioUrl
    if (_tmpSongAudioUrl == null) statement.bindNull(6) else statement.bindText(6, _tmpSongAudioUrl)
    val _tmpSongLocalFilePath: String? = entity.songLocalFilePath
    if (_tmpSongLocalFilePath == null) statement.bindNull(7) else statement.bindText(7, _tmpSongLocalFilePath)
    statement.bindLong(8, entity.hour.toLong())
    statement.bindLong(9, entity.minute.toLong())
    statement.bindLong(10, if (entity.isAm) 1L else 0L)
    statement.bindText(11, entity.repeatDays)
    statement.bindLong(12, if (entity.isEnabled) 1L else 0L)
    statement.bindLong(13, entity.createdAt)
}
