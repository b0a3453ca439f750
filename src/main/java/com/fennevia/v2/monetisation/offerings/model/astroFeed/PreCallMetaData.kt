package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Same keys as PostCallMetaData but without is_collect_nps; all fields default to null.
 */
data class PreCallMetaData(
    @JsonField("sub_title")
    val subTitle: String? = null,
    @JsonField("header")
    val header: String? = null,
    @JsonField("title")
    val title: String? = null,
): Serializable
