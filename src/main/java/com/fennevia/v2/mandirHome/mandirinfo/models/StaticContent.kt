/*
 * Carries the texts for the follow, share, visit-temple and daily-visitors prompts, mapped from
 * JSON keys by Gson.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key absent from the JSON leaves its text
 * null.
 */
data class StaticContent(

    @SerializedName("follow_cta_text")
    var followCtaText: String? = null,

    @SerializedName("share_cta_text")
    var shareCtaText: String? = null,

    @SerializedName("visit_temple_cta_text")
    var visitTempleCtaText: String? = null,

    @SerializedName("daily_visitors_text")
    var dailyVisitorsText: String? = null
) : Serializable
