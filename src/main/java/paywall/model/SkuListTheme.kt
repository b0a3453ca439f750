/*
 * Groups the optional card, selection-indicator, timeline and layout themes for a SKU list, each
 * defaulting to null.
 */
package paywall.model

import kotlinx.serialization.Serializable

@Serializable
data class SkuListTheme(
    val card: SkuCardTheme? = null,
    val selectionIndicator: SkuSelectionIndicatorTheme? = null,
    val timeline: PaywallTimelineTheme? = null,
    val layout: SkuLayoutTheme? = null
) {
    companion object { }
}
