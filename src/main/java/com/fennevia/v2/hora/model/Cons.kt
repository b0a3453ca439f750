/*
 * Pairs a con header with its description in one immutable value.
 */
package com.fennevia.v2.hora.model

data class Cons(
    val con_description: String,
    val con_header: String
)
