package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class AstroDetailsModel(
    @b_2("visible")
    val visible: Boolean? = null,

    @b_2("type")
    val type: String? = null,

    @b_2("rating_summary")
    val ratingSummary: RatingSummary? = null,

    @b_2("media_list")
    val mediaList: MediaList? = null,

    @b_2("agent_info")
    val agentInfo: AgentInfo? = null,

    val reviewItem: ReviewsItem? = null,

    val title: String? = null

) : Serializable
