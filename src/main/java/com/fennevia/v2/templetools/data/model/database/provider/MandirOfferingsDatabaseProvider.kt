/*
 * Builds the Room database in its constructor and exposes its offerings DAO; the DAO getter asks
 * the database for it again on every access.
 */
package com.fennevia.v2.templetools.data.model.database.provider

import android.content.Context

import androidx.room.Room

import com.fennevia.v2.templetools.data.model.database.MandirOfferingsItemsDatabase
import com.fennevia.v2.templetools.data.model.database.dao.MandirOfferingsDao

class MandirOfferingsDatabaseProvider(val context: Context) {

    var db: MandirOfferingsItemsDatabase

    val carpetItemsDB: MandirOfferingsDao
        get() = db.getMandirOfferingItemsDao()

    init {
        val builder = Room.databaseBuilder(
            context,
            MandirOfferingsItemsDatabase::class.java,
            "mandir-offering-items-database.db"
        )
        // When there is no migration path for a schema change, Room drops and recreates the
        // tables, so all stored offerings are lost.
        builder.fallbackToDestructiveMigration(true)
        db = builder.build()
    }
}
