package com.fennevia.v2.mandirHome.mandirinfo.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default, so an absent key leaves null. Serializing this
 * class also serializes Visitors, Verified, Location and each MandirInfoAction in actionItems, and
 * the runtime List must be serializable as well.
 */
data class MandirDetails(
    @b_2("share_bottom_cta_text")
    val shareBottomCtaText: String? = null,
    @b_2("follow_bottom_cta_text")
    val followBottomCtaText: String? = null,
    @b_2("visitors")
    val visitors: Visitors? = null,
    @b_2("action_items")
    val actionItems: List<MandirInfoAction>? = null,
    @b_2("follow_cta_text")
    val followCtaText: String? = null,
    @b_2("visit_fab_cta_text")
    val visitFabCtaText: String? = null,
    @b_2("verified")
    val verified: Verified? = null,
    @b_2("description_header_text")
    val descriptionHeaderText: String? = null,
    @b_2("location")
    val location: Location? = null,
    @b_2("description_text")
    val descriptionText: String? = null,
    @b_2("title")
    val title: String? = null,
): Serializable
