package com.fennevia.v2.payment.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the offerings cart's recommendations request: the ids of the items in the cart and the
 * store's service type ("offerings").
 */
data class RecommendationsBody(
    @SerializedName("item_ids")
    val itemIds: List<String?>?,

    @SerializedName("service_type")
    val serviceType: String,
)
