package mandir

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coins.CoinBalanceSyncer
import app.darshan.DarshanPagingRepository
import app.flow10.MandirApiService
import app.flow8.CoinsBalanceStore as CoinsBalanceHolder
import app.gesture.NudgeCoordinator as NudgeOrchestrator
import app.network.ConnectionState2
import app.preferences.AppPreferences as PreferencesManager
import app.task2.GodsRepository
import app.task2.TaskStore
import app.dorretro.DorreTroQueueStore
import app.ui2.timedRequest
import app.ui6.ApiStateSuccess
import cache.GodsCacheRepository as GodsCache
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.mandir2.PhotoDarshanComponent
import app.navigation2.InteractionComponent
import common.ErrorType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import network.ConnectivityState
import tour.TourState
import viewmodel.AvatarTarget
import viewmodel.GodsState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mandir.network.response.God
import mandir.network.response.ToolCategory
import mandir.network.response.ToolsData
import mandir.network.response.ClaimStatus
import mandir.network.response.ToolItem
import mandir.network.response.ToolItem.Companion.withPurchaseStatusRaw

/**
 * The mandir home's view model (the j4 home, MandirHomeContent): the gods from [godRepository],
 * the selected god and its scroll positions, the offerings sheet (tools of the selected god's
 * avatar), the lit thali and the coin balance. The task home's view model is [TaskGodViewModel].
 */
