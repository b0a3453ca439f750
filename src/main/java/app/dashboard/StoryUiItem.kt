/*
 * Display model for one story page. It holds the texts, an optional primary action, sharing data,
 * the content item and an optional duration in milliseconds.
 */
package app.dashboard

data class StoryUiItem(
    val storyType: String,
    val title: String,
    val subtitle: String,
    val primaryCtaText: String?,
    val primaryCtaDeeplink: String?,
    val isShareable: Boolean,
    val shareText: String?,
    val content: ContentItem,
    val durationMs: Long?
)
