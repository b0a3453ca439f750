/*
 * Room access to the kundli_table cache, where callers clear every row before inserting so that
 * one response stays cached.
 */
package com.fennevia.v2.kundali.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fennevia.v2.kundali.data.model.KundliRewardsResponse

@Dao
interface KundliDao {

    @Insert
    fun insert(vararg menu: KundliRewardsResponse)

    @Query("delete from kundli_table")
    fun deleteAllMenu()

    /**
     * With limit 1 only the first row is observed, and Room's LiveData emits null while the table
     * is empty.
     */
    @Query("select * from kundli_table limit 1")
    fun getAll(): LiveData<KundliRewardsResponse>
}
