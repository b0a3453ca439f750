/*
 * Holds one review read by Gson, each field filled from its SerializedName key and left null when
 * the key is absent; userImageUrl and userName take their keys from user_profile_pic and username.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable so that a Reviews, which holds a list of these, can itself be serialized.
 */
data class ReviewsItem(
    @SerializedName("user_profile_pic")
    val userImageUrl: Icon? = null,

    @SerializedName("agent_name")
    val agent_name: String? = null,

    @SerializedName("agent_reply")
    val agent_reply: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("review")
    val review: String? = null,

    @SerializedName("username")
    val userName: String? = null,

    @SerializedName("rating")
    val rating: Float? = null,

    ): Serializable
