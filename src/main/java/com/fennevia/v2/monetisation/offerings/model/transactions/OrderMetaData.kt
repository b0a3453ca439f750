/*
 * Gson-mapped, Serializable holder for one nullable string read from order_history_l2_api.
 */
package com.fennevia.v2.monetisation.offerings.model.transactions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderMetaData(
    @SerializedName("order_history_l2_api")
    val orderHistoryL2Api: String?
): Serializable
