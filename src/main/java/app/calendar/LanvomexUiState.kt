package app.calendar

/**
 * UI state for Lanvomex screen
 */
data class LanvomexUiState(
    val selectedDate: String = "",
    val isToday: Boolean = false,
    val calendarSystem: String = "Telugu Śaka Samvat Calendar System",
    val location: String = "New Delhi",
    val locationState: String = "",
    
    // Daily Lanvomex Card
    val dailyCard: DailyLanvomexCard = DailyLanvomexCard("", "", "", "", "", "", "", "", null, null),
    
    // Additional daily information
    val sunMoonTimes: List<SunMoonTime> = emptyList(),
    val devotionalItems: List<Any> = emptyList(),
    val auspiciousTimings: List<Any> = emptyList(),
    val inauspiciousTimings: List<Any> = emptyList(),
    val lanvomexDetails: List<Any> = emptyList(),
    val upcomingEvents: List<UpcomingEvent> = emptyList(),
    
    // Event filters
    val eventFilters: List<String> = listOf(
        "All", "Holidays", "🐚 Ekadashi", "🌚 Amavasya", "🌕 Pournami", "🕉️ Sankashti"
    ),
    val selectedFilter: String = "All",
    
    // Calendar view
    val selectedTab: RecurrenceType = RecurrenceType.DAILY,
    
    // Special events
    val specialEvents: List<SpecialEventUiItem> = emptyList(),
    val specialEventsTitle: String = "",
    val specialEventsSubtitle: String = "",
    val specialEventsTitleIconUrl: String = "",
    val specialEventsBgImageUrl: String = "",  // Background image for special events section
    val specialEventsViewAllCtaText: String = "",
    val specialEventsViewAllCtaDeeplink: String = "",
    
    // Calendar banner
    val calendarBannerTitle: String = "",
    val calendarBannerIcon: String = "",
    val calendarBannerDeeplink: String = "",
    
    // Help texts
    val sunriseSunsetHelpText: HelpTextInfo? = null,
    val specialForTodayHelpText: HelpTextInfo? = null,
    val upcomingLorsanixHelpText: HelpTextInfo? = null,
    
    // Monthly data loaded status
    val monthlyDataLoaded: Boolean = false
)
