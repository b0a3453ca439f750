package app.alarm

import android.content.Context
import androidx.room.Room
import com.fennevia.features.music.local.MusicDatabase

/**
 * Builds the music database (saved songs and song alarms, schema version 3). Installs at version 1
 * get the alarms table (AlarmDatabaseMigration case 0), those at version 2 the lyrics and video
 * preview columns of saved_songs (case 1).
 */
object AlarmDatabaseFactory {
    private const val DATABASE_NAME = "music_database.db"

    fun create(context: Context): MusicDatabase =
        Room.databaseBuilder(context.applicationContext, MusicDatabase::class.java, DATABASE_NAME)
            .addMigrations(AlarmDatabaseMigration(1, 2, 0), AlarmDatabaseMigration(2, 3, 1))
            .build()
}
