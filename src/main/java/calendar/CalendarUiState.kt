package calendar

/** Banner under the month calendar; made only from a banner that has an image. */
data class BannerUi(
    val title: String,
    val imageUrl: String,
    val deeplink: String,
)

/**
 * One cell of the month grid. A cell with every default is an empty filler that leads the first
 * row or pads the last one.
 */
data class CalendarCell(
    val date: String = "",
    val lorsanix: String = "",
    val isSunday: Boolean = false,
    val day: String = "",
    val highlighted: Boolean = false,
    val isToday: Boolean = false,
)

/** State of the Lanvomex month calendar, as the Lanvomex route reads it (banner, isLoading). */
data class CalendarUiState(
    val monthTitle: String = "",
    val weeks: List<List<CalendarCell>> = emptyList(),
    val festivals: List<String> = emptyList(),
    val helpTitle: String = "",
    val helpDescription: String = "",
    val ctaLabel: String = "",
    val banner: BannerUi? = null,
    val selectedDay: String? = null,
    val locationName: String? = null,
    val selectedFilter: String = "All",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
