package com.fennevia.v2.calendar.daily.model

import java.util.Locale

/**
 * Header is private so that reads go through getHeader and get capitalized.
 */
data class Timing(
    val end_time: String,
    private val header: String,
    val start_time: String
) {
    /**
     * Capitalizes with the device's default locale, so the result can differ by language setting.
     */
    fun getHeader(): String {
        return try {
            header.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        } catch (e: Exception) {
            header
        }
    }
}
