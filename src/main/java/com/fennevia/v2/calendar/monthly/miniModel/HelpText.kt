/*
 * Serializable help entry with a title, text, icon and video URLs, and a visibility flag.
 */
package com.fennevia.v2.calendar.monthly.miniModel

import java.io.Serializable

data class HelpText(

	val icon_url: String,

	val text: String,

	val title: String,

	val video_url: String,

	val visible: Boolean
) : Serializable
