/*
 * Holds settings for one state, where only the CTA text, duration and flame image may be null.
 */
package com.fennevia.model

data class StateModel(
    val allow_aarti: Boolean,
    val cta_text: String?,
    val duration: Int?,
    val flame_image: String?,
    val flower_shower: Boolean,
    val ring_bell: Boolean
)
