package com.fennevia.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Segments arrive under the JSON key "segments" and are exposed as feeds.
 */
data class FeedResponse(
    @JsonField("success")
    val success: Boolean,
    @JsonField("message")
    val message: String,
    @JsonField("segments")
    val feeds: List<FeedModel>
)