class GodViewModel internal constructor(
    val godRepository: GodsRepository,
    val darshanRepository: DarshanPagingRepository,
    private val darshanApi: MandirApiService,
    internal val nudgeOrchestrator: NudgeOrchestrator,
    val coinsBalanceHolder: CoinsBalanceHolder,
    val preferencesManager: PreferencesManager,
    private val deeplinkHandler: DeeplinkHandler,
    private val coinBalanceSyncer: CoinBalanceSyncer?,
    private val scheduleSync: () -> Unit,
    private val godsCache: GodsCache?,
    val warmRiveCache: (String) -> Unit,
    private val preloadRiveUrls: (String, List<String>) -> Unit,
    private val resolveOfflineUrl: (String) -> String?,
    private val initialGodId: String?,
    private val taskStore: TaskStore? = null,
    private val taskCompletionTracker: DorreTroQueueStore? = null,
) : ViewModel() {

    // Failures of background jobs are swallowed.
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    val gods = godRepository.godsFlow
    val godsLoading = godRepository.loadingFlow

    val selectedGodFlow = MutableStateFlow<God?>(null)
    val selectedGod = selectedGodFlow.asStateFlow()

    /** The saved pager position of each god (god id to page). */
    val godScrollPositions = MutableStateFlow<Map<String, Int>>(emptyMap())

    /** The garland (interaction) animation shown on the god, kept across visits. */
    val activeInteraction = MutableStateFlow<String?>(null)
    val thaliAudioUrl = MutableStateFlow<String?>(null)
    val thaliLit = MutableStateFlow(false)
    val thaliAnimUrl = MutableStateFlow<String?>(null)

    private val _offeringsOpen = MutableStateFlow(false)
    val sheetReady = _offeringsOpen.asStateFlow()

    private val _offerings = MutableStateFlow(ToolsData())
    val offerings = _offerings.asStateFlow()

    private val _activeCategory = MutableStateFlow<ToolCategory?>(null)
    val activeCategory = _activeCategory.asStateFlow()

    /** The god and avatar whose tools [_offerings] holds. */
    private var offeringsOf: Pair<String, String>? = null

    val coinsBalance = coinsBalanceHolder.balance

    val activeNudge = nudgeOrchestrator.state

    /** A link's avatar: Pending until the home looks for it among the god's loaded darshans, then Landed or NotFound. */
    val avatarResolution = MutableStateFlow<ApiClient?>(null)

    /** Set once the init's load of the gods (and the selection of the route's god) is done. */
    private val ownLoadDone = MutableStateFlow(false)

    /**
     * The gods load first (the one the route names is selected once they arrive); the saved thali
     * state is restored; coin sync runs on every balance event and is skipped without a syncer.
     */
    init {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                godRepository.refreshGods(deeplinkHandler.deeplinkParams.value ?: emptyMap())
                val gods = godRepository.godsFlow.value
                (gods.firstOrNull { it.id == initialGodId } ?: gods.firstOrNull())?.let { selectGod(it) }
            } finally {
                ownLoadDone.value = true
            }
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Asked first, so the reset decision uses the stored value; a due reset keeps the
            // saved scroll positions from being restored.
            val resetDue = preferencesManager.isMandirResetDue()
            activeInteraction.value = preferencesManager.getGarlandUrl()
            thaliAudioUrl.value = preferencesManager.getImageUrl()
            thaliLit.value = preferencesManager.isThaliLit()
            thaliAnimUrl.value = preferencesManager.getMediaUrl()
            if (!resetDue) godScrollPositions.value = preferencesManager.getGodAvatarPositions()
        }
        viewModelScope.launch(exceptionHandler) {
            coinsBalanceHolder.balanceEventsFlow.collect { coinBalanceSyncer?.syncBalance() }
        }
        // A task whose audio completes is posted with its completion time (the first commit's timedRequest).
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            taskCompletionTracker?.eventFlow?.collect { taskStore?.let { timedRequest(it) } }
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            nudgeOrchestrator.start()
        }
        // Each link's params (null ones skipped): an avatar_id asks the home for that avatar of the link's god_id, or
        // else of the selected god (the decompiled DeeplinkObserver and GodsScreenPresenter.storeCredentials).
        viewModelScope.launch(exceptionHandler) {
            deeplinkHandler.deeplinkParams.collect { params -> params?.get("avatar_id")?.let { requestAvatar(params?.get("god_id"), it) } }
        }
        scheduleSync()
    }

    /** The notification prompt of the nudge chain was answered: the chain goes on (the decompiled MandirSuspendTask kind 4). */
    fun onNotifPermissionResult() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) { nudgeOrchestrator.onNotifPermissionResult() }
    }

    fun selectGod(god: God) {
        // Selecting the god already shown keeps everything as it is.
        if (selectedGodFlow.value?.id == god.id) return
        selectedGodFlow.update { god }
    }

    private var savePositionsJob: Job? = null

    /** Remembers where the pager of [godId] stands, so returning to the god restores it. */
    fun savePosition(godId: String, page: Int) {
        godScrollPositions.update { it + (godId to page) }
        // Persisted half a second after the last change, with the positions as they stand then (the decompiled
        // MandirSuspendTask kind 7); a change within that half second replaces the pending write.
        savePositionsJob?.cancel()
        savePositionsJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            delay(500L)
            preferencesManager.saveGodAvatarPositions(godScrollPositions.value)
        }
    }

    fun resolveUrl(url: String): String {
        // The URL is rewritten only in OFFLINE mode; otherwise it is returned unchanged.
        return if (godRepository.statusFlow.value == ConnectionState2.OFFLINE) resolveOfflineUrl(url) ?: url else url
    }

    /** Lights the diya (thali) once; a second call neither rewrites the flag nor saves it again. */
    fun lightDiya() {
        if (thaliLit.value) return
        thaliLit.update { true }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            preferencesManager.setThaliLit()
        }
    }

    /**
     * Opens the offerings sheet on the category that matches [interactionId] (equal name ignoring
     * case, or either name containing the other; else the first), then fetches the tools of the
     * selected god's avatar for it and picks the category again from them; a failed fetch closes the sheet
     * unless it holds that avatar's tools already.
     */
    fun openOfferingsSheet(interactionId: String, avatarId: String?) {
        _activeCategory.update { matchCategory(_offerings.value.categories, interactionId) }
        _offeringsOpen.update { true }
        val god = selectedGodFlow.value ?: return
        val avatar = avatarId ?: god.code ?: return
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = darshanApi.fetchAvatarTools(god.id, avatar, interactionId)
            if (result is ApiStateSuccess<*>) {
                val data = result.data as ToolsData
                _offerings.value = data
                offeringsOf = god.id to avatar
                _activeCategory.update { matchCategory(data.categories, interactionId) }
            } else if (offeringsOf != god.id to avatar) {
                offeringsOf = null
                _offerings.value = ToolsData()
                _activeCategory.update { null }
                _offeringsOpen.update { false }
            }
        }
    }

    fun dismissPending() {
        _offeringsOpen.update { false }
    }

    /** Drops the selection and loads the gods again. */
    fun reset() {
        selectedGodFlow.update { null }
        _offeringsOpen.update { false }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            godRepository.refreshGods(deeplinkHandler.deeplinkParams.value ?: emptyMap())
            godRepository.godsFlow.value.firstOrNull()?.let { selectGod(it) }
        }
    }

    // The members the first commit's MandirScreen (app/mandir/MandirHomeScreen.kt) reads.

    /**
     * The gods as the home draws them: the list once this view model's own load is done (the shared list may still hold
     * another order, as a link's god comes first, and the home's god pager would stand on a stale index); a failed load
     * is an error (NETWORK when offline).
     */
    val godsState: StateFlow<GodsState> = combine(gods, godsLoading, godRepository.statusFlow, ownLoadDone) { list, loading, status, loaded ->
        when {
            !loaded -> GodsState.Loading
            list.isNotEmpty() -> GodsState.Success(list)
            loading || !loadTried -> GodsState.Loading
            status == ConnectionState2.OFFLINE -> GodsState.Error(ErrorType.NETWORK)
            else -> GodsState.Error(ErrorType.GENERIC)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, GodsState.Loading)

    @Volatile private var loadTried = false

    /** The selected god's darshans (its photo darshan cards), page by page. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val darshans: Flow<PagingData<PhotoDarshanComponent>> = selectedGod.filterNotNull().flatMapLatest { god ->
        darshanRepository.pagingData(god.id, null, 0, null, false, false, null)
    }.cachedIn(viewModelScope)

    val isToolSheetVisible = sheetReady
    val toolSheetState = offerings
    val toolSheetConfig = activeCategory

    private val currentDarshan = MutableStateFlow<PhotoDarshanComponent?>(null)
    val leftTools: StateFlow<List<InteractionComponent>> =
        currentDarshan.map { it?.interactions.orEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val rightTools: StateFlow<List<InteractionComponent>> =
        currentDarshan.map { it?.interactionsRight.orEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /** The thali's picture; the darshan's thali names none, so the home draws its default. */
    val thaliImageUrl = MutableStateFlow<String?>(null)
    val isThaliEnabled: StateFlow<Boolean> =
        currentDarshan.map { it?.thali?.visible == true }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val flowerRiveUrl: StateFlow<String?> = thaliAnimUrl

    val coinCount: StateFlow<Int> = coinsBalance

    /** Each rise of the coin balance (a coin earned). */
    val coinEarnedEvents: Flow<Int> = coinsBalanceHolder.balanceEventsFlow

    val tourState = MutableStateFlow<TourState>(TourState.Hidden)
    val bellsReady = MutableStateFlow(true)
    val showAartiHint = MutableStateFlow(false)
    val bannerText = MutableStateFlow<String?>(null)
    val bannerHighlighted = MutableStateFlow(false)
    val toolIcons = MutableStateFlow<Map<String, String>>(emptyMap())
    val toolBadges = MutableStateFlow<Map<String, String>>(emptyMap())
    val toolLabels = MutableStateFlow<Map<String, String>>(emptyMap())
    val hintTools = MutableStateFlow<List<String>>(emptyList())
    val errorMessage = MutableStateFlow<String?>(null)

    val connectivity: StateFlow<ConnectivityState> = godRepository.statusFlow.map {
        if (it == ConnectionState2.OFFLINE) ConnectivityState.DISCONNECTED else ConnectivityState.CONNECTED
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ConnectivityState.CONNECTED)

    val avatarTarget = MutableStateFlow<AvatarTarget>(AvatarTarget.None)
    val savedAvatarPositions: StateFlow<Map<String, Int>> = godScrollPositions

    fun clearErrorMessage() {
        errorMessage.value = null
    }

    /** Loads the gods when none are held (the init's load may still run: then this one waits on it). */
    fun loadGods() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            if (gods.value.isEmpty()) godRepository.refreshGods(deeplinkHandler.deeplinkParams.value ?: emptyMap())
            loadTried = true
            if (selectedGodFlow.value == null) gods.value.firstOrNull()?.let { selectGod(it) }
        }
    }

    fun retry() = reset()

    /** The god pager came to rest: the god at [settledIndex] is the selected one. */
    fun onGodSettled(selectedId: String?, currentIndex: Int, settledIndex: Int, count: Int) {
        val god = gods.value.getOrNull(settledIndex) ?: return
        if (god.id != selectedId) selectGod(god)
    }

    fun onGodPagerDisposed(selectedId: String?, settledIndex: Int, count: Int) {
        onGodSettled(selectedId, settledIndex, settledIndex, count)
    }

    fun saveAvatarPosition(godId: String, page: Int) = savePosition(godId, page)

    /** Asks for [avatarId] of [godId] (else of the selected god); a blank or all-zero god, a blank avatar or the same pending request is ignored. */
    fun requestAvatar(godId: String?, avatarId: String) {
        val god = godId?.takeIf { it.isNotBlank() } ?: selectedGodFlow.value?.id
        if (god.isNullOrBlank() || god == "00000000-0000-0000-0000-000000000000" || avatarId.isBlank()) return
        val current = avatarResolution.value
        if (current is Pending && current.godId == god && current.avatarId == avatarId) return
        avatarResolution.value = Pending(god, avatarId)
    }

    /**
     * The pending avatar of the shown god, looked for among its loaded darshans (the decompiled AvatarScrollTask's god view
     * model case): found, its page becomes the avatar target the home scrolls to; not found, the pager stays where it is.
     * Nothing is looked for before the darshans load.
     */
    fun resolveAvatar(shownGodId: String?, loaded: List<PhotoDarshanComponent>) {
        val pending = avatarResolution.value as? Pending ?: return
        if (pending.godId != shownGodId || loaded.isEmpty()) return
        val index = loaded.indexOfFirst { it.code == pending.avatarId }
        if (index >= 0) {
            // The found page is also kept as the god's position, so the home reopens the god there.
            savePosition(pending.godId, index)
            avatarTarget.value = AvatarTarget.Pending(pending.godId, index)
            avatarResolution.value = Landed(pending.godId, pending.avatarId, index)
        } else {
            avatarResolution.value = NotFound(pending.godId, pending.avatarId, loaded.size)
        }
    }

    fun onAvatarTargetConsumed() {
        avatarTarget.value = AvatarTarget.None
    }

    fun onDarshanChanged(darshan: PhotoDarshanComponent?) {
        currentDarshan.value = darshan
    }

    fun onTourContext(tour: TourState, darshan: PhotoDarshanComponent?) = Unit

    fun stopAllTools() = dismissPending()

    fun onThaliClick() = lightDiya()

    fun startAarti() = lightDiya()

    fun onBannerClick() {
        bannerHighlighted.value = false
    }

    fun onBellRing() = Unit

    fun onLeftBellEvent(event: String) = Unit

    fun onRightBellEvent(event: String) = Unit

    /** A tool of the darshan: opens the offerings sheet on its category, for the darshan's avatar. */
    fun onToolAction(toolId: String, fromSheet: Boolean, riveUrl: String, flowerEnabled: Boolean) {
        if (!fromSheet) openOfferingsSheet(toolId, currentDarshan.value?.code)
    }

    fun onToolSheetItemSelected(item: mandir.network.response.ToolItem, highlightedToolId: String?, activeAnimations: Map<String, Any>) {
        activeInteraction.value = item.attachment?.url
    }

    /** Marks [tool] claimed in each category of the offerings that lists it; gives its claimed copy. */
    fun claimTool(tool: ToolItem): ToolItem {
        _offerings.update { data -> ToolsData(ArrayList(data.categories.map { c -> ToolCategory.copyWithTools(c, ArrayList(c.tools.map { if (it.id == tool.id) it.withPurchaseStatusRaw(ClaimStatus.CLAIMED.key) else it })) })) }
        return tool.withPurchaseStatusRaw(ClaimStatus.CLAIMED.key)
    }

    fun dismissToolSheet() = dismissPending()

    fun onWelcomeAction(action: String) {
        tourState.value = TourState.Hidden
    }

    fun onTourAction(action: String) {
        tourState.value = TourState.Hidden
    }

    fun onTourFinished() {
        tourState.value = TourState.Hidden
    }
}

/** The category named like [interactionId] (equal ignoring case, or either name containing the other), else the first. */
internal fun matchCategory(categories: List<ToolCategory>, interactionId: String): ToolCategory? =
    categories.firstOrNull {
        it.name.equals(interactionId, ignoreCase = true) ||
            it.name.contains(interactionId, ignoreCase = true) ||
            interactionId.contains(it.name, ignoreCase = true)
    } ?: categories.firstOrNull()
