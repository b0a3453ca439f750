package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroFeedResponse

/**
 * Caches the latest AstroFeedResponse as one row of the astro_feed_list_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface AstroFeedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: AstroFeedResponse)

    @Query("SELECT * FROM astro_feed_list_model")
    fun getAll(): LiveData<AstroFeedResponse>

    @Query("DELETE FROM astro_feed_list_model")
    fun deleteResponse()
}
