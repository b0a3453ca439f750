package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.orderStatus.PoojaDeliveryStatusResponse

/**
 * Caches the latest PoojaDeliveryStatusResponse as one row of the pooja_delivery_update_list_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface DeliveryDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: PoojaDeliveryStatusResponse)

    @Query("SELECT * FROM pooja_delivery_update_list_model")
    fun getAll(): LiveData<PoojaDeliveryStatusResponse>

    @Query("DELETE FROM pooja_delivery_update_list_model")
    fun deleteResponse()
}
