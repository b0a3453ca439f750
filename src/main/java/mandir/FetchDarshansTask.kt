/*
 * Loads the darshan cards for one god, or in mode 0 only records that god in preferences. Online,
 * it builds a paging flow from the darshan repository and hands each page to
 * MandirStateCollector2, which writes it into darshanPagingSource. Offline, it reads cached cards
 * from the sync queue, pre-warms their banner image URLs, publishes them as static paging data and
 * stores them in darshansByGod.
 */
package mandir

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.mandir2.PhotoDarshanComponent
import app.network.ConnectionState2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.scope.ScreenLambda

class FetchDarshansTask(
    private val viewModel: GodViewModel,
    private val godName: String,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> viewModel.preferencesManager.updateGodFlow(godName)
            else -> {
                val darshansCache = viewModel.darshansByGod
                val connectionState = viewModel.godRepository.statusFlow.state.value
                val darshans = when (connectionState) {
                    ConnectionState2.ONLINE -> {
                        val cachedIds = darshansCache.value[godName]
                        // Cached ids are passed only when a prefetched count exists for this god,
                        // so a map entry without a count is sent as null with a count of 0.
                        val cachedCount = viewModel.prefetchedDarshans.value[godName]
                        viewModel.darshanRepository.pagingData(
                            godName = godName,
                            cachedDarshanIds = if (cachedCount != null) cachedIds else null,
                            cachedCount = cachedCount ?: 0,
                            banner = ScreenLambda(4, viewModel, godName),
                            from = false,
                            remove = true,
                            url = null
                        ).cachedIn(viewModel.viewModelScope)
                            .collect(MandirStateCollector2(viewModel, 0))
                        // Returning here keeps the online path away from the offline logging and
                        // cache writes below, which is why the log text below can say OFFLINE.
                        return
                    }
                    ConnectionState2.OFFLINE -> {
                        Log.logWithTag("MandirCache", message = "fetchDarshans: OFFLINE mode, querying DB for god $godName")
                        viewModel.syncQueue?.getCachedCards2(godName)
                    }
                }
                // A null sync queue gives null here, which becomes an empty list, so an empty page
                // is published and stored.
                val result = darshans?.filterIsInstance<PhotoDarshanComponent>() ?: emptyList()
                Log.logWithTag("MandirCache", message = "fetchDarshans: OFFLINE returned ${result.size} cards for $godName")
                // Example: a card with two left interactions that have banners and one right
                // interaction without a banner contributes two URLs.
                val cachedUrls = result
                    .filterIsInstance<PhotoDarshanComponent>()
                    .flatMap { card ->
                        card.interactions.mapNotNull { unit ->
                            unit.banner?.imageUrl
                        } + card.interactionsRight.mapNotNull { unit ->
                            unit.banner?.imageUrl
                        }
                    }
                viewModel.warmRiveCache(cachedUrls)
                viewModel.darshanPagingSource.value = PagingData.from(result)
                // Adding the pair replaces any earlier list for this god rather than merging with
                // it.
                darshansCache.update { it + (godName to result) }
            }
        }
    }
}
