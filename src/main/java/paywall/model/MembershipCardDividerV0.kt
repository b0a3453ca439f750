/*
 * Serializable divider settings: width defaults to 1, and the color and style strings are
 * optional.
 */
package paywall.model

import kotlinx.serialization.Serializable

@Serializable
data class MembershipCardDividerV0(
    val width: Int = 1,
    val color: String? = null,
    val style: String? = null
)
