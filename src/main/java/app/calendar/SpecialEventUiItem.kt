package app.calendar

/**
 * UI model for a special event
 */
data class SpecialEventUiItem(
    val imageUrl: String,
    val title: String,
    val subtitle: String,
    val date: String,
    val deeplink: String?
)
