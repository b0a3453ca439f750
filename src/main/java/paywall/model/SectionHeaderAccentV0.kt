/*
 * Serializable accent with an optional color and a height that defaults to 1.
 */
package paywall.model

import kotlinx.serialization.Serializable

@Serializable
data class SectionHeaderAccentV0(
    val color: String? = null,
    val height: Int = 1,
)
