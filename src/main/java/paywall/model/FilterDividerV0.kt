/*
 * Serializable divider settings; width defaults to 1 and all other fields are optional.
 */
package paywall.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterDividerV0(
    val layout: String? = null,
    val width: Int = 1,
    val height: Int? = null,
    val color: String? = null,
)
