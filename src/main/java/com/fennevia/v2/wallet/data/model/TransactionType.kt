/*
 * Splits grouped transaction lists into debit and credit sides, both nullable.
 */
package com.fennevia.v2.wallet.data.model

data  class TransactionType(
    var debit: List<TransactionItemList>? = null,
    var credit: List<TransactionItemList>? = null
)
