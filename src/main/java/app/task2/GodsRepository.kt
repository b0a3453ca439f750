/*
 * Keeps the gods list, a featured list, the selected gods, a loading flag, a selection state and
 * an online/offline status as state flows the UI reads but cannot write. refreshGods fetches the
 * list from the network. On a backend error with caching on, it serves the cached list instead and
 * marks the status OFFLINE. setGodSelection records a selection locally at once, then in a
 * background coroutine sends the new order and refreshes the list when that succeeds.
 */
package app.task2

import app.flow10.MandirApiService
import app.network.ConnectionState2
import app.strings.Res
import app.strings.no_god_selected
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.ErrorSource
import cache.CardsCache
import cache.GodsCacheRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import mandir.network.response.God

class GodsRepository(
    private val darshanApi: MandirApiService,
    private val cache: CardsCache?,
    private val isCachingEnabled: () -> Any?,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later setGodSelection
     * calls can still launch their network work on the IO dispatcher.
     */
    private val scope =
        CoroutineScope(
            SupervisorJob() + Dispatchers.IO,
        )

    private val godsState = MutableStateFlow<List<God>>(emptyList())
    val godsFlow: StateFlow<List<God>> = godsState.asStateFlow()

    /**
     * Starts ONLINE and is set OFFLINE only when refreshGods serves cached data. It returns to
     * ONLINE on the next successful fetch.
     */
    private val statusState = MutableStateFlow<ConnectionState2>(ConnectionState2.ONLINE)
    val statusFlow: StateFlow<ConnectionState2> = statusState.asStateFlow()

    private val featuredGodsState = MutableStateFlow<List<God>>(emptyList())
    val featuredGodsFlow: StateFlow<List<God>> = featuredGodsState.asStateFlow()

    /**
     * True from the start of a non-empty setGodSelection until its background update and refresh
     * finish.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    private val selectionState = MutableStateFlow<Any>(AddressViewModel)
    val selectionFlow: StateFlow<Any> = selectionState.asStateFlow()

    private val selectedGodsState = MutableStateFlow<List<God>>(emptyList())
    val selectedGodsFlow: StateFlow<List<God>> = selectedGodsState.asStateFlow()

    /** The id of the god the user last added to the selection (setGodSelection); null before any. */
    private val lastSelectedGodState = MutableStateFlow<String?>(null)
    val lastSelectedGodId: StateFlow<String?> = lastSelectedGodState.asStateFlow()

    suspend fun loadGods() {
        val result = darshanApi.fetchGodSelection()
        // Only a success replaces the featured list; any other result leaves the previous list
        // unchanged.
        if (result is ApiStateSuccess) {
            featuredGodsState.value = result.data.gods
        }
    }

    /**
     * Fetches the gods list from network and updates [godsFlow].
     *
     * When caching is enabled and the network request fails, the repository
     * falls back to the cached gods list.  The [statusFlow] is updated to
     * [ConnectionState2.OFFLINE] so the UI can show a subtle "viewing
     * cached data" notice.
     *
     * Includes a deduplication guard: if the fetched list has the same size
     * as the current state, entries are compared by id, name and selection
     * flag before setting [MutableStateFlow.value].
     */
    suspend fun refreshGods(forceGods: Map<String, String> = emptyMap()): DownloadState {
        val result = darshanApi.fetchGods(forceGods)
        when (result) {
            is ApiStateSuccess -> {
                statusState.value = ConnectionState2.ONLINE
                // distinctBy keeps the first entry for each id. The comparison below is
                // positional: current [a, b] against latest [b, a] pairs a with b, so the list
                // counts as changed. A change only in fields other than id, name and selected
                // leaves the old list in place.
                val latestList = result.data.gods.distinctBy { it.id }
                val current = godsState.value
                val changed =
                    if (current.size != latestList.size) {
                        true
                    } else {
                        current.zip(latestList).any { (old, new) ->
                            old.id != new.id || old.name != new.name || old.selected != new.selected
                        }
                    }
                if (changed) {
                    godsState.value = latestList
                }
                return ApiStateSuccess(Unit, true)
            }
            is BackendError -> {
                // isCachingEnabled returns Any?, so only a Boolean true enables the fallback; null
                // or any other value returns the error unchanged.
                if (isCachingEnabled() == true) {
                    val cacheRepo = cache
                    if (cacheRepo != null) {
                        Logger.w(tag = "MandirCache", message = "refreshGods: API failed, attempting cache fallback")
                        // The cast sits inside runCatching, so a cache that is not a
                        // GodsCacheRepository is logged as a read failure like any other
                        // exception.
                        val cachedResult = runCatching { (cacheRepo as GodsCacheRepository).getCachedGods() }
                        cachedResult.exceptionOrNull()?.let { cacheErr ->
                            Logger.w(
                                tag = "MandirCache",
                                message = "refreshGods: cache read failed — ${cacheErr.message}",
                            )
                        }
                        val cachedGods = cachedResult.getOrNull()
                        if (!cachedGods.isNullOrEmpty()) {
                            Logger.i(
                                tag = "MandirCache",
                                message = "refreshGods: serving ${cachedGods.size} gods from cache",
                            )
                            statusState.value = ConnectionState2.OFFLINE
                            // The cached list replaces the state without the change check. The
                            // call still reports success, so callers can tell it apart from a
                            // network result only through statusFlow.
                            val cachedList = cachedGods.distinctBy { it.id }
                            godsState.value = cachedList
                            return ApiStateSuccess(Unit, true)
                        }
                        Logger.w(
                            tag = "MandirCache",
                            message = "refreshGods: cache empty or unreadable, returning original error",
                        )
                    }
                }
                return result
            }
            else -> return BackendError(ErrorSource.UNKNOWN, 0, "")
        }
    }

    fun clearSelection() {
        selectionState.value = AddressViewModel
    }

    fun setGodSelection(
        ids: ArrayList<String>,
        selectedGods: List<God>,
    ) {
        // An empty id list sets only the error state and sends nothing; loading, selected gods and
        // the last id keep their values.
        if (ids.isEmpty()) {
            selectionState.value = ErrorState(message = Res.string.no_god_selected)
            return
        }

        loadingState.value = true
        selectionState.value = AddressViewModel
        selectedGodsState.value = selectedGods
        // Set before the server answers; null when selectedGods is empty even though ids is not.
        lastSelectedGodState.value = selectedGods.lastOrNull()?.id
        scope.launch {
            val result = darshanApi.updateGodOrder(ids)
            if (result is ApiStateSuccess) {
                // Only a successful order update triggers a refresh, and its returned state is
                // ignored.
                refreshGods()
            }
            // Cleared whether or not the update succeeded.
            loadingState.value = false
        }
    }
}
