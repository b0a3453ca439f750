/*
 * Room access to the live-story table. It can be observed as LiveData, read once from a coroutine,
 * upserted by id, or emptied.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.mandirHome.mandirLiveStories.model.MandirLiveStoryResponse

@Dao
interface MandirLiveStoryDao {

    /**
     * Room re-runs this query and emits again each time the table changes.
     */
    @Query("SELECT * FROM " + MandirLiveStoryResponse.MANDIR_LIVE_STORY_TABLE_NAME)
    fun getAll(): LiveData<MandirLiveStoryResponse>

    /**
     * The single-object return type maps only the first row the query returns.
     */
    @Suppress("RoomWarnings")
    @Query("SELECT * FROM " + MandirLiveStoryResponse.MANDIR_LIVE_STORY_TABLE_NAME)
    suspend fun getData(): MandirLiveStoryResponse

    /**
     * REPLACE overwrites a stored row that has the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: MandirLiveStoryResponse)

    @Query("DELETE FROM "+ MandirLiveStoryResponse.MANDIR_LIVE_STORY_TABLE_NAME)
    fun deleteResponse()
}
