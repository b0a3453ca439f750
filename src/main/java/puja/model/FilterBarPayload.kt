/*
 * Holds the filter bar's data: an optional inset, lists of items and categories, and an optional
 * promo chip. Each has a default, so absent keys still decode.
 */
package puja.model

import app.components2.Inset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterBarPayload(
    @SerialName("inset")
    val inset: Inset? = null,
    @SerialName("items")
    val items: List<FilterBarPayloadItem> = emptyList(),
    @SerialName("categories")
    val categories: List<FilterCategory> = emptyList(),
    @SerialName("promo_chip")
    val promoChip: FilterPromoChip? = null,
) {
    companion object
}
