/*
 * Holds carousel media items and an optional indicator color; both default, so either key may be
 * absent.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.MediaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaCarouselPayload(
    val items: List<MediaComponent> = emptyList(),
    @SerialName("indicator_color")

    val indicatorColor: ColorComponent? = null,
)
