package com.fennevia.features.music.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.alarm.Alarm
import app.alarm.AlarmDao
import app.alarm.AlarmQueryDao
import app.music.model.SavedSong

/**
 * Saved songs and song alarms. Version 3 and the schema are those AppDatabaseOpenHelper gives for
 * this database (variant 2); AlarmDatabaseMigration holds the steps from the earlier versions.
 * Koin binds songDao() as AlarmDao.
 */
@Database(entities = [SavedSong::class, Alarm::class], version = 3, exportSchema = false)
abstract class MusicDatabase : RoomDatabase() {
    abstract fun songDao(): AlarmDao

    abstract fun playlistDao(): AlarmQueryDao
}
