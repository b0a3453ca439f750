package com.fennevia.v2.monetisation.offerings.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.unreadcount.VideoUnWatchedCount

/**
 * Caches the latest VideoUnWatchedCount as one row of the unwatched_video_count table: callers clear it, insert the
 * fresh response and observe the first row.
 */
@Dao
interface VideoUnwatchedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg profile: VideoUnWatchedCount)

    @Query("SELECT * FROM unwatched_video_count")
    fun getAll(): LiveData<VideoUnWatchedCount>

    @Query("DELETE FROM unwatched_video_count")
    fun deleteResponse()
}
