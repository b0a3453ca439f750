/*
 * Carries one passbook page for a filter and page number. Everything else defaults to null: header
 * text, tab titles, balance and transactions.
 */
package com.fennevia.v2.wallet.data.model

data class PassbookInfoModel(
    var filter:String,
    var page:Int,

    val header:String?=null,
    val sub_header:String?=null,
    val description:String?=null,
    var icon:Icon?=null,

    val all_transactions_tab_title:String ?=null,
    val credit_transactions_tab_title:String?=null,
    val debit_transactions_tab_title:String?=null,
    var balance:String?=null,
    var transactions:  List<Transactions>?=null
) {
    companion object {
        /**
         * A compile-time table name string, readable without an instance.
         */
        const val PASSBOOK_INFO_TABLE = "passbook_info_model"
    }
}
