/*
 * Holds one string key-value pair, compared by both fields together.
 */
package com.fennevia.v2.hora.model

data class EventAttr(
    val key: String,
    val value: String
)
