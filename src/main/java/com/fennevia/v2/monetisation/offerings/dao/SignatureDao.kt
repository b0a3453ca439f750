package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.astroDetails.SignatureResponse

/**
 * Caches the latest SignatureResponse as one row of the signature_response_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface SignatureDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: SignatureResponse)

    @Query("SELECT * FROM signature_response_model")
    fun getAll(): LiveData<SignatureResponse>

    @Query("DELETE FROM signature_response_model")
    fun deleteResponse()
}
