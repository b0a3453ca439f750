/*
 * Same pattern for TomorrowChogadhiyaResponse in its own table: vararg inserts replace conflicting
 * rows, deleteResponse clears every row, and getAll emits a single row through LiveData, which
 * Room re-queries whenever the table changes.
 */
package com.fennevia.v2.chogadhiya.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.chogadhiya.model.TomorrowChogadhiyaResponse

@Dao
interface TomorrowChogadhiyaModelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge : TomorrowChogadhiyaResponse)

    @Query("DELETE FROM tomorrow_chogadhiya_model")
    fun deleteResponse()

    @Query("SELECT * from tomorrow_chogadhiya_model LIMIT 1")
    fun getAll(): LiveData<TomorrowChogadhiyaResponse>
}
