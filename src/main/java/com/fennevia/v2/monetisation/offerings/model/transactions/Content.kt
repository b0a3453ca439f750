/*
 * Groups the upcoming and completed offerings headers, the filter choices and the no-order info,
 * all nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.transactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("completed_offerings_header")
    val completedOfferingsHeader: String?,
    val filter: Filter?,
    @SerializedName("no_order_info")
    val noOrderInfo: NoOrderInfo?,
    @SerializedName("upcoming_offerings_header")
    val upcomingOfferingsHeader: String?
) : Serializable
