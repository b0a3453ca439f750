/*
 * Media plus play and pause icon URLs and labels, and a visible flag, none with defaults.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

data class IntroMedia(
    val media: Media?,
    val pause_icon_url: String?,
    val pause_text: String?,
    val play_icon_url: String?,
    val play_text: String?,
    val visible: Boolean?
): Serializable
