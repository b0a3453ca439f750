/*
 * Drives a server-driven puja page and its astro-suggestions section. load fetches page 1 from
 * PagedRepository, loadMore fetches the following pages, and reduce turns every result into one
 * BaseAction in uiState. On success, reduce merges load-more cards before the footer, moves the
 * spotlight banner, derives tab scroll indices and resolves the filter selection. Quantity,
 * field-error and filter edits change that loaded CheckoutSuccessState in place. A separate
 * suggestionsState is set by the feature flag, session changes, lifecycle resumes and deeplink
 * triggers, and bottomSheetJob keeps only one suggestions fetch running at a time.
 */
package app.flow2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.components2.*
import app.flow12.PagedRepository
import app.flow12.SuggestionsCache
import app.flow12.SuggestionsRepository
import app.lastviewed.LastViewedFlags
import app.lastviewed.LanguageEvents as LastViewedStore
import app.payload2.*
import app.payload2.BillInfo as BillInfoCard
import app.payload2.L2Rating as RatingCard
import app.payload2.L2Review as ReviewCard
import app.payload2.L2SignificancePuja as SignificancePujaCard
import app.payload2.L2TempleCarousel as TempleCarouselCard
import app.payload2.L2TempleSignificance as TempleSignificanceCard
import app.payload2.PrasadBox as PrasadCard
import app.puja.cart.*
import app.puja.common.toDomainPage
import app.ui6.*
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec.toQueryMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.flow.drop
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import network.pitru.SheetRepository
import puja.model.*
import puja.payload.*

/** Returns the first non-empty value stored under one of the keys, each looked up without spaces and in lowercase. */
fun Map<String, String>.findFirstParam(vararg keys: String): String {
    // Only the lookup key is normalized; the map's own keys are used as stored. For example, "Puja
    // Id" looks up "pujaid" and matches only a stored key spelled exactly that way. Keys are tried
    // in argument order, and the first hit wins.
    for (key in keys) {
        val normalizedKey = key.replace(" ", "").lowercase()
        val value = get(normalizedKey)
        // A null and an empty value are both skipped, so an empty value under an earlier key falls
        // through to the next key. When no key matches, the result is "" rather than null.
        if (!value.isNullOrEmpty()) return value
    }
    return ""
}

/**
 * pageName is compared with "puja-l1" and "puja-l2" to switch behaviour. ctaMetaData's query map
 * is the base query for every full load.
 */
