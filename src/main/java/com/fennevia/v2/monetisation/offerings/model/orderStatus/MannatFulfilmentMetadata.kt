package com.fennevia.v2.monetisation.offerings.model.orderStatus

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields default to null, so an empty object parses.
 */
data class MannatFulfilmentMetadata(
    @JsonField("cta")
    val cta: Cta? = null,
    @JsonField("sub_title")
    val subTitle: String? = null,
    @JsonField("title")
    val title: String? = null
) : Serializable
