/*
 * Plain model pairing one string key with one string value.
 */
package com.fennevia.v2.calendar.monthly.miniModel

data class EventAttr(

	val key: String,

	val value: String
)
