/*
 * Help content: icon URL, text, title, video URL and a visible flag.
 */
package com.fennevia.v2.calendar.daily.model

data class HelpText(
    val icon_url: String,
    val text: String,
    val title: String,
    val video_url: String,
    val visible: Boolean
)
