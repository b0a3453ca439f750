package bhakti

import kotlinx.serialization.Serializable
import model.BgColor
import app.navigation2.CtaComponent

/**
 * Changing a default here also needs the matching initial value in BookCardSerializer.deserialize
 * and the comparison in serialize, or round trips will differ.
 */
@Serializable(with = BookCardSerializer::class)
public data class BookCard(
  public val id: String? = null,
  public val title: String = "",
  public val author: String? = null,
  public val iconUrl: String? = null,
  public val thumbnailUrl: String? = null,
  public val mode: String? = null,
  public val fullMedia: BookMedia? = null,
  public val bgColor: BgColor? = null,
  public val cta: CtaComponent? = null,
) {
  /**
   * Kept empty, apparently as a host for generated members such as serializer().
   */
  public companion object
}
