/*
 * Bundles title, text, icon and video URLs with a visibility flag.
 */
package com.fennevia.v2.hora.model

data class Helptext(
    val icon_url: String,
    val text: String,
    val title: String,
    val video_url: String,
    val visible: Boolean
)
