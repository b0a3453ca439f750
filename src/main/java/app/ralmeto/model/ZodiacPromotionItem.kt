/*
 * One promotion read from the keys media_type, media_url and deeplink, with the media type
 * defaulting to image.
 */
package app.ralmeto.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZodiacPromotionItem(
    @SerialName("media_type") val mediaType: String = "image",
    @SerialName("media_url") val mediaUrl: String = "",
    val deeplink: String = ""
) {
    companion object
}
