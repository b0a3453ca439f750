package app.alarm

import adapters.EntityAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class AlarmQueryDao(val database: RoomDatabase) {
    /**
     * The repository reads alarms through this adapter.
     */
    val adapter: EntityAdapter = EntityAdapter(3)

    /** Deletes every alarm that rings the given song (its saved file is being removed). */
    suspend fun deleteBySongId(songId: String) {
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
}
