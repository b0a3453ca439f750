package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse

/**
 * Caches the latest OfferingsPoojaReorderResponse as one row of the offerings_reorder_card_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsReorderCardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: OfferingsPoojaReorderResponse)

    @Query("SELECT * FROM offerings_reorder_card_model")
    fun getAll(): LiveData<OfferingsPoojaReorderResponse>

    @Query("DELETE FROM offerings_reorder_card_model")
    fun deleteResponse()
}
