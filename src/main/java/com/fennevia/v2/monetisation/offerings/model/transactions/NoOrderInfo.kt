/*
 * Holds a header, description and icon URL for display when there are no orders.
 */
package com.fennevia.v2.monetisation.offerings.model.transactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class NoOrderInfo(
    val description: String?,
    val header: String?,
    @SerializedName("icon_url")
    val iconUrl: String?
) : Serializable
