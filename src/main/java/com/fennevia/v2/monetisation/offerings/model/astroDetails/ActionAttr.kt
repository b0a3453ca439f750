package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a default, so a payload with no deeplink still parses.
 */
data class ActionAttr(
    @JsonField("deeplink") val deeplink: String? = null
) : Serializable
