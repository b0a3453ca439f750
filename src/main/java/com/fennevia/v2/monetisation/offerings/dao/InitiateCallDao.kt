package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.astroDetails.InitiateCallResponse

/**
 * Caches the latest InitiateCallResponse as one row of the initiate_call_response_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface InitiateCallDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: InitiateCallResponse)

    @Query("SELECT * FROM initiate_call_response_model")
    fun getAll(): LiveData<InitiateCallResponse>

    @Query("DELETE FROM initiate_call_response_model")
    fun deleteResponse()
}
