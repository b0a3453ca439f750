package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstrologerDetailsResponse

/**
 * Caches the latest AstrologerDetailsResponse as one row of the astro_details_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface AstrologerDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: AstrologerDetailsResponse)

    @Query("SELECT * FROM astro_details_model")
    fun getAll(): LiveData<AstrologerDetailsResponse>

    @Query("DELETE FROM astro_details_model")
    fun deleteResponse()
}
