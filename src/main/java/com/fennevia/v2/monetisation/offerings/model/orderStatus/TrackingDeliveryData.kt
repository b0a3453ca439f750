/*
 * Describes one tracking entry with a header, title, subtitle and nested Time, all optional;
 * PoojaDeliveryStatusResponse holds a list of these as tracking_data.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TrackingDeliveryData (
    @SerializedName("sub_title")
    val subTitle: String? = null,

    @SerializedName("header")
    val header: String? = null,

    @SerializedName("time")
    val time: Time? = null,

    @SerializedName("title")
    val title: String? = null
) : Serializable
