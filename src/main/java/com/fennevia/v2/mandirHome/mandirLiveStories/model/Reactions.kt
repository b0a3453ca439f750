/*
 * Reaction counts for one post, identified by id. Gson fills both fields from the named JSON keys,
 * and either may be null.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories.model

import com.google.gson.annotations.SerializedName

data class Reactions(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("reaction_counts")
    var reaction_counts: List<Reaction>? = null,
)
