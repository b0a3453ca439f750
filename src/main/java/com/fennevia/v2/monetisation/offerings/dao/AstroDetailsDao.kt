package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroDetailsResponse

/**
 * Caches the latest AstroDetailsResponse as one row of the astro_detail_list_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface AstroDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: AstroDetailsResponse)

    @Query("SELECT * FROM astro_detail_list_model")
    fun getAll(): LiveData<AstroDetailsResponse>

    @Query("DELETE FROM astro_detail_list_model")
    fun deleteResponse()
}
