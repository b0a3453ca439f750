package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsOrderStatusResponse

/**
 * Caches the latest OfferingsOrderStatusResponse as one row of the offerings_order_status_name table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsOrderStatusDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg user: OfferingsOrderStatusResponse)

    @Query("SELECT * FROM offerings_order_status_name")
    fun getAll(): LiveData<OfferingsOrderStatusResponse>

    @Query("DELETE FROM offerings_order_status_name")
    fun deleteResponse()
}
