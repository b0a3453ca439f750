/*
 * Room entity for one alarm row: the song to ring, with optional singer, artwork, audio and local
 * file, plus hour, minute, AM flag, repeat text and on state.
 */
package app.alarm

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "alarms")
data class Alarm(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val songId: String,
    val songTitle: String,
    val songSinger: String?,
    val songThumbnailUrl: String?,
    val songAudioUrl: String?,
    val songLocalFilePath: String? = null,
    val hour: Int,
    val minute: Int,
    val isAm: Boolean,
    val repeatDays: String,
    val isEnabled: Boolean,
    val createdAt: Long = 0L,
)
