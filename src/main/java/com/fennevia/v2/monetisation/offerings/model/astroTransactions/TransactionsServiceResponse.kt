/*
 * Serializable result carrying nullable lists of astro call items and offerings orders, plus a
 * nullable type string.
 */
package com.fennevia.v2.monetisation.offerings.model.astroTransactions

import com.fennevia.v2.monetisation.offerings.model.transactions.Order
import java.io.Serializable

data class TransactionsServiceResponse(
    val astroOrders: List<CallListItem>?,
    val offeringsOrders: List<Order>?,
    val type: String?
) :Serializable
