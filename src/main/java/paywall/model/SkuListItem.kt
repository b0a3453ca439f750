/*
 * Models one selectable SKU entry decoded from serialized data; only id is required and every
 * other key has a default. The image to show is taken from the media first and from the plain
 * image URL second.
 */
package paywall.model

import paywall.model.SkuItemContent as SkuContent
import app.navigation2.MediaComponent as BannerItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import paywall.model.PaywallTimelineStep as SkuTimelineSlot

@Serializable
data class SkuListItem(
    val id: String,
    @SerialName("is_default_selected") val isDefaultSelected: Boolean = false,
    val media: BannerItem? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("content_description") val contentDescription: String? = null,
    val content: SkuContent? = null,
    val pricing: SkuItemPricing? = null,
    val timeline: List<SkuTimelineSlot>? = null,
    @SerialName("event_params") val eventParams: Map<String, String>? = null
) {
    /**
     * Blank strings count as missing. Example: a media url of "   " is skipped, so an imageUrl of
     * "a.png" is returned, and if both are blank or null the result is null.
     */
    fun resolveImageUrl(): String? = media?.url?.takeIf { !it.isBlank() } ?: imageUrl?.takeIf { !it.isBlank() }
}
