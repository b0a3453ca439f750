/*
 * Groups help text and a title with a list of recommendations that may be null.
 */
package com.fennevia.v2.calendar.daily.model

data class Recommended(
    val help_text: HelpText,
    val recommendations: List<Recommendation>?,
    val title: String
)
