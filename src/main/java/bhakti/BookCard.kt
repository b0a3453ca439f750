/*
 * Describes one book card as received from the API. Every property may be absent: all default to
 * null except title, which defaults to empty text, and snake_case keys map through SerialName.
 */
package bhakti

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import app.state4.BgColor
import app.navigation2.CtaComponent

@Serializable
public data class BookCard(
  public val id: String? = null,
  public val title: String = "",
  public val author: String? = null,
  @SerialName("icon_url") public val iconUrl: String? = null,
  @SerialName("thumbnail_url") public val thumbnailUrl: String? = null,
  public val mode: String? = null,
  @SerialName("full_media") public val fullMedia: BookMedia? = null,
  @SerialName("bg_color") public val bgColor: BgColor? = null,
  public val cta: CtaComponent? = null,
) {
  public companion object
}
