/*
 * Holds one marketing banner entry: an id and media that input must supply, plus an optional call
 * to action, campaign id and campaign-only flag.
 */
package app.state4

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public data class MarketingBannerItem(
    val id: String,
    val media: BannerItem,
    val cta: CtaComponent? = null,
    @SerialName("campaign_id") val campaignId: String? = null,
    @SerialName("campaign_only") val campaignOnly: Boolean = false
) {
    public companion object
}
