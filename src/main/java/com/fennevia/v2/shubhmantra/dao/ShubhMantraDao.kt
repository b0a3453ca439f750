/*
 * Room access for the cached mantra table; inserts replace any row with a matching primary key.
 */
package com.fennevia.v2.shubhmantra.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.shubhmantra.model.ShubhMantraResponseModel

@Dao
interface ShubhMantraDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) // Handle conflicts if any
    suspend fun insert(nudge: Array<ShubhMantraResponseModel>)

    /**
     * Only the row keyed 0 is read, so rows under other keys are ignored; null means no row is
     * stored.
     */
    @Query("Select * from shubhMantraModel Where primaryKey = 0")
    suspend fun getShubhMantra(): ShubhMantraResponseModel?

    @Query("DELETE FROM shubhMantraModel")
    suspend fun deleteAll()
}
