package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListResponse

/**
 * Caches the latest OfferingsStoreListResponse as one row of the offerings_store_list_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsStoreListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: OfferingsStoreListResponse)

    @Query("SELECT * FROM offerings_store_list_model")
    fun getAll(): LiveData<OfferingsStoreListResponse>

    @Query("DELETE FROM offerings_store_list_model")
    fun deleteResponse()
}