class PujaViewModel(
    private val pageName: String,
    private val ctaMetaData: CtaMetaData?,
    private val repository: PagedRepository,
    private val bottomSheetRepository: SuggestionsCache,
    private val json: Json,
    private val pitruPakshaRepository: SheetRepository,
    private val astroSuggestionsRepository: SuggestionsRepository,
    private val astroSuggestionStore: LastViewedStore,
) : ViewModel() {

    /**
     * Starts as PujaPageLoading. Every edit method below changes the state only while it is a
     * CheckoutSuccessState and leaves any other state untouched.
     */
    private val _state = MutableStateFlow<BaseAction>(PujaPageLoading)
    val uiState: StateFlow<BaseAction> = _state.asStateFlow()

    /**
     * The extra buffer lets reduce call tryEmit without suspending, and one value can wait for a
     * slow collector. With replay at zero, a value emitted while nobody collects is not kept.
     */
    private val _scrollToBottom = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val scrollToBottom: SharedFlow<Int> = _scrollToBottom.asSharedFlow()

    // Suggestions state
    private val _suggestionsState = MutableStateFlow<SectionUiState>(
        if (isSuggestionsEnabled()) LoadingSection else HiddenSection
    )
    /**
     * The initial value is LoadingSection only if suggestions are enabled when the object is
     * built; otherwise it is HiddenSection. loadSuggestions, loadCoroutine(0) and collectFcmEvents
     * change it later.
     */
    val suggestionsState: StateFlow<SectionUiState> = _suggestionsState.asStateFlow()

    /** The astro-suggestions section as the page shows it. */
    val pageEvents: StateFlow<SectionUiState> get() = suggestionsState

    // Set when the screen stops; the next resume then fetches the suggestions again.
    private var refreshOnResume = false

    /**
     * loadJob runs the page-1 load and refreshJob runs a load-more. load cancels both, so a page
     * from an old query cannot be appended to a new one.
     */
    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    private var scrollPending = false
    /**
     * Set true by refresh and applyFilters. reduce then keeps the current selectedFilters instead
     * of taking the filter bar's default.
     */
    private var preserveSelections = false
    /**
     * The query of the last full load. loadMore reuses it so that page n+1 shares page 1's
     * filters, and refresh reloads with it.
     */
    private var lastQueryParams: Map<String, String> = emptyMap()

    // Filter values to mark as selected on the next successful load
    private var pendingExpandKeys: Set<String>? = null
    /**
     * Reset to 1 by each load and increased only when a load-more succeeds. The next loadMore asks
     * for currentPage + 1.
     */
    var currentPage = 1
        private set

    /**
     * The running suggestions fetch. It is cancelled before a new one starts, so only one of them
     * writes _suggestionsState at a time.
     */
    private var bottomSheetJob: Job? = null
    private var suggestionsHandled = false

    private var screenLoadedAt = Clock.System.now().epochSeconds

    /**
     * Comma-joined keys of the selected filters, or "" when nothing is loaded or selected. For
     * example, {"deity" to "shiva", "city" to "x"} gives "deity,city".
     */
    val selectedFilterKeys: String
        get() {
            val successState = _state.value as? CheckoutSuccessState
            val selectedFilters = successState?.selectedFilters
            return if (selectedFilters?.isNotEmpty() == true) {
                selectedFilters.keys.joinToString(",")
            } else {
                ""
            }
        }

    /**
     * Same source as selectedFilterKeys, but each entry is written as key::value. The example
     * above gives "deity::shiva,city::x".
     */
    val selectedFilterEntries: String
        get() {
            val successState = _state.value as? CheckoutSuccessState
            val selectedFilters = successState?.selectedFilters
            return if (selectedFilters?.isNotEmpty() == true) {
                selectedFilters.entries.joinToString(",") { "${it.key}::${it.value}" }
            } else {
                ""
            }
        }

    // ── init ────────────────────────────────────────────────────────────────
    init {
        // The session is read before any load starts. collectFcmEvents(…, 0) compares later
        // sessions against this value and refetches suggestions only when a session differs from
        // it.
        val cachedPujaId = astroSuggestionsRepository.session.value
        // isRefresh is false here, so the first success takes the filter selection from the filter
        // bar.
        load(ctaMetaData.toQueryMap(), false)
        // puja-l2 also prefetches the pitru paksha sheet. Any exception from that prefetch is
        // caught by runCatching in loadCoroutine.
        if (pageName == "puja-l2") {
            viewModelScope.launch {
                loadCoroutine(2)
            }
        }
        // On puja-l1 with no path, two collections are started in viewModelScope. One follows the
        // suggestions flag, and the other refetches suggestions whenever the session changes.
        if (shouldRedirect()) {
            viewModelScope.launch {
                loadCoroutine(0)
            }
            viewModelScope.launch { collectFcmEvents(cachedPujaId, 0) }
        }
    }

    // ── Public API ──────────────────────────────────────────────────────────

    fun load(queryParams: Map<String, String>, isRefresh: Boolean) {
        // The fields are set before the jobs are cancelled and the new job is launched. This way,
        // a load-more that is still running cannot see the new query while page 1 is being
        // replaced.
        lastQueryParams = queryParams
        preserveSelections = isRefresh
        currentPage = 1
        screenLoadedAt = Clock.System.now().epochSeconds
        refreshJob?.cancel()
        loadJob?.cancel()
        // The session is captured when the call is made, not inside the coroutine. loadPage can
        // then drop results that arrive after a language switch.
        val session = astroSuggestionStore.sessionState.value.session
        loadJob = viewModelScope.launch {
            loadPage(queryParams, session)
        }
    }

    fun loadSuggestions() {
        // When suggestions are disabled, this returns without touching the state, so a hidden
        // section stays hidden.
        if (!isSuggestionsEnabled()) return
        bottomSheetJob?.cancel()
        // The section is set to Loading before the fetch is launched. With kind 1, a failed fetch
        // reaches cacheFirstPage with a null page instead of returning early.
        _suggestionsState.value = LoadingSection
        val cachedPujaId = astroSuggestionsRepository.session.value
        bottomSheetJob = viewModelScope.launch {
            collectFcmEvents(cachedPujaId, 1)
        }
    }

    fun loadMore() {
        val trimmed = _state.value as? CheckoutSuccessState
        // Returns early when nothing is loaded, when the last page is reached, or when a load-more
        // is already running. The isLoadingMore flag set below blocks repeated calls until reduce
        // clears it on success or on a BackendError.
        if (trimmed == null || trimmed.isLastPage || trimmed.isLoadingMore) return
        _state.update { current ->
            if (current is CheckoutSuccessState) current.copy(isLoadingMore = true) else current
        }
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            loadCoroutine(1)
        }
    }

    /**
     * A compare-and-set loop. If _state changed between the read and the write, the update is
     * computed again from the new value, so a concurrent change is not lost. When the state is not
     * a success state, the same value is written back and the loop ends.
     */
    fun adjustCount(cardKey: Int, delta: Int, maxQty: Int) {
        while (true) {
            val current = _state.value
            var finalQuantities = current
            if (current is CheckoutSuccessState) {
                // A maxQty of zero or less still allows one. For example, with a current quantity
                // of 2 and maxQty 4, a delta of +3 gives 4 and a delta of −5 gives 0.
                val maxAllowed = if (maxQty <= 0) 1 else maxQty
                val currentQty = current.quantities[cardKey] ?: 0
                val newQty = (currentQty + delta).coerceIn(0, maxAllowed)
                finalQuantities = current.copy(quantities = current.quantities + (cardKey to newQty))
            }
            if (_state.compareAndSet(current, finalQuantities)) {
                return
            }
        }
    }

    /** Replaces the loaded page's form field errors (the checkout submit's invalid field keys). */
    fun setFieldErrors(errors: Set<String>) {
        // The errors last only until the next successful load, because reduce always resets
        // fieldErrors to an empty set.
        _state.update { current ->
            if (current is CheckoutSuccessState) current.copy(fieldErrors = errors) else current
        }
    }

    /**
     * Both parts are evaluated on each call, so the result follows the current value of
     * LastViewedFlags.enabled.
     */
    fun isSuggestionsEnabled(): Boolean = shouldRedirect() && LastViewedFlags.enabled.value

    fun storeItemCount(): Int {
        val successState = _state.value as? CheckoutSuccessState ?: return 0
        // Counts StoreItem cards across all pages loaded so far, and returns 0 when no success
        // state exists.
        return successState.page.cards.count { it is StoreItem }
    }

    fun selectedFilterCount(): Int {
        val successState = _state.value as? CheckoutSuccessState ?: return 0
        // Counts filter groups (map keys), not individual values; "shiva,vishnu" under one key
        // counts as 1.
        return successState.selectedFilters.size
    }

    /** Loads the page again with the last query, keeping the current filter selections. */
    fun refresh() {
        // isRefresh true sets preserveSelections, so reduce carries over the current
        // selectedFilters.
        load(lastQueryParams, true)
    }

    /** The filter bar's selection (each key's values comma-joined): kept, and page 1 loads again with it on the page's query. */
    fun applyFilters(filters: Map<String, String>) {
        // The selection is written to the state before loading, so selectedFilterKeys reflects it
        // at once and reduce keeps it on refresh. In the query, a filter key overrides a base key
        // of the same name, because the right-hand map wins in the plus operator.
        _state.update { current -> if (current is CheckoutSuccessState) current.copy(selectedFilters = filters) else current }
        load(ctaMetaData.toQueryMap() + filters, true)
    }

    /** Each deeplink landing on this page (a banner trigger) fetches the suggestions again. */
    suspend fun observeDeeplinks(deeplinkHandler: DeeplinkHandler) {
        // The first emission is skipped, so only later triggers refetch. This suspends for as long
        // as the caller keeps collecting.
        deeplinkHandler.bannerTrigger.drop(1).collect { loadSuggestions() }
    }

    /** After the screen was stopped, its next resume fetches the suggestions again. */
    suspend fun observeLifecycle(lifecycle: Lifecycle) {
        // A stop only sets a mark; the first resume after it clears the mark and refetches with
        // kind 2. A resume with no stop before it does nothing.
        lifecycle.eventFlow.collect { event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> refreshOnResume = true
                Lifecycle.Event.ON_RESUME -> if (refreshOnResume) {
                    refreshOnResume = false
                    if (isSuggestionsEnabled()) {
                        // The running collection is cancelled first, so two never run together.
                        bottomSheetJob?.cancel()
                        val session = astroSuggestionsRepository.session.value
                        bottomSheetJob = viewModelScope.launch { collectFcmEvents(session, 2) }
                    }
                }
                else -> Unit
            }
        }
    }

    // ── Helpers ─────────────────────────────────────────────────────────────

    /** True on the puja-l1 page when no "path" query parameter is set. */
    fun shouldRedirect(): Boolean = pageName == "puja-l1" && ctaMetaData.toQueryMap()["path"].isNullOrBlank()

    // ── Loading ─────────────────────────────────────────────────────────────

    /** Loads page 1; a result that arrives after the session changed (language switch) is dropped. */
    private suspend fun loadPage(queryParams: Map<String, String>, session: Int) {
        // Every emission of the flow, whether loading, success or error, is reduced as a full load
        // (isLoadMore false).
        repository.load(pageName, 1, queryParams).collect { result ->
            if (astroSuggestionStore.sessionState.value.session == session) {
                _state.value = reduce(result, false)
            }
        }
    }

    /**
     * 0: follows the suggestions switch (on: load them, off: cancel and hide them); 1: loads the next
     * page (only a success advances the page count, so a failed page is asked for again); 2: prefetches
     * the pitru paksha sheet.
     */
    private suspend fun loadCoroutine(kind: Int) {
        // The branches are chosen by number. Kind 0 keeps collecting the flag, so its coroutine
        // stays active until viewModelScope is cancelled.
        when (kind) {
            0 -> LastViewedFlags.enabled.collect { enabled ->
                if (enabled) {
                    loadSuggestions()
                } else {
                    bottomSheetJob?.cancel()
                    _suggestionsState.value = HiddenSection
                }
            }
            // For example, with currentPage 1 this requests page 2, and currentPage becomes 2 only
            // if the result is an ApiStateSuccess. The Loading emission passes through reduce
            // unchanged because the load-more flag is already set.
            1 -> repository.load(pageName, currentPage + 1, lastQueryParams).collect { result ->
                if (result is ApiStateSuccess) currentPage++
                _state.value = reduce(result, true)
            }
            else -> runCatching { pitruPakshaRepository.prefetch() }
        }
    }

    /**
     * Suggestions of session [session]. 0: each later session fetches them again; 1: fetches the first
     * page; 2: fetches it again, and when that fails a still-loading section is hidden. A page counts
     * only with at least one L1 card and a card; it is shown only while the session is unchanged.
     */
    private suspend fun collectFcmEvents(session: Int, kind: Int) {
        // The filter compares against the captured session, so switching back to that original
        // session does not trigger a refetch.
        if (kind == 0) {
            astroSuggestionsRepository.session.filter { it != session }.collect { loadSuggestions() }
            return
        }
        val page = astroSuggestionsRepository.fetchSuggestionsPage(null)
        // Only kind 2 returns early on a null page, and it hides the section only if the section
        // is still Loading, so content already shown stays. Kind 1 continues with a null page.
        if (page == null && kind != 1) {
            if (astroSuggestionsRepository.session.value == session) {
                _suggestionsState.update { if (it == LoadingSection) HiddenSection else it }
            }
            return
        }
        // shown is null when the page is missing, has no L1 cards or has no cards. A null is then
        // written as HiddenSection.
        val shown = page?.takeIf { it.section.l1CardCount > 0 && it.section.cards.isNotEmpty() }
        // The section changes only when cacheFirstPage returns true. Otherwise _suggestionsState
        // keeps whatever it held before.
        if (astroSuggestionsRepository.cacheFirstPage(session, shown)) {
            _suggestionsState.value = if (shown != null) Loaded(shown.section) else HiddenSection
        }
    }

    /** Takes the promo chip off the filter bar of the loaded page. */
    private fun dismissPromoChip() {
        // Runs from the 3-second timer launched in reduce. It acts on whatever page is loaded at
        // that moment and keeps that page's isLastPage value.
        _state.update { current ->
            if (current !is CheckoutSuccessState) return@update current
            val cards = current.page.cards.map { card ->
                if (card is FilterBar && card.payload.promoChip != null) FilterBar(card.payload.copy(promoChip = null)) else card
            }
            current.copy(page = current.page.withCards(cards, current.page.isLastPage))
        }
    }

    // ── Reducer ─────────────────────────────────────────────────────────────

    private fun reduce(action: ApiState<GenericSduiDataWrapper>, isLoadMore: Boolean): BaseAction {
        // Beyond building the returned state, this clears pendingExpandKeys, may emit
        // scrollToBottom, launches the promo timer, and in the load-more error path updates _state
        // directly. The previous success state is captured once at the start.
        val screenState = _state
        val currentScreenState = screenState.value as? CheckoutSuccessState
        var gameStateAfterReduce = when (action) {
            is LoadingState -> {
                if (isLoadMore) {
                    // The load-more Loading emission keeps the current state, because loadMore has
                    // already set isLoadingMore.
                    screenState.value
                } else {
                    // A full reload keeps the existing content visible and only turns on the
                    // filter-loading flag. The idle state is used only when nothing has loaded yet.
                    currentScreenState?.copy(isFilterLoading = true) ?: PujaPageLoading
                }
            }
            is ApiStateSuccess -> {
                val isLastPage = action.isLastPage
                val rawPage = action.data.toDomainPage(json, pageName)
                var processedCards: List<Any> = rawPage.cards
                // On load-more, header and chrome widgets from the new page are dropped so they
                // are not duplicated. The remaining cards are inserted before the existing footer,
                // or appended after the current cards when there is no footer.
                if (isLoadMore && currentScreenState != null) {
                    val itemsToInject = processedCards.filter {
                        it !is L2Footer && it !is FilterBar && it !is NavBar && it !is InfoNavBar && it !is SearchBar
                    }
                    val currentCards = currentScreenState.page.cards
                    // For example, current cards [NavBar, A, B, Footer] plus new cards [FilterBar,
                    // C, D] give [NavBar, A, B, C, D, Footer].
                    val footerIndex = currentCards.indexOfFirst { it is L2Footer }
                    processedCards = if (footerIndex >= 0) {
                        currentCards.toMutableList().apply { addAll(footerIndex, itemsToInject) }
                    } else {
                        currentCards + itemsToInject
                    }
                }
                // Only the first SpotlightBanner that has chipsHeroAfterStoreCount set is moved. A
                // value of zero or less leaves it where it is.
                val spotlightIndex = processedCards.indexOfFirst { (it is SpotlightBanner) && it.widget.chipsHeroAfterStoreCount != null }
                if (spotlightIndex >= 0) {
                    val spotlightCard = processedCards[spotlightIndex] as SpotlightBanner
                    val requestedPosition = spotlightCard.widget.chipsHeroAfterStoreCount ?: 0
                    if (requestedPosition > 0) {
                        val listWithoutSpotlight = processedCards.toMutableList().apply { removeAt(spotlightIndex) }
                        val storeItemIndices = listWithoutSpotlight.mapIndexedNotNull { index, card ->
                            if (card is StoreItem) index else null
                        }
                        val insertIndex = if (storeItemIndices.isEmpty()) {
                            val indexOfFooter = listWithoutSpotlight.indexOfFirst { it is L2Footer }
                            if (indexOfFooter >= 0) indexOfFooter else listWithoutSpotlight.size
                        } else {
                            // For example, with the value 2 and cards [Spot, S1, X, S2, S3], the
                            // list without Spot has store items at indices [0, 2, 3].
                            // storeItemIndices[1] is 2, so Spot goes in at index 3, giving [S1, X,
                            // S2, Spot, S3]. A value larger than the store count places Spot after
                            // the last store item.
                            val targetIndex = minOf(requestedPosition, storeItemIndices.size)
                            val lastStoreItemIndex = storeItemIndices[targetIndex - 1]
                            lastStoreItemIndex + 1
                        }
                        // When the target index equals the banner's old index, removing and
                        // re-inserting would rebuild the same list, so processedCards is left as
                        // it is.
                        if (insertIndex != spotlightIndex) {
                            processedCards = listWithoutSpotlight.toMutableList().apply {
                                add(insertIndex, spotlightCard)
                            }
                        }
                    }
                }
                // On load-more, the current page object is kept and only its cards and isLastPage
                // change. A full load uses the newly parsed page.
                val freshPage = if (isLoadMore && currentScreenState != null) {
                    currentScreenState.page.withCards(processedCards, isLastPage)
                } else {
                    rawPage.withCards(processedCards, isLastPage)
                }
                val updatedAt = freshPage.cards
                // Each value comes from the first card of its type. The bill total falls back to
                // "", and the prasad default falls back to true when no PrasadCard exists.
                val rawBillTotalValue = (updatedAt.filterIsInstance<BillInfoCard>().firstOrNull()?.payload?.totalItem?.value?.text) ?: ""
                val buttonPayload = updatedAt.filterIsInstance<ButtonCard>().firstOrNull()?.payload
                val prasadDefault = updatedAt.filterIsInstance<PrasadCard>().firstOrNull()?.payload?.selected ?: true
                val firstFilterMap: ClearNavBarPayload? = if (pageName == "puja-l2") {
                    (updatedAt.filterIsInstance<L2ClearNavBar>().firstOrNull()?.payload)
                } else null
                // On puja-l2, each tab's scrollIndex counts list rows before the first card of its
                // section. The L2ClearNavBar is skipped, and an L2PackageListItem counts as its
                // items plus one for a header. For example, [L2ClearNavBar, Banner, PackageList
                // with 3 items and a header, L2FaqPuja] gives "faqs" the index 1 + 4 = 5. A
                // section with no matching card, or an unknown section, gives -1.
                val filterWidget: List<TabItem> = if (pageName == "puja-l2") {
                    val l2ClearTabItems = updatedAt.filterIsInstance<L2CurvedTabBar>().firstOrNull()?.payload?.items
                    l2ClearTabItems?.filterNotNull()?.map { card ->
                        val key = card.cta?.payload?.section ?: ""
                        // Index of the first card belonging to this tab's section; -1 if there is none
                        var position = 0
                        var found = false
                        for (item in updatedAt) {
                            if (item is L2ClearNavBar) continue
                            val matches = when (key) {
                                "puja_inclusions" -> item is L2PujaInclusionsItem
                                "inventories" -> item is L2PackageCardItem || item is L2PackageListItem
                                "location_details" -> item is TempleSignificanceCard || item is TempleCarouselCard || item is SignificancePujaCard
                                "faqs" -> item is L2FaqPuja
                                "store" -> item is L2InfoBox || item is L2TextBox
                                "pooja_process" -> item is L2WhatsIncluded || item is L2PujaProcessItem
                                "pooja_benefits" -> item is L2BenefitsList || item is L2PujaBenefitsItem
                                "reviews" -> item is RatingCard || item is ReviewCard
                                else -> false
                            }
                            if (matches) {
                                found = true
                                break
                            }
                            position += if (item is L2PackageListItem) {
                                item.payload.items.size + (if (item.payload.sectionHeader != null) 1 else 0)
                            } else {
                                1
                            }
                        }
                        TabItem(
                            text = card.text,
                            section = key,
                            scrollIndex = if (found) position else -1
                        )
                    } ?: emptyList()
                } else emptyList()
                val unselectedPayload = updatedAt.filterIsInstance<FilterBar>().firstOrNull()?.payload
                val promoMessage = unselectedPayload?.promoChip
                // Every success whose filter bar has a promo chip starts its own 3-second timer in
                // viewModelScope.
                if (promoMessage != null) {
                    viewModelScope.launch {
                        kotlinx.coroutines.delay(3_000)
                        dismissPromoChip()
                    }
                }
                val stringValue = unselectedPayload?.items ?: emptyList()
                // The default selection is the selected filter-bar item, or the first item if none
                // is selected. Only the first query entry of that item's cta is used; for example,
                // query {"sort" to "new", "p" to "1"} gives {"sort" to "new"}.
                val moveRows = if (stringValue.isNotEmpty()) {
                    val selectedItem = stringValue.find { it.selected } ?: stringValue.first()
                    selectedItem.cta?.metaData?.query?.entries?.firstOrNull()?.let {
                        mapOf(it.key to it.value)
                    } ?: emptyMap()
                } else {
                    emptyMap()
                }
                // The pending keys are used once and cleared whether or not any of them match.
                // Matching option slugs are grouped under their group slug and comma-joined. When
                // nothing matches, the result is null and the next rule decides the selection.
                val pendingParentKeys = pendingExpandKeys
                val restoredFilters: Map<String, String>? = if (pendingParentKeys != null) {
                    pendingExpandKeys = null
                    buildMap<String, MutableList<String>> {
                        for (filterGroup in unselectedPayload?.categories ?: emptyList()) {
                            for (section in filterGroup.filters) {
                                for (option in section.items) {
                                    if (pendingParentKeys.contains(option.slug)) {
                                        getOrPut(filterGroup.slug) { ArrayList() }.add(option.slug)
                                    }
                                }
                            }
                        }
                    }.mapValues { it.value.joinToString(",") }.ifEmpty { null }
                } else {
                    null
                }
                // The selection is chosen in this order: restored keys first, then the current
                // selection when preserving on refresh, then the filter bar's default.
                val moveColumns = restoredFilters
                    ?: if (preserveSelections && currentScreenState != null) currentScreenState.selectedFilters else moveRows
                // Quantities, form values and the prasad choice carry over from the previous
                // success state, so a reload or a load-more keeps the user's input. fieldErrors
                // starts empty.
                val updateHistoryFromState = currentScreenState?.quantities ?: emptyMap<Int, Int>()
                val postLatestState = currentScreenState?.formValues ?: emptyMap()
                val detailsPeakPageViews = currentScreenState?.prasadSelected ?: prasadDefault

                val loadSuccessState2Local = CheckoutSuccessState(
                    page = freshPage,
                    selectedFilters = moveColumns,
                    quantities = updateHistoryFromState,
                    formValues = postLatestState,
                    fieldErrors = emptySet(),
                    prasadSelected = detailsPeakPageViews,
                    totalAmount = rawBillTotalValue,
                    buttonPayload = buttonPayload,
                    navBarPayload = firstFilterMap,
                    tabItems = filterWidget,
                    footer = if (pageName == "puja-l2") freshPage.footer else null,
                    resolvedStoreId = freshPage.resolvedStoreId,
                    isLastPage = isLastPage,
                    isLoadingMore = false,
                    isFilterLoading = false
                )
                // Scrolling happens only after a full load. The value emitted is the number of
                // StoreItem cards on the new page.
                if (scrollPending && !isLoadMore) {
                    scrollPending = false
                    val storeItemCount = updatedAt.count { it is StoreItem }
                    _scrollToBottom.tryEmit(storeItemCount)
                }
                loadSuccessState2Local
            }
            is BackendError -> {
                // A failed load-more only clears isLoadingMore and keeps the loaded page without
                // showing the error. A failed full load replaces everything with ErrorState.
                if (isLoadMore) {
                    _state.update { current ->
                        if (current is CheckoutSuccessState) current.copy(isLoadingMore = false) else current
                    }
                    _state.value
                } else {
                    ErrorState(action.message, action.type)
                }
            }
        }
        val query = gameStateAfterReduce
        return query
    }
}
