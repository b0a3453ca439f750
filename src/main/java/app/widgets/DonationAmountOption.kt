/*
 * Serializable donation choice: amount, display label, optional popular badge, and a selection
 * flag that defaults to false.
 */
package app.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DonationAmountOption(
    val id: String? = null,
    val amount: Int,
    val label: String,
    @SerialName("popular_badge") val popularBadge: PopularBadge? = null,
    @SerialName("is_selected") val isSelected: Boolean = false
)
