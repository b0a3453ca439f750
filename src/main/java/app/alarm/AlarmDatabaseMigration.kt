/*
 * Schema migration whose step is chosen by caseIndex. Each branch prepares its SQL, executes it
 * with a single step and closes the statement through use.
 */
package app.alarm

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

// caseIndex 0 creates the alarms table, any other value adds columns to saved_songs.
class AlarmDatabaseMigration(
    startVersion: Int,
    endVersion: Int,
    private val caseIndex: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        when (caseIndex) {
            0 -> {
                // IF NOT EXISTS makes a rerun harmless. The defaults 'DAILY', 1 and 0 fill
                // repeatDays, isEnabled and createdAt when an insert leaves them out.
                val sql = "CREATE TABLE IF NOT EXISTS `alarms` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `songId` TEXT NOT NULL,\n    `songTitle` TEXT NOT NULL,\n    `songSinger` TEXT,\n    `songThumbnailUrl` TEXT,\n    `songAudioUrl` TEXT,\n    `songLocalFilePath` TEXT,\n    `hour` INTEGER NOT NULL,\n    `minute` INTEGER NOT NULL,\n    `isAm` INTEGER NOT NULL,\n    `repeatDays` TEXT NOT NULL DEFAULT 'DAILY',\n    `isEnabled` INTEGER NOT NULL DEFAULT 1,\n    `createdAt` INTEGER NOT NULL DEFAULT 0\n)"
                connection.prepare(sql).use {
                    it.step()
                    Unit
                }
            }

            else -> {
                // SQLite rejects ADD COLUMN for a column that already exists, so this branch can
                // succeed only once per database. Existing rows get NULL in both new columns,
                // which AlarmQueryDao.getSavedSongs requires to exist.
                val sql2 = "ALTER TABLE `saved_songs` ADD COLUMN `lyricsUrl` TEXT"
                connection.prepare(sql2).use {
                    it.step()
                    Unit
                }
                val sql3 = "ALTER TABLE `saved_songs` ADD COLUMN `videoPreviewUrl` TEXT"
                connection.prepare(sql3).use {
                    it.step()
                    Unit
                }
            }
        }
    }
}
