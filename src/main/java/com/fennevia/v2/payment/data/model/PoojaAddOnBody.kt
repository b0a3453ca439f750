package com.fennevia.v2.payment.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the pooja cart's add-on request: the ids of the items in the cart and the store's
 * service type ("pooja").
 */
data class PoojaAddOnBody(
    @SerializedName("item_ids")
    val itemIds: List<String?>?,

    @SerializedName("service_type")
    val serviceType: String,
)
