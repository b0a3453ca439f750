package com.fennevia.v2.mandirHome.mandirLiveStories.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wraps the reactions list, which is null when the key is absent.
 */
data class PostReaction(
    @JsonField("reactions")
    val reactions: List<Reactions>? = null
)
