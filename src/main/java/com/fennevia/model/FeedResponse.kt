/*
 * Top-level feed reply from Gson, holding a success flag, a message and the "segments" array
 * exposed as feeds.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class FeedResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("segments")
    val feeds: List<FeedModel>
)
