/*
 * Describes one recharge offer: type, code, headings, recharge and offer amounts held as strings,
 * currency, and an attached order body.
 */
package com.fennevia.v2.wallet.data.model

import com.fennevia.v2.payment.data.model.PlaceOrderBody

data class RechargePackages(
    val type: String? = null,
    val code: String? = null,
    val heading: Heading? = null,
    val sub_heading: SubHeading? = null,
    val recharge_amount: String? = null,
    val offer_amount: String? = null,
    val currency: String? = null,
    val meta_data: PlaceOrderBody? = null
)
