/*
 * Room access to the temple_tools table, which is used as a one-row cache: callers clear it before
 * inserting, and reads return only the first row as LiveData that updates when the table changes.
 */
package com.fennevia.v2.templetools.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.templetools.data.model.TempleToolCategoryResponse

@Dao
interface TempleToolsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: TempleToolCategoryResponse)

    @Query("DELETE FROM temple_tools")
    fun deleteAll()

    @Query("SELECT * FROM temple_tools LIMIT 1")
    fun getAll(): LiveData<TempleToolCategoryResponse>


}
