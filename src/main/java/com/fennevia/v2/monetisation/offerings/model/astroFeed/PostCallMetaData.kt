package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Field names follow the JSON keys via JsonField; every property defaults to null, so missing keys
 * still construct.
 */
data class PostCallMetaData(
    @JsonField("sub_title")
    val subTitle: String? = null,
    @JsonField("header")
    val header: String? = null,
    @JsonField("title")
    val title: String? = null,
    @JsonField("is_collect_nps")
    val isCollectNps:Boolean? =null,
): Serializable
