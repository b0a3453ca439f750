/*
 * Header, title and sub_title strings, each defaulting to null so a missing JSON key still parses.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable so it can travel through Java serialization.
 */
data class InCallMetaData(
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("title")
    val title: String? = null
):Serializable
