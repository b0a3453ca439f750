/*
 * Wraps a single non-null URL string.
 */
package com.fennevia.v2.calendar.daily.model

data class Icon(
    val url: String
)
