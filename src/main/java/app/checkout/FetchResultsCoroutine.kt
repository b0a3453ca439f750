/*
 * Fetches store pages in order and keeps each page's filtered components. Once the repository
 * reports the last page, it writes the cards, capped at maxPage, into the store's success state in
 * one update. It then emits the cart item ids that no fetched placeholder or text block carries,
 * and the keyword if one was given. If any page's first settled state is not a success, the run
 * ends without writing shared state.
 */
package app.checkout

import teltaza.data.CartItem
import teltaza.data.TeltazaSectionState
import app.widgets.PlaceholderResult
import app.widgets.TextBlockResult
import kotlinx.coroutines.flow.first
import kotlin.collections.ArrayList
import app.ui6.ApiStateLoading
import app.ui6.ApiStateSuccess
import uistate.updateFlag
import app.navigation2.filterComponents

class FetchResultsCoroutine(
    private val store: StoreSelectViewModel,
    private val cityName: String,
    private val maxPage: Int,
    private val items: ArrayList<CartItem>,
    private val keyword: String?,
) {
    private var results: List<Any?> = emptyList()

    suspend fun run() {
        val repository = store.repository
        val storesMutable = store.storesMutable
        val filterKey = store.filterKey
        var collected = ArrayList<Any?>()
        // Nothing is merged or emitted unless the last page was reached
        var reachedLastPage = false

        // Fetch pages until last page or max pages reached
        for (page in 1..store.page) {
            val flow = repository.fetchStorePage(page, cityName, filterKey)
            // Suspends until the flow leaves the loading state; only that first settled state is
            // examined.
            val state = flow.first { it !is ApiStateLoading }
            if (state !is ApiStateSuccess) return

            val filtered = state.data.components.filterComponents()
            collected.addAll(filtered)

            // results stops growing past maxPage while collected keeps every page: with maxPage 3
            // and the last page at 5, the cards come from pages 1 to 3 but ids are checked against
            // all five.
            if (page <= maxPage) results = collected.toList()
            if (state.isLastPage) {
                store.pageResult = minOf(maxPage, page)
                updateFlag(page <= maxPage, store.hasAllResults, null)
                reachedLastPage = true
                break
            }
        }
        if (!reachedLastPage) return

        val existingIds = items.map { it.id }.toSet()

        val fetchedIds = (collected.filterIsInstance<PlaceholderResult>()
            .mapNotNull { it.id } + collected.filterIsInstance<TextBlockResult>()
            .mapNotNull { it.id })
            .toSet()

        // Cart ids missing from every fetched page, e.g. cart {a, b} and fetched {b} gives {a}.
        val refreshIds1 = (existingIds - fetchedIds).toSet()

        // Merge in one update
        val prev = storesMutable.value
        if (prev is ApiStateSuccess) {
            storesMutable.value =
                ApiStateSuccess(
                    TeltazaSectionState.withCards(prev.data, results),
                    prev.isLastPage,
                )
        }

        if (refreshIds1.isNotEmpty()) {
            store.errorMutable.emit(refreshIds1)
        }

        if (!keyword.isNullOrBlank()) {
            store.navigationFlow.emit(keyword)
        }
    }
}
