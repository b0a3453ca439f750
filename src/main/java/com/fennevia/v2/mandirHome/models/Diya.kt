/*
 * Immutable holder for a diya's flags, reset string, nested State and thali image.
 */
package com.fennevia.v2.mandirHome.models

data class Diya(
    val active: Boolean,
    val brightness_control: Boolean,
    val reset_at: String,
    val state: State,
    val thali_image: String
)
