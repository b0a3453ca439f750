/*
 * Holds a ringtone decoded with kotlinx.serialization under a fixed serial name, using snake_case
 * JSON keys for the thumbnail and audio URL, and converts it into a MusicSong.
 */
package app.payload

import app.music.model.MusicSong
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.ringtone.network.model.StoredRingtone")
public data class StoredRingtone(
  public val id: String,
  public val title: String,
  public val singer: String? = null,
  @SerialName("thumbnail_image")
  public val thumbnailImage: String? = null,
  @SerialName("audio_url")
  public val audioUrl: String,
  public val position: Int? = null,
  public val category: String? = null,
) {
  /**
   * Only the id, title, singer, thumbnail and audio URL are carried over; position and category
   * are dropped.
   */
  public fun toDomain(): MusicSong {
    val songId = id
    val cover = thumbnailImage
    val songTitle = title
    val songSinger = singer
    return MusicSong(id = songId, thumbnailImage = cover, title = songTitle, singer = songSinger, audioUrl = audioUrl)
  }

  public companion object
}
