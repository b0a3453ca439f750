package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The payment success page's call to action: the button text, where it leads (a "static" deeplink
 * type is opened as is) and the order-history API version passed on to the order status screen.
 */
data class CtaXX(
    val text: String?,
    val deeplink: Deeplink?,
    @SerializedName("order_history_l2_api")
    val orderHistoryL2API: String?
) : Serializable
