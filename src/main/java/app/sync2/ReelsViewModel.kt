/*
 * Keeps a reels feed as a queue of upcoming reels, a history of shown entries and per-collection
 * reel lists, and exposes them through one StateFlow. Loading an entry seeds the queue. Each
 * random page is appended to the queue, skipping a reel whose id matches the one before it. Video
 * resolution for a window at the head of the queue runs in fetchMore under a mutex. Collection
 * reels for history entries are fetched at most once per key and stored in the collections map.
 */
package app.sync2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow7.HomeRepositoryAdapter
import app.preferences.AppPreferences
import app.reels.Reel
import app.reels.ReelCollectionTransition as ReelPageState
import app.reels.ReelsConfig
import app.reels.ReelsFeed
import app.reels.ReelsTag
import app.reels.ReelsTheme
import app.reels2.CollectionReelsLoader
import app.reels2.ReelsEntryLoader
import app.reels2.ReelsRepositoryHolder
import app.ui6.ShareHelper
import com.fennevia.common.navigation.DeeplinkHandler
import app.reels3.Item
import app.reels3.ReelsUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import paging.PageHistory
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds

class ReelsViewModel(
    private val getReelsEntry: ReelsEntryLoader,
    private val getRandomReels: ReelsRepositoryHolder,
    private val getCollectionReels: CollectionReelsLoader,
    private val userPreferencesManager: AppPreferences,
    private val shareUtil: ShareHelper,
    private val videoResolver: HomeRepositoryAdapter,
    private val deeplinkHandler: DeeplinkHandler,
) : ViewModel() {

    private val state = MutableStateFlow(
        ReelsUiState(
            true, false, null, ReelsConfig(), ReelsTheme(), emptyList(), emptyList(), null, emptyMap(),
            true, false, false, false, false, false,
        )
    )
    val uiState = state.asStateFlow()

    private val pendingItems = ReelTimeline()
    private var reelsCache = PageHistory(500)
    private val mutex = Mutex()

    private var lastPageKey: String? = null
    private var hasMore = false
    /**
     * Set by the first feed page applied; config and theme come only from that page, and later
     * pages never replace them.
     */
    private var pageApplied = false

    private var loadJob: Job? = null
    private var prefetchJob: Job? = null
    private var pendingFlag = false

    private var currentTag: ReelsTag? = null
    private var lastUpdated: Long? = null
    /**
     * Keys whose collection fetch was started; add returns false for a repeat, so each key is
     * requested at most once.
     */
    private val requestedKeys = mutableSetOf<String>()
    private val savedPageStates = mutableMapOf<String, ReelPageState>()

    /**
     * Stores the transition only when it is non-null; the list replaces any earlier list under the
     * same key in collections.
     */
    private fun putPageState(key: String, list: List<Reel>, pageState: ReelPageState?) {
        pageState?.let { savedPageStates[key] = it }
        state.update { s -> s.copy(collections = s.collections + (key to (list))) }
    }

    private fun applyPage(page: ReelsFeed) {
        if (!pageApplied) {
            pageApplied = true
            state.update { state -> state.copy(config = page.config, theme = page.theme) }
        }
    }

    /**
     * Serializes fetchMore, so overlapping launches from prefetch and ensurePrefetch resolve the
     * window one after another.
     */
    private suspend fun runExclusive() {
        mutex.withLock {
            fetchMore()
        }
    }

    private suspend fun loadNextPage(): Boolean {
        // The fallback anchor is the queue's last title or, if there is none, the reel id of the
        // newest Item in the history.
        val last = pendingItems.findLastTitle()
            ?: reelsCache.entries
                .toList()
                .lastOrNull { it.page is Item }
                ?.let { (it.page as Item).reel.reelId }

        // A null page returns false and leaves the queue unchanged.
        val page = getRandomReels.repository.fetchRandomReels() ?: return false
        applyPage(page)

        var appended = false
        val ids = pendingItems
        val list = ids.items
        val beforeRemaining = list.size
        val anchor = ids.findLastTitle() ?: last
        var prevId = anchor

        // Skip a reel that repeats the id of the reel right before it
        for (reel in page.items) {
            // Example: anchor "a" and page ids a, b, b, null, null add b, null and null, because
            // reels with a null id are never skipped.
            if (reel.reelId == null || reel.reelId != prevId) list.addLast(Item(reel))
            prevId = reel.reelId
        }
        // True only if at least one reel was added to the queue.
        appended = list.size > beforeRemaining
        return appended
    }

    private suspend fun loadEntry(tag: ReelsTag) {
        val entry = getReelsEntry.loadEntryFeed(tag) ?: return
        applyPage(entry.feed)
        entry.collectionId?.let { putPageState(it, entry.collectionReels, entry.transition) }
        lastPageKey = entry.collectionId
        // The collection state is stored before the entry reels are queued.
        pendingItems.addReels(entry.reels, entry.transition)
    }

    /**
     * Works on a scratch timeline, so pendingItems is not changed; resolved results are applied
     * there before the first items are returned.
     */
    private suspend fun resolveVideos(items: ArrayList<Reel>): List<Item> {
        val collected = ReelTimeline()
        collected.addReels(items, null)
        val one = state.value.config.preloadSecondsNext
        val window = collected.reelsFrom(one + 2)
        if (window.isNotEmpty()) {
            val resolved = videoResolver.resolve(window)
            collected.applyResults(resolved)
        }
        return collected.reelsBefore(items.size)
    }

    private suspend fun fetchMore() {
        val upto = state.value.config.preloadSecondsNext
        // The window size is preloadSecondsNext plus 2; for example, 3 gives reelsFrom(5). An
        // empty window skips the resolver call.
        val w = pendingItems.reelsFrom(upto + 2)
        if (w.isNotEmpty()) {
            val resolved = videoResolver.resolve(w)
            pendingItems.applyResults(resolved)
        }
    }

    private fun ensurePrefetch() {
        // The threshold is at least 3: preloadSecondsNext 1 gives 3. The method does nothing while
        // a job is active or the queue already holds that many items.
        val thr = max(3, state.value.config.preloadSecondsNext)
        val busy = prefetchJob?.isActive == true
        if (busy || pendingItems.items.size >= thr) return
        prefetchJob = viewModelScope.launch { runExclusive() }
    }

    /**
     * Moves the head of the queue into the history, and does nothing when the queue is empty.
     */
    private fun drainPendingItem() {
        val list = pendingItems.items
        val r =
            if (list.isEmpty()) null
            else list.removeFirst()
        r?.let { reelsCache.add(it) }
    }

    /**
     * slots and queuedReels are always rebuilt from the history and the queue, using the previous
     * state's config.
     */
    private fun updateState(block: (ReelsUiState) -> ReelsUiState) = state.update { s ->
        val next = block(s)
        next.copy(slots = reelsCache.entries.toList(), queuedReels = pendingItems.reelsBefore(s.config.preloadSecondsNext))
    }

    fun dismissError() {
        if (state.value.reelFtuxActive) state.update { it.copy(reelFtuxActive = false) }
    }

    /**
     * Launches a runExclusive in every call, plus possibly one from ensurePrefetch. Then it takes
     * the two history entries after skipping four: four=3 selects entries 3 and 4.
     */
    fun prefetch(four: Int) {
        ensurePrefetch()
        viewModelScope.launch { runExclusive() }
        val targetIndex = reelsCache.entries.toList().drop(four).take(2)

        val keys = targetIndex.mapNotNull { f ->
            (f.page as? Item)?.reel?.collection?.id
        }

        for (targetKey in keys) {
            // Skips blank keys, keys already in collections and keys requested before.
            if (targetKey.isNotBlank() && !state.value.collections.containsKey(targetKey) && requestedKeys.add(targetKey)) {
                viewModelScope.launch {
                    // A null result leaves the key in requestedKeys, so that key is not fetched
                    // again.
                    getCollectionReels.fetchCollectionReels(targetKey)?.let { putPageState(targetKey, it.reels, it.transition) }
                }
            }
        }
    }

    private companion object {
        private const val ZERO = 0
        private val TIMEOUT = 2.seconds
    }
}
