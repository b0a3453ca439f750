/*
 * Gives Room access to the cached wallet balance: insert rows, observe the table and clear it.
 */
package com.fennevia.v2.wallet.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fennevia.v2.wallet.data.model.WalletBalanceModel

@Dao
interface WalletBalanceDao {
    @Insert
    fun insert(vararg nudge: WalletBalanceModel)

    /**
     * Room emits the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM WalletBalanceModel")
    fun getAll(): LiveData<WalletBalanceModel>

    @Query("DELETE  FROM WalletBalanceModel")
    fun deleteResponse()

}
