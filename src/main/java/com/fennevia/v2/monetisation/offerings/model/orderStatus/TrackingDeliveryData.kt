package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * One entry of a delivery's tracking list; all fields default to null.
 */
data class TrackingDeliveryData (
    @JsonField("sub_title")
    val subTitle: String? = null,

    @JsonField("header")
    val header: String? = null,

    @JsonField("time")
    val time: Time? = null,

    @JsonField("title")
    val title: String? = null
) : Serializable
