package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * id may be null, but number is a primitive Long and always present.
 */
data class SessionData(
    @JsonField("id")
    val id: String?,
    @JsonField("number")
    val number: Long
)
