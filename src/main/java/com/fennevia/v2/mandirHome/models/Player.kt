/*
 * Immutable pair of strings, active and bg, with no Gson key annotations.
 */
package com.fennevia.v2.mandirHome.models

data class Player(
    val active: String,
    val bg: String
)
