/*
 * Fetches extra info for every card in parallel, each request capped by its own timeout, then puts
 * each card that returned data at the front of stripCardsList and refreshes the cards on the main
 * thread. A timeout or error in any request cancels the others and is thrown from awaitAll, so no
 * card is added and no refresh happens.
 */
package com.fennevia.v2.mandirHome.home

import com.fennevia.model.Card
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal suspend fun MainMandirFragment.fetchCardsConcurrently(fetchCards: ArrayList<Card>) {
    coroutineScope {
        val results = fetchCards.indices.map { id ->
            val card = fetchCards[id]
            async {
                // Each request has its own timeout in seconds, 1.5 s when the card gives none
                withTimeout((card.fetchMeta?.timeOut?.toLong()?.times(1000)) ?: 1500) {
                    val response = repo.api.apiService().fetchCardInfo(
                        card.fetchMeta?.service ?: "",
                        getQueryMap(card.fetchMeta?.queryParams)
                    )
                    // The index is kept so the later loop can find the card. That loop inserts
                    // each card at position 0, so cards A, B and C that all return data end up at
                    // the front as C, B, A.
                    id to response
                }
            }
        }.awaitAll()

        // Process results
        results.forEach { (id, response) ->
            response.data?.let { info ->
                stripCardsList?.add(0, fetchCards[id].apply { this.info = info.info })
            }
        }

        // The refresh is switched to the main dispatcher, so the UI update runs on the main thread
        // after every fetch has finished.
        withContext(Dispatchers.Main) {
            updateCardsOnMain()
        }
    }
}
