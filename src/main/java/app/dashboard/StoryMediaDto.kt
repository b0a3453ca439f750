/*
 * Serializable media reference: type defaults to "image", url to empty, and thumbnailUrl, keyed
 * thumbnail_url, to null.
 */
package app.dashboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class StoryMediaDto(
  public val type: String = "image",
  public val url: String = "",
  @SerialName("thumbnail_url") public val thumbnailUrl: String? = null,
) {
  public companion object
}
