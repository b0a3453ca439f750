/*
 * Holds a menu footer's optional title, subtitle, button text, icon URL and MenuCta, read from and
 * written to JSON; each defaults to null.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuFooter(
  @SerialName("title")
  val title: String? = null,
  @SerialName("subtitle")
  val subtitle: String? = null,
  @SerialName("button_text")
  val buttonText: String? = null,
  @SerialName("icon_url")
  val iconUrl: String? = null,
  @SerialName("cta")
  val cta: MenuCta? = null,
)
