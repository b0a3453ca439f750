/*
 * Holds order-tracking text from JSON; subTitle, deliveryLocation and customerSupportContact read
 * snake_case keys, while header matches its own name.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TrackingData(
    val header: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("delivery_location")
    val deliveryLocation: String?,
    @SerializedName("customer_support_contact")
    val customerSupportContact: String?
):Serializable
