package com.fennevia.features.mandir.local

import androidx.room.Database
import androidx.room.RoomDatabase
import cache.CachedDarshanCardEntity
import cache.DarshanCardsDao
import cache.RoomCardStore
import mandir.network.response.God

/**
 * Local cache of the mandir gods and of each god's darshan cards ("mandir_cache.db"). Version 1 and
 * the schema are those AppDatabaseOpenHelper gives for this database (variant 3).
 */
@Database(entities = [God::class, CachedDarshanCardEntity::class], version = 1, exportSchema = false)
abstract class MandirDatabase : RoomDatabase() {
    abstract fun godDao(): RoomCardStore

    abstract fun getDarshanCardDao(): DarshanCardsDao
}
