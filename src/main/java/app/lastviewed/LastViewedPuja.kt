/*
 * Describes one viewed puja, which the repository persists: its store id, title, image URL and
 * deeplink.
 */
package app.lastviewed

data class LastViewedPuja(
    val storeId: String,
    val title: String,
    val imageUrl: String,
    val deeplink: String
)
