/*
 * Wraps a non-null list of cards, whereas the response type's cards list is nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class OfferingsFeedStoreListModel(
    val cards: List<Card>
): Serializable
