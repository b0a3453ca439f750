package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse

/**
 * Caches the latest OfferingsPoojaOrderStatusResponse as one row of the offerings_pooja_order_status_name table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsPoojaOrderStatusDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: OfferingsPoojaOrderStatusResponse)

    @Query("SELECT * FROM offerings_pooja_order_status_name")
    fun getAll(): LiveData<OfferingsPoojaOrderStatusResponse>

    @Query("DELETE FROM offerings_pooja_order_status_name")
    fun deleteResponse()
}
