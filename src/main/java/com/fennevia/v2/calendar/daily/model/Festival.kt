/*
 * Festival title and text, with a visible flag and a CtaX; nothing is nullable.
 */
package com.fennevia.v2.calendar.daily.model

data class Festival(
    val cta: CtaX,
    val festival_title: String,
    val festivals: String,
    val visible: Boolean
)
