/*
 * Describes one section of an agent details response read by Gson, marked by a visible flag and a
 * type string.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AstroDetailsModel(
    @SerializedName("visible")
    val visible: Boolean? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("rating_summary")
    val ratingSummary: RatingSummary? = null,

    @SerializedName("media_list")
    val mediaList: MediaList? = null,

    @SerializedName("agent_info")
    val agentInfo: AgentInfo? = null,

    val reviewItem: ReviewsItem? = null,

    val title: String? = null

) : Serializable
