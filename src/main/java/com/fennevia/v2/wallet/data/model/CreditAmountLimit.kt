/*
 * Holds optional min and max integers plus two optional texts; every field defaults to null.
 */
package com.fennevia.v2.wallet.data.model

data class CreditAmountLimit(
    val min: Int? = null,
    val max: Int? = null,
    val min_recharge_text: String? = null,
    val max_recharge_text: String? = null,
)
