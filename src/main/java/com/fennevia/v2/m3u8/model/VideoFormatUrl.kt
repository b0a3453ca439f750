/*
 * Room row caching one URL per video name, stamped with a timestamp for expiry checks.
 */
package com.fennevia.v2.m3u8.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = VideoFormatUrl.VIDEO_FORMAT_URL_TABLE)
data class VideoFormatUrl(
    @PrimaryKey val videoName: String,
    val videoUrl: String?,
    val timestamp: Long
){
    companion object{
        /**
         * The DAO queries use this constant, so the table name is defined in one place.
         */
        const val VIDEO_FORMAT_URL_TABLE = "video_format_url_table"
    }
}
