/*
 * Holds the carousel settings with defaults of no auto-scroll, a 3000 delay and no indicator; the
 * extra constructor takes the presence mask built by
 * OrderStatusTrackerCarouselConfigSerializer.deserialize.
 */
package app.ordertracker

import app.components.PageIndicatorComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusTrackerCarouselConfig(
    @SerialName("auto_scroll") val autoScroll : Boolean = false,
    @SerialName("auto_scroll_delay") val autoScrollDelay : Long = 3000,
    val indicator : PageIndicatorComponent? = null
) {
    // Fields whose bit is missing from seenFlags fall back to their defaults
    constructor(
        seenFlags : Int,
        autoScroll : Boolean,
        autoScrollDelay : Long,
        indicator : PageIndicatorComponent?
    ) : this(
        if (seenFlags and 0x1 == 0) false else autoScroll,
        if (seenFlags and 0x2 == 0) 3000L else autoScrollDelay,
        if (seenFlags and 0x4 == 0) null else indicator
    )

    /**
     * Prints the label OrderStatusTrackerCarouselConfigV0, which matches the last segment of the
     * serializer's descriptor name rather than the class name.
     */
    override fun toString() : String =
        "OrderStatusTrackerCarouselConfigV0(autoScroll=" + autoScroll + ", autoScrollDelay=" + autoScrollDelay + ", indicator=" + indicator + ")"

    companion object
}
