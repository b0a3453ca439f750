/*
 * Declares the Room database for Product rows at schema version 16, with JSON converters for
 * nested fields and one DAO accessor.
 */
package com.fennevia.v2.monetisation.offerings.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.fennevia.v2.monetisation.offerings.model.productList.Product

@Database(entities = [Product::class], version = 16)
@TypeConverters(OfferingsDataConverters::class)
abstract class OfferingsDatabase : RoomDatabase() {
    abstract fun productItemDao(): ProductItemDao
}
