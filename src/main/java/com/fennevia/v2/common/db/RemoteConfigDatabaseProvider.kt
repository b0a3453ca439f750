/*
 * Builds one Room database when each provider is constructed and hands out its four DAOs through
 * getters that read the current db property.
 */
package com.fennevia.v2.common.db

import android.content.Context

import androidx.room.Room

class RemoteConfigDatabaseProvider(val context: Context) {

    /**
     * When Room finds no migration path to the current version, it drops and recreates the tables
     * instead of failing, and the stored rows are lost.
     */
    var db: RemoteConfigDatabase =
        Room.databaseBuilder<RemoteConfigDatabase>(
            context, RemoteConfigDatabase::class.java,
            "remoteconfigdatabase.db"
        )
            .fallbackToDestructiveMigration(true)
            .build()

    fun getAppConfigDao() = db.appConfigDao()
    fun getMultiLanguageDao() = db.multiLanguageDao()
    fun getOnBoardingDao() = db.onBoardingDao
    fun getMahabhandarConfigDao() = db.mahabhandarConfigDao

}
