/*
 * Model wrapping a single icon URL string.
 */
package com.fennevia.v2.calendar.monthly.miniModel

data class Icon(

	val url: String
)
