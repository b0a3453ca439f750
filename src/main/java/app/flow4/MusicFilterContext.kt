package app.flow4

/**
 * Holds the current filter context for music analytics events.
 */
data class MusicFilterContext(
    val previousScreen: String?,
    val filterDetails: String?,
    val filtersSelected: Int
)
