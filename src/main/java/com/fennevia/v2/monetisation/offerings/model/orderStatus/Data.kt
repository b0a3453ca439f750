/*
 * Holds nullable order and inventory ids, read by Gson from snake_case keys.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("inventory_id")
    val inventoryId: String?
) : java.io.Serializable
