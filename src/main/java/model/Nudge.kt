package model

/**
 * A nudge card that the Home screen shows over its tabs: a short title and message, an optional
 * image, and the deeplink its CTA opens.
 */
data class Nudge(
    val id: String,
    val title: String?,
    val message: String?,
    val imageUrl: String?,
    val deeplink: String?,
)
