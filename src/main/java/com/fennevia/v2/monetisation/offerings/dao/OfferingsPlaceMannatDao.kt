package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatPostCallResponse

/**
 * Caches the latest MannatPostCallResponse as one row of the mannat_post_call_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsPlaceMannatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg user: MannatPostCallResponse)

    @Query("SELECT * FROM mannat_post_call_model")
    fun getAll(): LiveData<MannatPostCallResponse>

    @Query("DELETE FROM mannat_post_call_model")
    fun deleteResponse()
}
