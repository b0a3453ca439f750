package com.fennevia.v2.monetisation.offerings.db

import android.content.Context
import androidx.room.w_2

/**
 * Opens the offerings database once per provider instance, on construction.
 */
class OfferingsDatabaseProvider(val context: Context) {
    private val DB_NAME = "offeringsdatabase.db"
    var db : OfferingsDatabase

    init {
        val builder = w_2.s(context, DB_NAME, OfferingsDatabase::class.java)
        // Configures the builder before b() builds the database; keep this call ahead of it.
        builder.c()
        db = builder.b()
    }

    fun getProductItemDao() : ProductItemDao {
        return db.productItemDao()
    }
}
