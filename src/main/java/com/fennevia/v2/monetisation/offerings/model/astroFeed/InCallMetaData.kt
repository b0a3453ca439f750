package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * No defaults are required, so an empty object deserializes to all nulls. Serializable lets it be
 * passed between screens.
 */
data class InCallMetaData(
    @JsonField("sub_title")
    val subTitle: String? = null,
    @JsonField("header")
    val header: String? = null,
    @JsonField("title")
    val title: String? = null
):Serializable
