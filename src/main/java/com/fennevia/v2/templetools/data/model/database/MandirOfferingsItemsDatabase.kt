/*
 * Declares the Room database whose one DAO accessor serves the offering items table.
 */
package com.fennevia.v2.templetools.data.model.database

import androidx.room.RoomDatabase
import com.fennevia.v2.templetools.data.model.database.dao.MandirOfferingsDao

abstract class MandirOfferingsItemsDatabase : RoomDatabase() {
    abstract fun getMandirOfferingItemsDao(): MandirOfferingsDao
}
