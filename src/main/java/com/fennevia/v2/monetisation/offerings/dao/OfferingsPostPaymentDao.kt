package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse

/**
 * Caches the latest PostPaymentResponse as one row of the post_payment_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsPostPaymentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: PostPaymentResponse)

    @Query("SELECT * FROM post_payment_model")
    fun getAll(): LiveData<PostPaymentResponse>

    @Query("DELETE FROM post_payment_model")
    fun deleteResponse()
}
