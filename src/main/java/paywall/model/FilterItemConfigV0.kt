package paywall.model

import kotlinx.serialization.Serializable

/**
 * How a filter widget draws its chips: their padding, the divider between them and one style per
 * chip state (wire order 0 insets, 1 divider, 2 state, as FilterItemConfigV0Serializer reads them).
 */
@Serializable
data class FilterItemConfigV0(
    val insets: InsetsComponentV0? = null,
    val divider: FilterDividerV0? = null,
    val state: List<FilterStateStyleV0> = emptyList(),
)
