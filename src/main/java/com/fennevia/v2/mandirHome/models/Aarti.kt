/*
 * Aarti media, with audio and animated_image strings that may be null.
 */
package com.fennevia.v2.mandirHome.models

data class Aarti(
    val audio: String?,
    val animated_image: String?
)
