/*
 * Room access to the ItemDatabase table: observe one row, upsert rows, or clear the table.
 */
package com.fennevia.v2.mandirHome.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.mandirHome.models.ItemModel

@Dao
interface ItemModelDao {
    /**
     * A single-model return type makes Room emit just the first row of the result.
     */
    @Query("SELECT * FROM ItemDatabase")
    fun getAll(): LiveData<ItemModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: ItemModel)

    @Query("DELETE FROM ItemDatabase")
    public fun deleteResponse()
}
