/*
 * Loads darshan cards for one god into the shared TaskGodViewModel or, for task 0, only saves that
 * god as selected. The connection status picks the path: online results stream from the repository
 * as paging data into godsRequest, while offline results come from the local cache, have their
 * image URLs saved, and are published to godsRequest and darshansByGod.
 */
package mandir

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.mandir2.PhotoDarshanComponent
import kotlinx.coroutines.flow.update
import app.network.ConnectionState2

internal class DarshanFetchTask(
    private val viewModel: TaskGodViewModel,
    private val task: Int
) {
    suspend operator fun invoke(godName: String) {
        when (task) {
            0 -> {
                viewModel.preferencesManager.saveSelectedGod(godName)
            }

            else -> {
                var darshanList: List<PhotoDarshanComponent> = emptyList()

                when (viewModel.applyThali.statusFlow.statusState.value) {
                    ConnectionState2.ONLINE -> {
                        val currentGods = viewModel.darshansByGod.value[godName]

                        val cacheState = viewModel.cachedDarshans.value[godName]

                        // Earlier cards are passed only when a cached total exists for the god;
                        // otherwise the repository gets null and a total of 0.
                        val pagingFlow =
                            viewModel.darshanRepository.pagingData(
                                gotraName = godName,
                                currentGods = if (cacheState != null) currentGods else null,
                                totalAvailable = cacheState ?: 0,
                                onTriggerLoad = { viewModel.loadGods(it) },
                                changeTeltazaDeeplink = viewModel.changeTeltazaDeeplink,
                                showPromotionalAvatar = viewModel.showPromotionalAvatar,
                                isStandalone = viewModel.isStandalone
                            )

                        // collect suspends while the paging flow emits, and each emission replaces
                        // godsRequest; the return keeps the offline steps below from running.
                        pagingFlow.cachedIn(viewModel.viewModelScope).collect { pagingData ->
                            viewModel.godsRequest.value = pagingData
                        }
                        // Online results are delivered only through paging
                        return
                    }

                    ConnectionState2.OFFLINE -> {
                        ULog.info("MandirCache", "fetchDarshans: OFFLINE mode, querying DB for god $godName")
                        // A missing cache or null result gives an empty list, which still clears
                        // godsRequest and stores an empty entry for the god.
                        darshanList = viewModel.cache?.getCachedCards2(godName)
                            ?.filterIsInstance<PhotoDarshanComponent>()
                            ?: emptyList()
                    }
                }

                // saveGods receives each card's non-null mediaItems image URLs followed by its
                // extraMediaItems ones, so a card with two media images and one extra yields three
                // URLs.
                val finalList = darshanList
                ULog.info("MandirCache", "fetchDarshans: OFFLINE returned ${finalList.size} cards for $godName")

                // Persist & Update State
                viewModel.saveGods(
                    finalList.filterIsInstance<PhotoDarshanComponent>().flatMap { card ->
                        listOf(
                            *card.mediaItems.mapNotNull { it.image?.url }.toTypedArray(),
                            *card.extraMediaItems.mapNotNull { it.image?.url }.toTypedArray()
                        )
                    }
                )

                viewModel.godsRequest.value = PagingData.from(finalList)

                // The god's entry is replaced, not merged, so the map holds only the latest
                // offline list.
                viewModel.darshansByGod.update { existing ->
                    existing + (godName to finalList)
                }
            }
        }
    }
}
