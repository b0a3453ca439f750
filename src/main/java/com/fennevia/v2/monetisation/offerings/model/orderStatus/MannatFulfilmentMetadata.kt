/*
 * Serializable title, subtitle and call-to-action for Gson, each nullable and defaulting to null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MannatFulfilmentMetadata(
    @SerializedName("cta")
    val cta: Cta? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("title")
    val title: String? = null
) : Serializable
