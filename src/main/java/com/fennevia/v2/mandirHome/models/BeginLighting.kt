/*
 * Settings for the lighting step: flags, a duration, a flame image and cta_text.
 */
package com.fennevia.v2.mandirHome.models

data class BeginLighting(
    val allow_aarti: Boolean,
    val cta_text: Any,
    val duration: Int,
    val flame_image: String,
    val flower_shower: Boolean,
    val ring_bell: Boolean
)
