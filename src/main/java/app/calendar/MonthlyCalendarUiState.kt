/*
 * Holds what a monthly calendar screen shows: location, month label, week rows, upcoming events,
 * filter choices, banner and optional help text. The secondary constructor supplies fixed values
 * for the calendar system, location and filters, so callers pass only month-specific content.
 * Weeks, events and filters are List<Any>, so their element types are not checked here.
 */
package app.calendar

/**
 * The primary constructor gives festivalHelpText no default, so callers must pass it, even if only
 * null.
 */
data class MonthlyCalendarUiState(
    val calendarSystem: String,
    val location: String,
    val locationState: String,
    val monthYear: String,
    val weeks: List<Any>,
    val upcomingEvents: List<Any>,
    val eventFilters: List<Any>,
    val selectedFilter: String,
    val calendarBannerTitle: String,
    val calendarBannerIcon: String,
    val calendarBannerDeeplink: String,
    val festivalHelpText: HelpTextInfo?,
    val selectedDate: String = ""
) {
    /**
     * Every parameter has a default, so a call with no arguments builds an empty month with "All"
     * selected, which is the first of six fixed filters.
     */
    constructor(
        monthYear: String = "",
        weeks: List<Any> = emptyList(),
        upcomingEvents: List<Any> = emptyList(),
        calendarBannerTitle: String = "",
        calendarBannerIcon: String = "",
        calendarBannerDeeplink: String = "",
        festivalHelpText: HelpTextInfo? = null
    ) : this(
        calendarSystem = "Telugu Śaka Samvat Calendar System",
        location = "New Delhi",
        locationState = "",
        monthYear = monthYear,
        weeks = weeks,
        upcomingEvents = upcomingEvents,
        eventFilters = listOf("All", "Holidays", "🐚 Ekadashi", "🌚 Amavasya", "🌕 Pournami", "🕉️ Sankashti"),
        selectedFilter = "All",
        calendarBannerTitle = calendarBannerTitle,
        calendarBannerIcon = calendarBannerIcon,
        calendarBannerDeeplink = calendarBannerDeeplink,
        festivalHelpText = festivalHelpText
    )
}
