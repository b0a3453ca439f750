/*
 * Loads the list of gods and tracks which god is selected. It also publishes the selected god's
 * darshans as paging data, cached per god so that a god chosen again shows its last list at once.
 * The main path runs from loadGods to refreshGods, then through the gods state and the pending god
 * id to selectGod and loadDarshans. The offerings sheet opens with a locally matched category,
 * then replaces its categories with ones fetched in the background. Tool picks record per-category
 * images and audio or Rive overrides, and applyThali and setThaliLit hold the thali state and
 * persist it.
 */
package mandir

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.flow10.MandirApiService
import cache.GodsCacheRepository as GodsCache
import app.flow8.CoinsBalanceStore as CoinsBalanceHolder
import app.coins.CoinBalanceSyncer
import com.fennevia.common.navigation.DeeplinkHandler
import app.network.ConnectionState2 as ConnectivityMode
import app.darshan.DarshanPagingRepository
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ErrorSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mandir.network.response.Media as MediaSource
import app.mandir2.PhotoDarshanComponent as Darshan
import mandir.network.response.God
import mandir.MandirStateBase as GodsState
import mandir.SuccessState as GodsLoaded
import mandir.network.response.ToolCategory
import mandir.network.response.ToolItem
import mandir.network.response.ToolsData
import app.gesture.NudgeCoordinator as TaskNudgeOrchestrator
import app.preferences.AppPreferences as PreferencesManager
import app.task2.GodsRepository
import app.task2.TaskStore as TodaysTaskRepository
import flow.OnboardingPrefs as OnboardingTaskSessionPrefs
import app.dorretro.DorreTroQueueStore as TaskCompletionTracker

/**
 * initialFilterId is passed to loadGods from init, where it becomes the god to select once the
 * list arrives.
 */
