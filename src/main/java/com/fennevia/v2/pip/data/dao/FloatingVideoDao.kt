/*
 * Room access for the floating video table, which the repository treats as a single cached row.
 */
package com.fennevia.v2.pip.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.pip.data.model.FloatingVideoResponse

@Dao
interface FloatingVideoDao {
    /**
     * Emits only the row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM " + FloatingVideoResponse.FLOATING_VIDEO_TABLE_NAME+ " ORDER BY id DESC LIMIT 1")
    fun getAll(): LiveData<FloatingVideoResponse>

    @Query("DELETE FROM " + FloatingVideoResponse.FLOATING_VIDEO_TABLE_NAME)
    fun deleteAllProfile()

    /**
     * REPLACE overwrites any row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg menu: FloatingVideoResponse)
}
