/*
 * Balance record with no defaults, so each field must be passed; only primaryId is non-null.
 */
package com.fennevia.v2.wallet.data.model

data class WalletBalanceModel(
    val primaryId: Int,
    val balance: String?,
    val wallet: Boolean?,
    val currency: String?
) {
    companion object {
        const val WALLET_BALANCE = "wallet_balance"
    }
}
