/*
 * Carries a user, date and location, all as nullable strings.
 */
package com.fennevia.model

data class CalendarRequest(
    val userId: String? = null,
    val date: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val city: String? = null
)
