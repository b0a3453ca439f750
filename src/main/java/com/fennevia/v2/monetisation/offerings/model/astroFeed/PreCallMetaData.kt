/*
 * Carries nullable header, title and subtitle text as a Serializable value.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps subTitle to the sub_title key.
 */
data class PreCallMetaData(
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("title")
    val title: String? = null,
): Serializable
