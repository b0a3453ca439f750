package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse

/**
 * Caches the latest OfferingsProductListResponse as one row of the offerings_product_list_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsProductListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: OfferingsProductListResponse)

    @Query("SELECT * FROM offerings_product_list_model")
    fun getAll(): LiveData<OfferingsProductListResponse>

    @Query("DELETE FROM offerings_product_list_model")
    fun deleteResponse()
}
