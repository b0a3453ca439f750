package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a null default, so a review missing any key still parses, and
 * readers must handle null.
 */
data class ReviewsItem(
    @JsonField("user_profile_pic")
    val userImageUrl: Icon? = null,

    @JsonField("agent_name")
    val agent_name: String? = null,

    @JsonField("agent_reply")
    val agent_reply: String? = null,

    @JsonField("title")
    val title: String? = null,

    @JsonField("review")
    val review: String? = null,

    @JsonField("username")
    val userName: String? = null,

    @JsonField("rating")
    val rating: Float? = null,

    ): Serializable
