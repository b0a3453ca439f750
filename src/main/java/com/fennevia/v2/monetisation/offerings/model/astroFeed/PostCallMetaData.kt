package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Field names follow the JSON keys via SerializedName; every property defaults to null, so missing keys
 * still construct.
 */
data class PostCallMetaData(
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("is_collect_nps")
    val isCollectNps:Boolean? =null,
): Serializable
