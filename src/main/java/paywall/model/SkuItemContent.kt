/*
 * Pairs an optional title and subtitle text for one SKU item.
 */
package paywall.model

import kotlinx.serialization.Serializable
import app.navigation2.TextComponent

@Serializable
data class SkuItemContent(
    val title: TextComponent? = null,
    val subtitle: TextComponent? = null
)
