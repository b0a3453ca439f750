package com.fennevia.v2.ralmeto.model

/**
 * Has the same shape as Teltaza, and only header may be null.
 */
data class Mantra(
    val deeplink: String,
    val description: String,
    val god: String,
    val imageUrl: String,
    val title: String,
    val header: String?
)
