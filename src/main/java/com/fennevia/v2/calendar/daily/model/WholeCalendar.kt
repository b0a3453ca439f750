/*
 * Holds the daily calendar's cards, help text and title as one value.
 */
package com.fennevia.v2.calendar.daily.model

data class WholeCalendar(
    val calendar_cards: List<CalendarCard>,
    val help_text: HelpText,
    val title: String
)
