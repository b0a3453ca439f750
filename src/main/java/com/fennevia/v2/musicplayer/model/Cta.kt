package com.fennevia.v2.musicplayer.model

/**
 * Button of the empty-playlist message: its label, the image shown with it and the deeplink it opens.
 */
data class Cta(
    val text: String?,
    val deeplink: String?,
    val imageUrl: String?
)
