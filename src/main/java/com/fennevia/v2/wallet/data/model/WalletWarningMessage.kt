/*
 * Holds optional warning text alongside an optional minimum-minutes value.
 */
package com.fennevia.v2.wallet.data.model

data class WalletWarningMessage(
    val text:String? = null,
    val min_minutes:Int? = null
)
