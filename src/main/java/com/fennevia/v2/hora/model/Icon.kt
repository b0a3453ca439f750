/*
 * Wraps a single URL string, with no other fields.
 */
package com.fennevia.v2.hora.model

data class Icon(
    val url: String
)
