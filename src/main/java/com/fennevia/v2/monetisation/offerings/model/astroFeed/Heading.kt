package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Text and color arrive as raw strings. The color format is not checked here.
 */
data class Heading(
    @JsonField("text")
    val text: String? = null,
    @JsonField("color")
    val color: String? = null
)
