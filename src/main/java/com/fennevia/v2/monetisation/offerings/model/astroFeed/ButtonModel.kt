package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.fennevia.v2.home.base.model.Cta
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so a button with no keys in the payload still parses.
 */
data class ButtonModel(
    @JsonField("text")
    val text: String? = null,

    @JsonField("color")
    val color: String? = null,

    @JsonField("bg_color")
    val bgColor: String? = null,

    @JsonField("cta")
    val cta: Cta? = null,
)
