/*
 * Declares the Room database type with four DAO accessors, two as functions and two as abstract
 * properties; a concrete subclass creates and caches the instances.
 */
package com.fennevia.v2.common.db

import androidx.room.RoomDatabase

import com.fennevia.v2.abtest.AppConfigDao
import com.fennevia.v2.language.domain.dao.MultiLanguageDao
import com.fennevia.v2.mandirHome.dao.MahabhandarConfigDao
import com.fennevia.v2.mandirHome.dao.OnBoardingDao

abstract class RemoteConfigDatabase : RoomDatabase() {

    abstract fun appConfigDao(): AppConfigDao
    abstract fun multiLanguageDao(): MultiLanguageDao
    abstract val onBoardingDao: OnBoardingDao
    abstract val mahabhandarConfigDao: MahabhandarConfigDao

}
