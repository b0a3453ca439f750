/*
 * Holds one wallet transaction entry, with every field nullable and defaulted so any field may be
 * absent.
 */
package com.fennevia.v2.wallet.data.model

data  class TransactionItem(
    var id: String? = null,
    var amount: String? = null,
    var debit: Boolean? = false,
    var transaction_type_header: String? = null,
    var transaction_type_subheader: String? = null,
    var created_at: String? = null,
    var transaction_type_description: String? = null,
    var icon: Icon? = null

)
