package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesResponse

/**
 * Caches the latest OfferingsServicesResponse as one row of the offerings_services_list_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsServicesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: OfferingsServicesResponse)

    @Query("SELECT * FROM offerings_services_list_model")
    fun getAll(): LiveData<OfferingsServicesResponse>

    @Query("DELETE FROM offerings_services_list_model")
    fun deleteResponse()
}
