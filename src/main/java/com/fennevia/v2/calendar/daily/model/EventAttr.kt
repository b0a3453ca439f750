/*
 * Holds a single key/value string pair; neither part may be null.
 */
package com.fennevia.v2.calendar.daily.model

data class EventAttr(
    val key: String,
    val value: String
)
