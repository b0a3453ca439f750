package com.fennevia.v2.monetisation.offerings.db

import android.content.Context
import androidx.room.Room

/**
 * Opens the offerings database once per provider instance, on construction.
 */
class OfferingsDatabaseProvider(val context: Context) {
    private val DB_NAME = "offeringsdatabase.db"
    var db : OfferingsDatabase

    init {
        val builder = Room.databaseBuilder(context, OfferingsDatabase::class.java, DB_NAME)
        // Configures the builder before build(); keep this call ahead of it.
        builder.fallbackToDestructiveMigration(true)
        db = builder.build()
    }

    val productItemDao : ProductItemDao
        get() = db.productItemDao()
}
