package com.fennevia.v2.mandirHome.mandirinfo.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a payload missing any key still yields an instance.
 */
data class StaticContent(

    @b_2("follow_cta_text")
    var followCtaText: String? = null,

    @b_2("share_cta_text")
    var shareCtaText: String? = null,

    @b_2("visit_temple_cta_text")
    var visitTempleCtaText: String? = null,

    @b_2("daily_visitors_text")
    var dailyVisitorsText: String? = null
)
