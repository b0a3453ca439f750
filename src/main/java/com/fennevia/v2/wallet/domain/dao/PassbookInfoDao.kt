/*
 * Gives Room access to stored passbook pages: insert rows, look one up by page and filter, and
 * clear the whole table.
 */
package com.fennevia.v2.wallet.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fennevia.v2.wallet.data.model.PassbookInfoModel

@Dao
interface PassbookInfoDao {
    @Insert
    fun insert(vararg menu: PassbookInfoModel)

    @Query("SELECT * FROM PassbookInfoModel")
    fun getAll(): LiveData<PassbookInfoModel>

    /**
     * Emits null when no row matches, so the filter must be given in its stored form, such as
     * "All" when no filter is set.
     */
    @Query("SELECT * FROM PassbookInfoModel where page=:page and filter =:filter")
    fun getPassbookElement(page: Int,filter:String): LiveData<PassbookInfoModel>

    @Query("Delete from PassbookInfoModel")
    fun deleteAllInfo()
}
