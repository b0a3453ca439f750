/*
 * Room access to cached video URLs keyed by video name, where reads and deletes take a timestamp
 * cutoff and rows at or after it count as current.
 */
package com.fennevia.v2.m3u8.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.m3u8.model.VideoFormatUrl

@Dao
interface VideoFormatUrlDao {
    /**
     * REPLACE overwrites a row with the same videoName, which also renews its timestamp.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoFormatUrl: VideoFormatUrl)
    @Query("""SELECT * FROM ${VideoFormatUrl.VIDEO_FORMAT_URL_TABLE} 
        WHERE videoName =:videoName AND timestamp >= :exceptedTimeStamp""")
    /**
     * Returns null when no row matches or the row is older than the cutoff.
     */
    suspend fun getVideoUrl(videoName:String,exceptedTimeStamp:Long): VideoFormatUrl?
    @Query("DELETE FROM ${VideoFormatUrl.VIDEO_FORMAT_URL_TABLE} WHERE timestamp < :exceptedTimeStamp")
    suspend fun deleteExpiredVideos(exceptedTimeStamp:Long)
    @Query("SELECT * FROM ${VideoFormatUrl.VIDEO_FORMAT_URL_TABLE}")
    suspend fun getAll():List<VideoFormatUrl>
}
