/*
 * One search result: id, title, subtitle and entityType are non-null, and only iconUrl and
 * specificity have null defaults.
 */
package search

data class SearchResultItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val entityType: OfferingType,
    val imageUrl: String?,
    val iconUrl: String? = null,
    val location: String?,
    val deeplink: String?,
    val dateTitle: String?,
    val ctaText: String?,
    val serviceType: String?,
    val specificity: String? = null
)
