package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.OfferingsFeedStoreListResponse

/**
 * Caches the latest OfferingsFeedStoreListResponse as one row of the offerings_feed_store_list_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsFeedStoreListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg user: OfferingsFeedStoreListResponse)

    @Query("SELECT * FROM offerings_feed_store_list_model")
    fun getAll(): LiveData<OfferingsFeedStoreListResponse>

    @Query("DELETE FROM offerings_feed_store_list_model")
    fun deleteResponse()
}
