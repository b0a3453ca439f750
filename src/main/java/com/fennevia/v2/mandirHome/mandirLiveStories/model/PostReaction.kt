/*
 * Gson wrapper for the "reactions" array. The array may be missing, in which case the list is
 * null.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories.model

import com.google.gson.annotations.SerializedName

data class PostReaction(
    @SerializedName("reactions")
    val reactions: List<Reactions>? = null
)
