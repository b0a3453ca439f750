package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.recommendations.RecommendationsResponse

/**
 * Caches the latest RecommendationsResponse as one row of the offerings_recommendations_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsRecommendationsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: RecommendationsResponse)

    @Query("SELECT * FROM offerings_recommendations_model")
    fun getAll(): LiveData<RecommendationsResponse>

    @Query("DELETE FROM offerings_recommendations_model")
    fun deleteResponse()
}
