package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.astroTransactions.AstroTransactionResponse

/**
 * Caches the latest AstroTransactionResponse as one row of the astro_transactions_model table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface AstroTransactionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg response: AstroTransactionResponse)

    @Query("SELECT * FROM astro_transactions_model")
    fun getAll(): LiveData<AstroTransactionResponse>

    @Query("DELETE FROM astro_transactions_model")
    fun deleteResponse()
}
