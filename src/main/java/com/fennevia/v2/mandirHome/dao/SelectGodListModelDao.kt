/*
 * Room access to the SelectGodListModelDatabase table, with observable and one-shot reads, upsert
 * and clear.
 */
package com.fennevia.v2.mandirHome.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.model.SelectGodListModel

@Dao
interface SelectGodListModelDao {

    /**
     * Same query as the suspend getData below; each yields the first row, or null on an empty
     * table.
     */
    @Query("SELECT * FROM SelectGodListModelDatabase")
    fun getAll(): LiveData<SelectGodListModel?>?

    @Query("SELECT * FROM SelectGodListModelDatabase")
    suspend fun getData(): SelectGodListModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: SelectGodListModel)

    @Query("DELETE FROM SelectGodListModelDatabase")
    public fun deleteResponse()
}
