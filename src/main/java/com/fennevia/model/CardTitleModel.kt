package com.fennevia.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields are non-null, so each key must be present when parsed.
 */
data class CardTitleModel(
    @JsonField("content1") val content1: String,
    @JsonField("content2") val content2: String,
    @JsonField("success") val success: Boolean,
)
