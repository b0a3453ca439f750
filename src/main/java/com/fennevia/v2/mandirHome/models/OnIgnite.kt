/*
 * Plain immutable record of three boolean switches, an integer duration, a flame image string and
 * an untyped cta_text value.
 */
package com.fennevia.v2.mandirHome.models

data class OnIgnite(
    val allow_aarti: Boolean,
    val cta_text: Any,
    val duration: Int,
    val flame_image: String,
    val flower_shower: Boolean,
    val ring_bell: Boolean
)
