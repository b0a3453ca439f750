package app.dashboard

/**
 * Darshan content item with deity, temple and page label.
 */
data class Darshan(
    val imageUrl: String?,
    val deityName: String,
    val templeName: String,
    val pageLabel: String,
) : ContentItem
