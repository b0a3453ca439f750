/*
 * Paytm order, token, merchant and callback values, all nullable, keyed by property name.
 */
package com.fennevia.v2.payment.data.model.placeOrder

import java.io.Serializable

data class PaytmPaymentInfo(
    val order_id: String?,
    val txn_token: String?,
    val merchant_id: String?,
    val callback_url: String?
) : Serializable
