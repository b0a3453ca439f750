/*
 * Holds a season name with an era name and integer era year.
 */
package com.fennevia.v2.calendar.daily.model

data class Season(
    val era_name: String,
    val era_year: Int,
    val season_name: String
)
