package paywall.model

import paywall.model.SkuItemContent as SkuContent
import app.navigation2.MediaComponent as BannerItem
import kotlinx.serialization.Serializable

@Serializable
data class SkuListItem(
    val id: String,
    val isDefaultSelected: Boolean = false,
    val media: BannerItem? = null,
    val imageUrl: String? = null,
    val contentDescription: String? = null,
    val content: SkuContent? = null,
    val pricing: SkuItemPricing? = null,
    val timeline: List<SkuTimelineSlot>? = null,
    val eventParams: Map<String, String>? = null
) {
    /**
     * Media URL wins over imageUrl; blank strings in either count as absent, so two blank values
     * give null.
     */
    fun resolveImageUrl(): String? = media?.url?.takeIf { !it.isBlank() } ?: imageUrl?.takeIf { !it.isBlank() }
}
