/*
 * Pairs a date string with its nested debit and credit transaction groups.
 */
package com.fennevia.v2.wallet.data.model

data  class Transactions(
    var date: String? = null,
    var transactions_items: List<TransactionType>?  =null

)
