/*
 * Holds one card of the daily response; the fragment selects cards by type and reads identity,
 * promotions and day_info.
 */
package com.fennevia.v2.calendar.daily.model

data class DailyCalendarModel(
    val day_info: DayInfo,
    val good_times: GoodTimes,
    val recommended: Recommended?,
    val promotions: Promotions?,
    val sunrise_sunset: SunriseSunset,
    val type: String,
    val visible: Boolean,
    val identity:String?,
    val whatsapp_share: WhatsappShare,
    val whole_calendar: WholeCalendar
)
