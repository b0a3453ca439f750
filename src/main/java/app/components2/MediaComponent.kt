/*
 * Serializable media element with size, border, inset, carousel items, thumbnail and deeplink,
 * plus indicator and navigation-button settings; absent fields decode as null.
 */
package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaComponent(
    val type: String? = null,
    val url: String? = null,
    val style: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    val border: BorderComponent? = null,
    val inset: Inset? = null,
    val items: List<String>? = null,
    val thumbnail: String? = null,
    @SerialName("peek_width")
    val peekWidth: Int? = null,
    val indicator: CarouselIndicatorPayload? = null,
    @SerialName("nav_button")
    val navButton: CarouselNavButtonPayload? = null,
    val deeplink: String? = null,
)
