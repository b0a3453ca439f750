/*
 * Room access to SelectGodListDatabase, with observable, blocking and suspend reads of the first
 * row, upserts and a clear.
 */
package com.fennevia.v2.mandirHome.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.model.GodListModel

@Dao
interface SelectGodModelDao {

    @Query("SELECT * FROM SelectGodListDatabase")
    fun getAll(): LiveData<GodListModel>

    /**
     * This call blocks its caller; Room rejects it on the main thread unless main-thread queries
     * are allowed.
     */
    @Query("SELECT * FROM SelectGodListDatabase LIMIT 1")
    fun getGodListModel(): GodListModel

    @Query("SELECT * FROM SelectGodListDatabase LIMIT 1")
    suspend fun getData(): GodListModel?

    @Query("SELECT * FROM SelectGodListDatabase LIMIT 1")
    suspend fun getAllGods(): GodListModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: GodListModel)

    /**
     * Suspends until the rows are written, so callers can read them back straight after.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAndWait(nudge: Array<GodListModel>)

    @Query("DELETE FROM SelectGodListDatabase")
    public fun deleteResponse()
}
