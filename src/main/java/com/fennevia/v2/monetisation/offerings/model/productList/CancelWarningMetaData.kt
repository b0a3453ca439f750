package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * All texts are nullable; the warning dialog must supply fallbacks for absent headers or button
 * labels.
 */
data class CancelWarningMetaData(
    val description: String?,
    val header: String?,
    @JsonField("icon_url")
    val iconUrl: String?,
    @JsonField("no_cta_text")
    val noCtaText: String?,
    @JsonField("yes_cta_text")
    val yesCtaText: String?
):Serializable
