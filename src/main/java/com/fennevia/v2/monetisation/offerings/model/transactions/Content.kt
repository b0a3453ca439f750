package com.fennevia.v2.monetisation.offerings.model.transactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable. Each nested type also implements Serializable, which Java serialization
 * of this object needs.
 */
data class Content(
    @b_2("completed_offerings_header")
    val completedOfferingsHeader: String?,
    val filter: Filter?,
    @b_2("no_order_info")
    val noOrderInfo: NoOrderInfo?,
    @b_2("upcoming_offerings_header")
    val upcomingOfferingsHeader: String?
) : Serializable
