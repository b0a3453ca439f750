package app.widgets

import kotlinx.serialization.Serializable

/**
 * Amount and label have no defaults, so payloads lacking them fail to decode.
 */
@Serializable
data class DonationAmountOption(
    val id: String? = null,
    val amount: Int,
    val label: String,
    val popularBadge: PopularBadge? = null,
    val isSelected: Boolean = false
)
