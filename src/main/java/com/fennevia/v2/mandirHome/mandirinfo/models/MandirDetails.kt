/*
 * Groups the texts and nested models of a mandir info response, each mapped by Gson from a
 * snake_case key. Every property defaults to null, which gives Kotlin a no-argument constructor,
 * so absent keys stay null and callers must null-check each, including actionItems.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Properties are val, so equality stays stable, unlike Feature; Java serialization succeeds only
 * if Visitors, MandirInfoAction and Verified are also Serializable.
 */
data class MandirDetails(
    @SerializedName("share_bottom_cta_text")
    val shareBottomCtaText: String? = null,
    @SerializedName("follow_bottom_cta_text")
    val followBottomCtaText: String? = null,
    @SerializedName("visitors")
    val visitors: Visitors? = null,
    @SerializedName("action_items")
    val actionItems: List<MandirInfoAction>? = null,
    @SerializedName("follow_cta_text")
    val followCtaText: String? = null,
    @SerializedName("visit_fab_cta_text")
    val visitFabCtaText: String? = null,
    @SerializedName("verified")
    val verified: Verified? = null,
    @SerializedName("description_header_text")
    val descriptionHeaderText: String? = null,
    @SerializedName("location")
    val location: Location? = null,
    @SerializedName("description_text")
    val descriptionText: String? = null,
    @SerializedName("title")
    val title: String? = null,
): Serializable
