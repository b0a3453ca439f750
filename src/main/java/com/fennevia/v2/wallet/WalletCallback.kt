/*
 * Declares a single callback that receives two float values: a balance and an amount.
 */
package com.fennevia.v2.wallet

interface WalletCallback {
    fun balanceToBeAdded(balance: Float, amount: Float)
}
