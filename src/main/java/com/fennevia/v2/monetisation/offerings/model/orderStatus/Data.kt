package com.fennevia.v2.monetisation.offerings.model.orderStatus

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both ids are nullable, so either may be absent from a response.
 */
data class Data(
    @JsonField("order_id")
    val orderId: String?,
    @JsonField("inventory_id")
    val inventoryId: String?
) : java.io.Serializable
