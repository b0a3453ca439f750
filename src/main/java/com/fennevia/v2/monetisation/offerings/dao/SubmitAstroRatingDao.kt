package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingResponse

/**
 * Caches the latest AstroRatingResponse as one row of the astro_rating_response_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface SubmitAstroRatingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: AstroRatingResponse)

    @Query("SELECT * FROM astro_rating_response_model")
    fun getAll(): LiveData<AstroRatingResponse>

    @Query("DELETE FROM astro_rating_response_model")
    fun deleteResponse()
}
