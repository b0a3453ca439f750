/*
 * Holds one feature tab: a required title, with optional tag, deeplink and image URL.
 */
package search

data class SearchFeatureTab(
    val title: String,
    val tag: String?,
    val deeplink: String?,
    val imageUrl: String?
)
