package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse

/**
 * Caches the latest OfferingsStepsResponse as one row of the offerings_steps table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsStepsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: OfferingsStepsResponse)

    @Query("SELECT * FROM offerings_steps")
    fun getAll(): LiveData<OfferingsStepsResponse>

    @Query("DELETE FROM offerings_steps")
    fun deleteResponse()
}
