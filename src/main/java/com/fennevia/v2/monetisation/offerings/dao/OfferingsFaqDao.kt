package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.faqList.FaqResponse

/**
 * Caches the latest FaqResponse as one row of the faq_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsFaqDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: FaqResponse)

    @Query("SELECT * FROM faq_model")
    fun getAll(): LiveData<FaqResponse>

    @Query("DELETE FROM faq_model")
    fun deleteResponse()
}
