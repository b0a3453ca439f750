package com.fennevia.v2.mandirHome.mandirLiveStories.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Groups the reaction counts for one id.
 */
data class Reactions(
    @JsonField("id")
    var id: String? = null,
    @JsonField("reaction_counts")
    var reaction_counts: List<Reaction>? = null,
)
