/*
 * Root Gson model holding primaryId, nullable orders and Content, and lastPage from last_page.
 */
package com.fennevia.v2.monetisation.offerings.model.transactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class OfferingsTransactionsResponse(
    val primaryId: Int,
    val orders: List<Order>?,
    val content: Content?,
    @SerializedName("last_page")
    val lastPage : Boolean?

) : Serializable {
    companion object {
        const val TRANSACTIONS_MODEL = "offerings_transactions_model"
    }
}
