package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.astroDetails.Reviews

/**
 * Caches the latest Reviews as one row of the astro_reviews_list_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface AstroReviewsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: Reviews)

    @Query("SELECT * FROM astro_reviews_list_model")
    fun getAll(): LiveData<Reviews>

    @Query("DELETE FROM astro_reviews_list_model")
    fun deleteResponse()
}
