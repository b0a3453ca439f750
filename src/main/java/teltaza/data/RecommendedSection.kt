/*
 * Serializable titled group of recommended items; both fields have defaults when absent.
 */
package teltaza.data

import kotlinx.serialization.Serializable

@Serializable
data class RecommendedSection(
    val title: String = "Offer together",
    val items: List<RecommendedItem> = emptyList(),
)
