/*
 * Handles alarm deletion and the saved_songs table over the same RoomDatabase. Writes run as write
 * transactions through performSuspending, and each one prepares, binds, steps once and closes its
 * own statement. getSavedSongs turns the table into a Room flow, so inserts and deletes made here
 * cause it to re-query and emit a fresh list.
 */
package app.alarm

import adapters.EntityAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.music.model.SavedSong
import kotlinx.coroutines.flow.Flow

class AlarmQueryDao(val database: RoomDatabase) {
    val adapter: EntityAdapter = EntityAdapter(3)

    /** Deletes every alarm that rings the given song (its saved file is being removed). */
    suspend fun deleteBySongId(songId: String) {
        // Only alarms are removed here; the saved_songs row is removed separately by
        // deleteSavedSong.
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM alarms WHERE songId = ?")
            try {
                statement.bindText(1, songId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** The saved (downloaded) songs, newest first, read again whenever saved_songs changes. */
    fun getSavedSongs(): Flow<List<SavedSong>> = createFlow(database, false, arrayOf("saved_songs")) { connection ->
        val stmt = connection.prepare("SELECT * FROM saved_songs ORDER BY savedAt DESC")
        try {
            val songId = getColumnIndexOrThrow(stmt, "songId")
            val title = getColumnIndexOrThrow(stmt, "title")
            val singer = getColumnIndexOrThrow(stmt, "singer")
            val thumbnailUrl = getColumnIndexOrThrow(stmt, "thumbnailUrl")
            val audioUrl = getColumnIndexOrThrow(stmt, "audioUrl")
            val localFilePath = getColumnIndexOrThrow(stmt, "localFilePath")
            val savedAt = getColumnIndexOrThrow(stmt, "savedAt")
            // lyricsUrl and videoPreviewUrl exist only after the AlarmDatabaseMigration column
            // step has run. Before that, these lookups throw and the flow fails.
            val lyricsUrl = getColumnIndexOrThrow(stmt, "lyricsUrl")
            val videoPreviewUrl = getColumnIndexOrThrow(stmt, "videoPreviewUrl")
            val result = ArrayList<SavedSong>()
            while (stmt.step()) {
                result.add(
                    SavedSong(
                        songId = stmt.getText(songId),
                        title = stmt.getText(title),
                        singer = if (stmt.isNull(singer)) null else stmt.getText(singer),
                        thumbnailUrl = if (stmt.isNull(thumbnailUrl)) null else stmt.getText(thumbnailUrl),
                        audioUrl = if (stmt.isNull(audioUrl)) null else stmt.getText(audioUrl),
                        localFilePath = if (stmt.isNull(localFilePath)) null else stmt.getText(localFilePath),
                        savedAt = stmt.getLong(savedAt),
                        lyricsUrl = if (stmt.isNull(lyricsUrl)) null else stmt.getText(lyricsUrl),
                        videoPreviewUrl = if (stmt.isNull(videoPreviewUrl)) null else stmt.getText(videoPreviewUrl),
                    )
                )
            }
            // The list is the block's value, so it is what the flow emits; an empty table gives an
            // empty list.
            result
        } finally {
            // Closed after each re-query, so each emission uses a freshly prepared statement.
            stmt.close()
        }
    }

    /** Stores a saved song, replacing the row with the same songId. */
    suspend fun insertSavedSong(song: SavedSong) {
        // Runs as a write transaction, so the saved_songs flow re-queries after it commits.
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare(
                "INSERT OR REPLACE INTO saved_songs (songId, title, singer, thumbnailUrl, audioUrl, localFilePath, savedAt, lyricsUrl, videoPreviewUrl) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)"
            )
            try {
                statement.bindText(1, song.songId)
                statement.bindText(2, song.title)
                // Columns 3-6, 8 and 9 may be null.
                val texts = mapOf(3 to song.singer, 4 to song.thumbnailUrl, 5 to song.audioUrl, 6 to song.localFilePath, 8 to song.lyricsUrl, 9 to song.videoPreviewUrl)
                // Every parameter is bound by explicit position, so the map's order does not
                // matter. A null value binds SQL NULL, so a song without lyrics stores NULL in
                // column 8.
                for ((index, text) in texts) {
                    if (text == null) statement.bindNull(index) else statement.bindText(index, text)
                }
                // savedAt is non-null, so it is bound directly; it drives the newest-first order
                // of getSavedSongs.
                statement.bindLong(7, song.savedAt)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** Deletes the saved song with this id. */
    suspend fun deleteSavedSong(songId: String) {
        // A songId with no row deletes nothing and raises no error; alarms using that song are
        // left to deleteBySongId.
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM saved_songs WHERE songId = ?")
            try {
                statement.bindText(1, songId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
