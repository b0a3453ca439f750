package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both addresses are required non-null strings, even when only one family exists.
 */
data class IPData(
    @JsonField("ipv4")
    val ipv4: String,
    @JsonField("ipv6")
    val ipv6: String,
)
