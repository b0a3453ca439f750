/*
 * Pairs an optional price text with an optional strike_price text for one SKU item.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.TextComponent

@Serializable
data class SkuItemPricing(
    val price: TextComponent? = null,
    @SerialName("strike_price") val strikePrice: TextComponent? = null,
)
