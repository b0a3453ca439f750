package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Token is non-null; a missing token must be supplied as a string.
 */
data class FcmDetails(
    @JsonField("token") val token: String
)
