package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListResponse

/**
 * Caches the latest OfferingsPoojaStoreListResponse as one row of the offerings_pooja_store_list_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsPoojaStoreListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: OfferingsPoojaStoreListResponse)

    @Query("SELECT * FROM offerings_pooja_store_list_model")
    fun getAll(): LiveData<OfferingsPoojaStoreListResponse>

    @Query("DELETE FROM offerings_pooja_store_list_model")
    fun deleteResponse()
}
