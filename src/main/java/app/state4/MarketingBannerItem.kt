package app.state4

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import kotlinx.serialization.Serializable

/**
 * Serialized by MarketingBannerItemSerializer. id and media must be present, and the rest fall
 * back to defaults.
 */
@Serializable(with = MarketingBannerItemSerializer::class)
public data class MarketingBannerItem(
    val id: String,
    val media: BannerItem,
    val cta: CtaComponent? = null,
    val campaignId: String? = null,
    val campaignOnly: Boolean = false
) {
    public companion object
}
