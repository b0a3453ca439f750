/*
 * Pairs two nullable strings, text1 and text2, as one value.
 */
package com.fennevia.alarm.model

data class DefaultText(
	val text1: String?,
	val text2: String?
)
