package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * visible is nullable; treat null separately from false when deciding display.
 */
data class Description(
    @b_2("visible")
    val visible: Boolean? = null,
    @b_2("header")
    val header: String? = null,
    @b_2("text")
    val text: String? = null
): Serializable
