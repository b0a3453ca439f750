package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.recommendations.PoojaRecommendationsResponse

/**
 * Caches the latest PoojaRecommendationsResponse as one row of the offerings_pooja_recommendations_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsRecommendationsPoojaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: PoojaRecommendationsResponse)

    @Query("SELECT * FROM offerings_pooja_recommendations_model")
    fun getAll(): LiveData<PoojaRecommendationsResponse>

    @Query("DELETE FROM offerings_pooja_recommendations_model")
    fun deleteResponse()
}
