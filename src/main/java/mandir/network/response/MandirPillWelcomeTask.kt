package mandir.network.response

import app.navigation2.TextComponent
import app.components.MediaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Welcome task spec: a title, subtitle and media, their completed-state counterparts, and the path
 * of an mp3 file. Every field is optional and defaults to null.
 */
@Serializable data class MandirPillWelcomeTask(
  @SerialName("title")            val title: TextComponent? = null,
  @SerialName("subtitle")         val subtitle: TextComponent? = null,
  @SerialName("completed_subtitle") val completedSubtitle: TextComponent? = null,
  @SerialName("media")            val media: MediaComponent? = null,
  @SerialName("completed_media")  val completedMedia: MediaComponent? = null,
  @SerialName("mp3_path")         val mp3Path: String? = null,
) {
  // Each bit of the bitmask marks a field that was read; unmarked fields stay null.
  constructor(
    bitmask: Int,
    title: TextComponent?,
    subtitle: TextComponent?,
    completedSubtitle: TextComponent?,
    media: MediaComponent?,
    completedMedia: MediaComponent?,
    mp3Path: String?,
  ) : this(
    if ((bitmask and 0x1) == 0) null else title,
    if ((bitmask and 0x2) == 0) null else subtitle,
    if ((bitmask and 0x4) == 0) null else completedSubtitle,
    if ((bitmask and 0x8) == 0) null else media,
    if ((bitmask and 0x10) == 0) null else completedMedia,
    if ((bitmask and 0x20) == 0) null else mp3Path,
  )
}
