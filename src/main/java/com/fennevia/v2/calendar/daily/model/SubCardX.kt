/*
 * Pairs a header with a value, both kept as plain strings.
 */
package com.fennevia.v2.calendar.daily.model

data class SubCardX(
    val header: String,
    val value: String
)
