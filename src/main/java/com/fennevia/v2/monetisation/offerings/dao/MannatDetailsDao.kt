package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatDetailsResponse

/**
 * Caches the latest MannatDetailsResponse as one row of the mannat_details_list_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface MannatDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: MannatDetailsResponse)

    @Query("SELECT * FROM mannat_details_list_model")
    fun getAll(): LiveData<MannatDetailsResponse>

    @Query("DELETE FROM mannat_details_list_model")
    fun deleteResponse()
}
