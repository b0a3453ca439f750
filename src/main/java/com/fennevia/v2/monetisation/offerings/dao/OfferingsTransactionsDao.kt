package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.transactions.OfferingsTransactionsResponse

/**
 * Caches the latest OfferingsTransactionsResponse as one row of the offerings_transactions_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface OfferingsTransactionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: OfferingsTransactionsResponse)

    @Query("SELECT * FROM offerings_transactions_model")
    fun getAll(): LiveData<OfferingsTransactionsResponse>

    @Query("DELETE FROM offerings_transactions_model")
    fun deleteResponse()
}
