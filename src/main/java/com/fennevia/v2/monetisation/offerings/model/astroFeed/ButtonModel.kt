/*
 * Holds a button's label, text colour, background colour and Cta, each read from its own
 * snake_case key.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.fennevia.v2.home.base.model.Cta
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key leaves it null.
 */
data class ButtonModel(
    @SerializedName("text")
    val text: String? = null,

    @SerializedName("color")
    val color: String? = null,

    @SerializedName("bg_color")
    val bgColor: String? = null,

    @SerializedName("cta")
    val cta: Cta? = null,
)
