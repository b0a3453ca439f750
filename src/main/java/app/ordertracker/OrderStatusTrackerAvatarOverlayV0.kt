/*
 * Holds optional serializable settings for an order status tracker avatar overlay: size,
 * background color, ring and tag.
 */
package app.ordertracker

import app.components.ColorComponent
import app.components.MediaComponent
import app.components.MediaTagComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null, and bgColor is read from the key bg_color.
 */
@Serializable
@SerialName("com.fennevia.common.ordertracker.OrderStatusTrackerAvatarOverlayV0")
data class OrderStatusTrackerAvatarOverlayV0(
    val size: Int? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    val ring: MediaComponent? = null,
    val tag: MediaTagComponent? = null
)
