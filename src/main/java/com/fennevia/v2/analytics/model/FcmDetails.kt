package com.fennevia.v2.analytics.model

import json.JsonField

/**
 * Token is non-null; a missing token must be supplied as a string.
 */
data class FcmDetails(
    @JsonField("token") val token: String
)
