/*
 * Describes a card with a deeplink, image, texts and optional header.
 */
package com.fennevia.v2.ralmeto.model

data class Teltaza(
    val deeplink: String,
    val description: String,
    val god: String,
    val imageUrl: String,
    val title: String,
    val header: String?
)
