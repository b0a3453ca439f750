/*
 * Gives Room access to cached wallet info; WalletInfoRepoImpl clears the table before each insert,
 * so getAll sees only the latest row.
 */
package com.fennevia.v2.wallet.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fennevia.v2.wallet.data.model.WalletInfoModel

@Dao
interface WalletInfoDao {
    @Insert
    fun insert(vararg menu: WalletInfoModel)

    @Query("SELECT * FROM WalletInfoModel")
    fun getAll(): LiveData<WalletInfoModel>

    @Query("Delete from WalletInfoModel")
    fun deleteAllInfo()
}
