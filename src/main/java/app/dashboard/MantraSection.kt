/*
 * Content item for a mantra card. The title, name and page label are required, and the image is
 * optional.
 */
package app.dashboard

data class MantraSection(
    val imageUrl: String?,
    val mantraTitle: String,
    val mantraName: String,
    val pageLabel: String
) : ContentItem
