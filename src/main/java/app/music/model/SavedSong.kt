/*
 * Saved song record encoded through SavedSongSerializer; the two trailing URL fields default to
 * null and may be absent from input.
 */
package app.music.model

import kotlinx.serialization.Serializable

@Serializable(with = SavedSongSerializer::class)
data class SavedSong(
    val songId: String,
    val title: String,
    val singer: String?,
    val thumbnailUrl: String?,
    val audioUrl: String?,
    val localFilePath: String?,
    val savedAt: Long,
    val lyricsUrl: String? = null,
    val videoPreviewUrl: String? = null
){
   companion object {}
}
