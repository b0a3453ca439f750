/*
 * Groups transaction items with an optional invoice; both default to null.
 */
package com.fennevia.v2.wallet.data.model

data  class TransactionItemList(
    var items: List<TransactionItem>?= null,
    var invoice: Invoice? = null

)
