/*
 * Serializable model for a festival entry, with its CTA, title, festivals text and visibility
 * flag.
 */
package com.fennevia.v2.calendar.monthly.miniModel

import java.io.Serializable

data class Festival(

	val cta: CtaX,

	val festival_title: String,

	val festivals: String,

	val visible: Boolean
) : Serializable
