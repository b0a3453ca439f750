package com.fennevia.alarm.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields default to null, so either may be absent from the payload.
 */
data class AlarmConfigMetadata(
    @JsonField("subtitle")
    val subtitle: String? = null,
    @JsonField("title")
    val title: String? = null,
)
