/*
 * Pairs a primaryId with a cards list that may be null, so callers must check it.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

data class OfferingsFeedStoreListResponse(
    val primaryId: Int,
    val cards: List<Card>?
): Serializable{

    companion object{
        /**
         * This compile-time constant is readable through the class name, without an instance.
         */
        const val OFFERINGS_FEED_STORE_LIST_MODEL_NAME = "offerings_feed_store_list_model"
    }
}
