/*
 * Holds four string fields: a color hex, a description, an image URL and a title.
 */
package com.fennevia.v2.ralmeto.model

data class SignData(
    val colorHex: String,
    val description: String,
    val imageUrl: String,
    val title: String
)
