/*
 * Serializable top border for the paywall footer; width defaults to 1.
 */
package paywall.model

import kotlinx.serialization.Serializable

@Serializable
data class PaywallFooterTopBorder(
    val width: Int = 1,
    val color: ColorComponentV0? = null
)
