package com.fennevia.alarm.model

import json.JsonField

/**
 * Both fields default to null, so either may be absent from the payload.
 */
data class AlarmConfigMetadata(
    @JsonField("subtitle")
    val subtitle: String? = null,
    @JsonField("title")
    val title: String? = null,
)
