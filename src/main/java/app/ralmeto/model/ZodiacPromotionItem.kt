package app.ralmeto.model

import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to an image type and empty strings.
 */
@Serializable
data class ZodiacPromotionItem(
    val mediaType: String = "image",
    val mediaUrl: String = "",
    val deeplink: String = ""
) {
    companion object
}
