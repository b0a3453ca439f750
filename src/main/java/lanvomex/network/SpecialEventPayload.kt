/*
 * Serializable event payload; title_icon and bg_image map to titleIcon and bgImage, strings
 * default empty, events and button default null.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpecialEventPayload(
  val title: String = "",
  @SerialName("title_icon")
  val titleIcon: String = "",
  val subtitle: String = "",
  @SerialName("bg_image")
  val bgImage: String = "",
  val events: SpecialEventsContainer? = null,
  val button: SpecialEventButton? = null
)
