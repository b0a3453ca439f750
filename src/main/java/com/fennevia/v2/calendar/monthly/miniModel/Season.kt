/*
 * Gives the era name, era year and season name for a mini calendar response.
 */
package com.fennevia.v2.calendar.monthly.miniModel

import java.io.Serializable

data class Season(
    val era_name: String,
    val era_year: Int,
    val season_name: String,
) : Serializable
