/*
 * Room access to the OfferingsIconModel table: observe its first row or read it once, upsert it,
 * or clear the table.
 */
package com.fennevia.v2.mandirHome.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.mandirHome.models.offeringsIcon.OfferingsIconModel

@Dao
interface OfferingsIconDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(response: OfferingsIconModel)

    /**
     * Both reads run this same query. getAll observes it, while the suspend getData below returns
     * null on an empty table.
     */
    @Query("SELECT * FROM OfferingsIconModel")
    fun getAll(): LiveData<OfferingsIconModel?>?

    @Query("SELECT * FROM OfferingsIconModel")
    suspend fun getData(): OfferingsIconModel?

    @Query("DELETE FROM OfferingsIconModel")
    public fun deleteResponse()
}
