/*
 * A titled list of Timing entries, with a HelpText block.
 */
package com.fennevia.v2.calendar.daily.model

data class GoodTimes(
    val help_text: HelpText,
    val timings: List<Timing>,
    val title: String
)