class TaskGodViewModel internal constructor(
    private val godRepository: GodsRepository,
    private val darshanRepository: DarshanPagingRepository,
    private val todaysTaskRepository: TodaysTaskRepository,
    private val darshanApi: MandirApiService,
    private val nudgeOrchestrator: TaskNudgeOrchestrator,
    private val coinsBalanceHolder: CoinsBalanceHolder,
    private val preferencesManager: PreferencesManager,
    private val deeplinkHandler: DeeplinkHandler,
    private val sessionPrefs: OnboardingTaskSessionPrefs,
    private val taskCompletionTracker: TaskCompletionTracker,
    private val coinBalanceSyncer: CoinBalanceSyncer?,
    private val scheduleSync: () -> Unit,
    private val godsCache: GodsCache?,
    private val warmRiveCache: (String) -> Unit,
    private val preloadRiveUrls: (String, String) -> Unit,
    private val resolveOfflineUrl: (String) -> String,
    private val changeTeltazaDeeplink: Boolean,
    private val showPromotionalAvatar: Boolean,
    private val isStandalone: Boolean,
    initialFilterId: String?
) : ViewModel() {

    /**
     * Each loadDarshans call cancels this job before launching another, and refresh cancels it
     * too.
     */
    private var darshanJob: Job? = null
    /**
     * Cancelled at the start of every loadGods call and by refresh, so only the latest god load is
     * left running.
     */
    private var godLoadJob: Job? = null
    /**
     * Set by each loadGods call and cleared only when a loaded god matches it, so an id that
     * matches nothing stays here until the next loadGods call replaces it.
     */
    private var pendingGodId: String? = null
    private var readyChecked = false
    private var warmedUp = false
    private var prefetchJob: Job? = null

    // Failures of background jobs are swallowed.
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Compared with OFFLINE in resolveUrl and with ONLINE in selectGod.
     */
    val contentMode = godRepository.statusFlow

    /**
     * Always replaced whole, either with PagingData.from of a full list or with an empty
     * PagingData.
     */
    private val _darshans = MutableStateFlow(PagingData.empty<Darshan>())
    val darshans = _darshans.asStateFlow()

    /**
     * Per-god darshan lists written by loadDarshans and read by selectGod; refresh does not clear
     * it.
     */
    private val darshansByGod = MutableStateFlow<Map<String, List<Darshan>>>(emptyMap())

    private val cachedDarshans = MutableStateFlow<Map<String, List<Darshan>>>(emptyMap())

    private val prefetchJobs = LinkedHashMap<String, Job>()

    /**
     * Cleared by selectGod when the held selection belongs to a different god.
     */
    private val _selectedDarshan = MutableStateFlow<DarshanSelection?>(null)
    val selectedDarshan = _selectedDarshan.asStateFlow()

    /**
     * Restored from the saved positions on each god change and reset to 0 by refresh.
     */
    private val selectedPosition = MutableStateFlow(0)

    private val _godsState = MutableStateFlow<GodsState>(GodsLoading)
    val todaysTasks = todaysTaskRepository.state
    /**
     * The task value is dropped, so a task emission only re-emits the current gods state, which
     * stateIn drops when it is equal to the last one. Eager sharing keeps gods.value current for
     * switchTaskGod even with no collector.
     */
    val gods = combine(_godsState, todaysTasks) { state, _ -> state }
        .stateIn(viewModelScope, SharingStarted.Eagerly, GodsLoading)

    private val _pendingDeeplinkTarget = MutableStateFlow<String?>(null)
    val pendingDeeplinkTarget = _pendingDeeplinkTarget.asStateFlow()

    /**
     * Reads false until the preference flow emits and keeps its upstream for five seconds after
     * the last subscriber leaves.
     */
    val hasSeenTaskOnboarding = sessionPrefs.taskWelcomePlayedFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    val completedTaskIds = taskCompletionTracker.keys

    private val selectedGodFlow = MutableStateFlow<God?>(null)
    val selectedGod = selectedGodFlow.asStateFlow()

    private val _offeringsOpen = MutableStateFlow(false)
    val offeringsOpen = _offeringsOpen.asStateFlow()

    private val _offeringCategories = MutableStateFlow(ToolsData())
    val offeringCategories = _offeringCategories.asStateFlow()

    private val _activeCategory = MutableStateFlow<ToolCategory?>(null)
    val activeCategory = _activeCategory.asStateFlow()

    val coinsBalance = coinsBalanceHolder.balance
    private val coinsEvents = coinsBalanceHolder.balanceEventsFlow

    private val _lastOfferingsResult = MutableStateFlow<String?>(null)

    private val _selectedToolImages = MutableStateFlow<Map<String, String>>(emptyMap())
    val selectedToolImages = _selectedToolImages.asStateFlow()

    private val _pendingAudioOverrides = MutableStateFlow<Map<String, String>>(emptyMap())
    val pendingAudioOverrides = _pendingAudioOverrides.asStateFlow()

    private val _pendingRiveOverrides = MutableStateFlow<Map<String, MediaSource>>(emptyMap())
    val pendingRiveOverrides = _pendingRiveOverrides.asStateFlow()

    private val _thaliAudioUrl = MutableStateFlow<String?>(null)
    val thaliAudioUrl = _thaliAudioUrl.asStateFlow()

    private val _thaliLit = MutableStateFlow(false)
    val thaliLit = _thaliLit.asStateFlow()

    private val _thaliAnimUrl = MutableStateFlow<String?>(null)
    val thaliAnimUrl = _thaliAnimUrl.asStateFlow()

    private val _audioQueue = MutableStateFlow<List<String>>(emptyList())
    val audioQueue = _audioQueue.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    private val _animationQueue = MutableStateFlow<List<String>>(emptyList())
    val animationQueue = _animationQueue.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val godsLoading = godRepository.loadingFlow
    val lastSelectedGodId = godRepository.lastSelectedGodId

    private val _highlightedTaskId = MutableStateFlow<String?>(null)
    val highlightedTaskId = _highlightedTaskId.asStateFlow()

    private var isFirstLoad = true

    /**
     * Looked up by god id in selectGod, and a god with no entry starts at position 0.
     */
    private val _savedPositions = MutableStateFlow<Map<String, Int>>(emptyMap())
    val savedPositions = _savedPositions.asStateFlow()

    val lastCompletedTask = taskCompletionTracker.eventFlow

    private val _cosmicEffectPlayed = MutableStateFlow(false)
    val cosmicEffectPlayed = _cosmicEffectPlayed.asStateFlow()

    private val _coinsExpiry = MutableStateFlow<String?>(null)
    val coinsExpiry = _coinsExpiry.asStateFlow()

    private val _onboardedGodInGodList = MutableStateFlow(false)
    val onboardedGodInGodList = _onboardedGodInGodList.asStateFlow()

    val activeNudge = nudgeOrchestrator.state

    /**
     * Each balance event triggers a sync, which does nothing when coinBalanceSyncer is null. The
     * expiry, nudge and onboarded-god jobs run on IO, and scheduleSync runs synchronously before
     * init returns.
     */
    init {
        loadGods(initialFilterId)
        viewModelScope.launch(exceptionHandler) {
            coinsEvents.collect { coinBalanceSyncer?.syncBalance() }
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            _coinsExpiry.value = coinsBalanceHolder.fetchExpiry()
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            nudgeOrchestrator.start()
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            _onboardedGodInGodList.value = todaysTaskRepository.isOnboardedGodListed()
        }
        scheduleSync()
    }

    // Debug trace hook; it writes nothing.
    private fun trace(tag: String, message: String) = Unit

    private fun navLog(msg: String) = trace("MandirTaskGodNav", msg)

    private fun toolLog(msg: String) = trace("ToolActionFlow", msg)

    /**
     * Right-hand entries win in Map +, so the two flag keys override deeplink params of the same
     * name. For example, a deeplink carrying show_promotional_avatar=x is sent with "true" or
     * "false" instead.
     */
    fun loadGods(initialFilterId: String?) {
        godLoadJob?.cancel()
        _godsState.update { GodsLoading }
        val deeplinkParams = deeplinkHandler.deeplinkParams.value ?: emptyMap()
        val requestParams = deeplinkParams + mapOf(
            "change_teltaza_deeplink" to changeTeltazaDeeplink.toString(),
            "show_promotional_avatar" to showPromotionalAvatar.toString()
        )
        navLog("loadGods | deeplinkParams=$deeplinkParams | initialFilterId=$initialFilterId")
        pendingGodId = initialFilterId
        godLoadJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = godRepository.refreshGods(requestParams)
            // On success the state snapshots godsFlow.value at this moment. A failure keeps its
            // BackendError type, and any other result becomes UNKNOWN.
            _godsState.value =
                if (result is ApiStateSuccess<*>) GodsLoaded(godRepository.godsFlow.value)
                else ErrorState((result as? BackendError)?.type ?: ErrorSource.UNKNOWN)
            // Only the loaded list is searched, and a match is cleared first so that it is
            // selected just once.
            val pendingId = pendingGodId ?: return@launch
            (_godsState.value as? GodsLoaded)?.gods?.firstOrNull { it.id == pendingId }?.let {
                pendingGodId = null
                selectGod(it)
            }
        }
    }

    /**
     * Only the flower and instrument categories keep the sheet open and record a tool image. Any
     * other code, null included, closes the sheet with a null result: a tool with category
     * "incense" just dismisses the sheet.
     */
    fun onToolSelected(tool: ToolItem, categoryCode: String?) {
        val toolImage = tool.thumbnail?.url.orEmpty()
        val assets = tool.attachment
        val shouldDismiss = categoryCode != "flower" && categoryCode != "instrument"
        val hasInteractionButton = categoryCode == "flower" || categoryCode == "instrument"
        toolLog("[VM] onToolSelected: id=${tool.id}, name=${tool.name}, categoryCode=$categoryCode, toolImage=${toolImage.takeLast(60)}, shouldDismiss=$shouldDismiss, hasInteractionButton=$hasInteractionButton")
        // hasInteractionButton is true only for the two fixed codes, so categoryCode is non-null
        // here. The map is keyed by category, so a later pick in the same category replaces the
        // earlier image.
        if (hasInteractionButton && !toolImage.isBlank()) {
            _selectedToolImages.update { it + (categoryCode!! to toolImage) }
        }
        if (categoryCode == "instrument") {
            // The tool's attachment is its sound; a missing or blank URL sets no override.
            val audioUrl = assets?.url?.takeIf { !it.isBlank() }
            if (audioUrl != null) {
                // Keyed by category, so the newest instrument pick overrides any earlier one.
                _pendingAudioOverrides.update { it + (categoryCode to audioUrl) }
                toolLog("[VM] Audio override set: category=$categoryCode, url=${audioUrl.take(50)}")
            }
        }
        if (categoryCode == "flower") {
            // For flower, the attachment is taken whole even if its URL is blank. The blank check
            // below then rejects it, and the animated attachment is not tried as a fallback.
            val rive = assets ?: tool.property?.animatedAttachment
            if (rive != null) {
                val riveUrl = rive.url
                if (!riveUrl.isBlank()) {
                    _pendingRiveOverrides.update { it + (categoryCode to rive) }
                    toolLog("[VM] Rive override set: category=$categoryCode, url=${riveUrl.take(50)}")
                }
            }
        }
        if (shouldDismiss) {
            dismissOfferingsSheet(null)
        }
    }

    /**
     * Clears selection, queues and overrides, but keeps the per-god darshan cache and saved
     * positions. It then reloads with no god to select afterwards.
     */
    fun refresh() {
        darshanJob?.cancel()
        godLoadJob?.cancel()
        _darshans.value = PagingData.empty()
        _audioQueue.update { emptyList() }
        _animationQueue.update { emptyList() }
        _selectedToolImages.update { emptyMap() }
        _pendingAudioOverrides.update { emptyMap() }
        _pendingRiveOverrides.update { emptyMap() }
        selectedPosition.update { 0 }
        selectedGodFlow.update { null }
        isFirstLoad = true
        pendingGodId = null
        loadGods(null)
    }

    /**
     * Only the OFFLINE mode passes through resolveOfflineUrl; any other mode returns the url
     * unchanged.
     */
    fun resolveUrl(url: String): String {
        return if (contentMode.value == ConnectivityMode.OFFLINE) resolveOfflineUrl(url) else url
    }

    /**
     * Selecting the god that is already selected returns early and leaves queues and darshans as
     * they are. Otherwise the saved position is restored, and both media queues are emptied before
     * any darshans are shown.
     */
    fun selectGod(god: God) {
        val prevId = selectedGodFlow.value?.id
        val newId = god.id
        navLog("SELECT_REQUEST | vm=${this.hashCode()} | from=${prevId?.take(6) ?: "null"} | to=${newId.take(6)} | name=${god.name} | cached=${darshansByGod.value.containsKey(newId)} | savedPos=${_savedPositions.value[newId] ?: 0}")
        if (prevId == newId) {
            navLog("SELECT_DECISION | skip_same_god | god=${newId.take(6)}")
            return
        }

        val nextIndex = _savedPositions.value[newId] ?: 0
        navLog("SELECT_DECISION | apply_selection | god=${newId.take(6)} | savedPos=$nextIndex | positions=${_savedPositions.value.entries.joinToString { "${it.key.take(6)}->${it.value}" }}")
        selectedGodFlow.update { god }
        selectedPosition.update { nextIndex }
        val selected = _selectedDarshan.value
        if (selected != null && selected.godId != newId) {
            _selectedDarshan.value = null
        }

        _audioQueue.update { emptyList() }
        _animationQueue.update { emptyList() }

        // A cached list is shown at once, and only ONLINE mode refetches it, replacing both the
        // cache entry and the displayed list. A god with no cache entry is shown empty and fetched
        // in any mode.
        val cached = darshansByGod.value[newId]
        if (cached != null) {
            navLog("SELECT_DATA | cached_darshans | god=${newId.take(6)} | count=${cached.size}")
            _darshans.value = PagingData.from(cached)
            if (contentMode.value == ConnectivityMode.ONLINE) {
                loadDarshans(newId)
            }
            return
        }
        navLog("SELECT_DATA | fetch_darshans | god=${newId.take(6)}")
        _darshans.value = PagingData.empty()
        loadDarshans(newId)
    }

    /**
     * Later calls return before persisting, so preferencesManager.setThaliLit runs at most once
     * per ViewModel instance.
     */
    fun setThaliLit() {
        if (_thaliLit.value) return
        _thaliLit.update { true }
        toolLog("[VM] setThaliLit: thali is now permanently lit")
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            preferencesManager.setThaliLit()
        }
    }

    /**
     * The sheet opens and a category is matched against whatever categories are held, even before
     * any fetch. The fetch runs only with a selected god and an avatar code, and the argument is
     * preferred over god.code.
     */
    fun showOfferingsSheet(interactionId: String, godAvatarCode: String?) {
        val matched = matchCategory(_offeringCategories.value.categories, interactionId)
        val categoryCount = _offeringCategories.value.categories.size
        val categoryNames = _offeringCategories.value.categories.map { it.name }
        toolLog("[VM] showOfferingsSheet: interactionId=$interactionId, matchedCategory=${matched?.name}, totalCategories=$categoryCount, categoryNames=$categoryNames, godAvatarCode=$godAvatarCode")
        _activeCategory.update { matched }
        _offeringsOpen.update { true }
        val god = selectedGodFlow.value ?: return
        val avatarCode = godAvatarCode ?: god.code ?: return
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The fetched offerings replace the whole category set after the sheet is already
            // open. An active category left unset is matched again against the new set.
            val result = darshanApi.fetchAvatarTools(god.id, avatarCode, interactionId)
            if (result is ApiStateSuccess<*>) {
                // A payload that is not ToolsData throws here, and the job ends through the
                // exception handler, leaving the earlier categories in place.
                val data = result.data as ToolsData
                _offeringCategories.value = data
                if (_activeCategory.value == null) _activeCategory.value = matchCategory(data.categories, interactionId)
            }
        }
    }

    /**
     * Returns true when the god is already selected or is found and selected. Returns false while
     * gods are loading or failed, or when the id is not in the list.
     */
    fun switchTaskGod(godId: String): Boolean {
        if (godId == selectedGodFlow.value?.id) return true
        val target = (gods.value as? GodsLoaded)?.gods?.firstOrNull { it.id == godId }
        if (target == null) {
            navLog("switchTaskGod | unresolved | god=${godId.take(6)} | godsState=${gods.value::class.simpleName}")
            return false
        }
        selectGod(target)
        return true
    }

    fun markCosmicEffectPlayed() {
        _cosmicEffectPlayed.update { true }
    }

    /**
     * Blank strings count as missing. For example, url "a" with animUrl "" stores and persists two
     * nulls, yet the thali is still lit.
     */
    fun applyThali(url: String?, animUrl: String?) {
        val validUrl = if (url.isNullOrBlank()) null else url
        val validAnimUrl = if (animUrl.isNullOrBlank()) null else animUrl
        // Both URLs are applied together or not at all.
        val bothValid = validUrl != null && validAnimUrl != null
        val thaliUrl = if (bothValid) validUrl else null
        val thaliAnim = if (bothValid) validAnimUrl else null
        toolLog("[VM] applyThali: bothValid=$bothValid, url=${thaliUrl?.take(50)}, animUrl=${thaliAnim?.take(50)}")
        _thaliAudioUrl.update { thaliUrl }
        _thaliAnimUrl.update { thaliAnim }
        setThaliLit()
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            preferencesManager.saveThali(thaliUrl, thaliAnim)
        }
    }

    /**
     * onToolSelected closes the sheet through here with a null result.
     */
    fun dismissOfferingsSheet(result: String?) {
        _offeringsOpen.update { false }
        _lastOfferingsResult.update { result }
    }

    /**
     * A null id does nothing. Each real load cancels any running darshan job before starting a new
     * one.
     */
    fun loadDarshans(godId: String?) {
        if (godId == null) return
        // The nil UUID has no darshans to load.
        if (godId == "00000000-0000-0000-0000-000000000000") {
            darshanJob?.cancel()
            _darshans.value = PagingData.empty()
            return
        }
        darshanJob?.cancel()
        darshanJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The loaded list goes into the per-god cache and is also published as the displayed
            // paging data.
            val loaded = darshanRepository.getDarshans(godId)
            darshansByGod.update { it + (godId to loaded) }
            _darshans.value = PagingData.from(loaded)
        }
    }
}
