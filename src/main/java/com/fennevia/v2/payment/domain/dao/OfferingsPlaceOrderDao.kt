/*
 * Gives Room access to the cached place-order response: inserts replace rows on key conflict,
 * reads expose one row as LiveData, and a delete clears the table.
 */
package com.fennevia.v2.payment.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse

@Dao
interface OfferingsPlaceOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: PlaceOrderResponse)

    /**
     * LIMIT 1 has no ORDER BY, so it returns a single row only when the table was cleared before
     * the last insert.
     */
    @Query("Select * from PlaceOrderResponse LIMIT 1")
    fun getAll(): LiveData<PlaceOrderResponse?>

    @Query("DELETE FROM PlaceOrderResponse")
    fun deleteResponse()

}
