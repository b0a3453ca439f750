/*
 * Builds the temple home screen in Compose as a stack of layers inside one Box. At the bottom is a
 * looping horizontal pager of gods, and each god page holds a vertical pager of darshans. Above it
 * sit scrims, the thali, Rive overlays, the offering panel, bells, tool columns, the header,
 * sheets, toasts and tour overlays. The view model's flows are collected at the top of
 * MandirScreen, while local remembered state tracks running animations, pager positions, toasts
 * and the offering UI. LaunchedEffects keep the two pagers, the view model's selection and the
 * analytics reports in step. A settled god page selects that god, and a scroll started by code
 * first sets pendingGodId so that its settle is not taken as a user swipe.
 */
package app.mandir

import analytics4.AnalyticsTracker as Analytics
import analytics4.PermissionAnalytics
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.gesture.NotificationPermission
import analytics.WelcomeEvents
import analytics.mandir.MandirAnalytics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.fennevia.common.navigation.Navigator
import common.ConfigStore
import common.ErrorType
import common.LoadState
import app.ui6.CountryCodeResolver as Regions
import common.RemoteConfigRepository
import common.WelcomeTour
import common.musicEnabledScreens
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError
import app.components.RiveResource as RiveAnimation
import app.components.SparkleFit as RiveFit
import events.MandirEvents
import events.TourEvents
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import music.MusicPlayerBar
import music.MusicViewModel
import music.Track
import musicanalytics.MusicEvents
import musicsheet.MusicSheet
import network.ConnectivityState
import onboarding.WelcomeRepository
import org.jetbrains.compose.resources.stringResource
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import preload.rememberAnimationTier
import preload.rememberPreloadedRive
import prompt.Prompt
import promptui.PromptDialog
import sound.SoundPlayer
import app.strings.Res
import app.strings.no_internet_title
import text.AppText
import app.theme.LocalAppTheme
import tools.ToolAnimationRepository
import tour.TourState
import ui.AartiThali
import ui.AnnouncementBanner
import ui.GodHeader
import ui.GodPage
import ui.HintOverlay
import app.mandir2.PromoDetailSheet as OfferingDetailsSheet
import ui.OfferingPanel
import ui.TempleBell
import ui.ToolColumn
import ui.ToolSheet
import ui.TourCompletion
import ui.TourStepOverlay
import viewmodel.AvatarTarget
import viewmodel.GodsState
import mandir.GodViewModel as MandirViewModel
import mandir.network.response.ClaimStatus
import mandir.network.response.UnlockMode

/**
 * Lifetime of each of the three transient messages on this screen: the error toast, the
 * no-internet toast and the music sheet error. Each is hidden again once this delay has passed.
 */
val SHORT_DELAY: Duration = 3.seconds

/**
 * Fills the whole screen behind the pagers and is the solid end of both gradient scrims below.
 */
val BACKGROUND_COLOR = Color(0xFF1A0A00)

/**
 * Built on first access only. It fades from the background colour to transparent going down, and
 * is drawn as a 200dp strip at the top so the header stays readable over the god image.
 */
val PRIMARY_BRUSH: Brush by lazy { Brush.verticalGradient(listOf(BACKGROUND_COLOR, Color.Transparent)) }

/**
 * The mirror of the top scrim. It is drawn as a 300dp strip at the bottom, behind the tool
 * columns.
 */
val SECONDARY_BRUSH: Brush by lazy { Brush.verticalGradient(listOf(Color.Transparent, BACKGROUND_COLOR)) }

/**
 * Header height is this size plus the status bar inset. Pages, animations, the offering panel and
 * the banner are all padded down by that header height.
 */
val BELL_SIZE: Dp = 92.dp

val SPACING_SMALL: Dp = 12.dp

// Lets a single fling move the god pager by at most one page in either direction
val SNAP_DISTANCE: PagerSnapDistance = object : PagerSnapDistance {
    // Example: a fling from virtual page 15003 that suggests 15007 lands on 15004. A suggestion of
    // 15001 lands on 15002, so a fast fling can never skip a god.
    override fun calculateTargetPage(
        startPage: Int,
        suggestedTargetPage: Int,
        velocity: Float,
        pageSize: Int,
        pageSpacing: Int
    ): Int = suggestedTargetPage.coerceIn(startPage - 1, startPage + 1)
}

/**
 * Vertical gap between entries in the right-hand tool column.
 */
val SPACING_LARGE: Dp = 24.dp

/**
 * Height of the strip in which the coin-earn animation plays, under the status bar.
 */
val GOD_IMAGE_HEIGHT: Dp = 160.dp

/**
 * Used when the view model gives no thali image, and also passed to AartiThali as its fallback
 * image.
 */
private const val DEFAULT_THALI_URL =
    "https://cdn.example/loki/items/thali/2023/03/23/1679572637525/img_thali_000.webp"

/**
 * Hosts the whole temple screen. Navigation leaves only through the callbacks. isTabSelected is
 * forwarded to the header, and onTourVisibilityChanged hears every change in tour visibility, plus
 * false when the screen leaves composition.
 */
@Composable
fun MandirScreen(
    viewModel: MandirViewModel = koinViewModel(),
    onGodClick: () -> Unit,
    onNavigate: (String) -> Unit,
    onOpenSearch: (String?) -> Unit,
    onExit: () -> Unit,
    onOpenProfile: () -> Unit,
    isTabSelected: Boolean,
    onTourVisibilityChanged: (Boolean) -> Unit,
    onOpenMusicSheet: (String, String, Boolean) -> Unit,
) {
    // Each view-model flow is collected here, so a new value recomposes the screen. bellsReady and
    // toolIcons are kept as State objects and read through .value where they are passed on.
    val godsState by viewModel.godsState.collectAsState()
    val selectedGod by viewModel.selectedGod.collectAsState()
    val darshans = viewModel.darshans.collectAsLazyPagingItems()
    val isToolSheetVisible by viewModel.isToolSheetVisible.collectAsState()
    val toolSheetConfig by viewModel.toolSheetConfig.collectAsState()
    val leftTools by viewModel.leftTools.collectAsState()
    val rightTools by viewModel.rightTools.collectAsState()
    val toolSheetState by viewModel.toolSheetState.collectAsState()
    val coinCount by viewModel.coinCount.collectAsState()
    val tourState by viewModel.tourState.collectAsState()
    val bellsReady = viewModel.bellsReady.collectAsState()
    val showAartiHint by viewModel.showAartiHint.collectAsState()
    val bannerText by viewModel.bannerText.collectAsState()
    val bannerHighlighted by viewModel.bannerHighlighted.collectAsState()
    val toolIcons = viewModel.toolIcons.collectAsState()
    val toolBadges by viewModel.toolBadges.collectAsState()
    val toolLabels by viewModel.toolLabels.collectAsState()
    val thaliImageUrl by viewModel.thaliImageUrl.collectAsState()
    val isThaliEnabled by viewModel.isThaliEnabled.collectAsState()
    val flowerRiveUrl by viewModel.flowerRiveUrl.collectAsState()
    val hintTools by viewModel.hintTools.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()

    var showErrorToast by remember { mutableStateOf(false) }
    var errorToastMessage by remember { mutableStateOf("") }
    // Keyed on the message, so a new message during the delay cancels the running effect and
    // starts again with the new text. In that case the old run never reaches clearErrorMessage. A
    // null or blank message shows nothing.
    LaunchedEffect(errorMessage) {
        val message = errorMessage
        if (!message.isNullOrBlank()) {
            errorToastMessage = message
            showErrorToast = true
            delay(SHORT_DELAY)
            showErrorToast = false
            viewModel.clearErrorMessage()
        }
    }

    val remoteConfig: RemoteConfigRepository = koinInject()
    val analytics: Analytics = koinInject()
    // Each tracker is rebuilt only when the injected analytics instance changes.
    val mandirEvents = remember(analytics) { MandirEvents(analytics) }
    val mandirAnalytics = remember(analytics) { MandirAnalytics(analytics) }
    val musicEvents = remember(analytics) { MusicEvents(analytics) }
    val tourEvents = remember(analytics) { TourEvents(analytics) }
    val navigator: Navigator = koinInject()
    val toolAnimations: ToolAnimationRepository = koinInject()
    val soundPlayer: SoundPlayer = koinInject()
    val haptics = LocalHapticFeedback.current
    // A monotonic mark, so wall-clock changes cannot distort the load times and dwell time
    // reported from it.
    val screenOpenedAt = remember { TimeSource.Monotonic.markNow() }
    var exitReason by remember { mutableStateOf("app_exit") }
    val bellRingCount = remember { mutableIntStateOf(0) }
    val conchBlowCount = remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) { mandirEvents.trackScreenViewed() }
    DisposableEffect(Unit) {
        // Reports the time spent on screen when it leaves composition, together with whatever
        // exitReason holds at that moment.
        onDispose { mandirEvents.trackScreenExited(screenOpenedAt.elapsedNow(), exitReason) }
    }

    // The nudge chain's notification step: the system popup, counted and reported as it shows (the decompiled
    // NotificationPermissionCoroutine), its answer handed back to the chain (MandirSuspendTask kind 4).
    val activeNudge by viewModel.activeNudge.collectAsState()
    val permissionAnalytics = remember(analytics) { PermissionAnalytics(analytics) }
    val systemPopupCount = remember { mutableStateOf(0) }
    val notificationPrompt = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.onNotifPermissionResult() }
    // Reruns only when the active nudge changes. For a notification nudge, the counting and
    // reporting helper runs to its end before the system request is launched. The result callback
    // calls onNotifPermissionResult whatever the answer was.
    LaunchedEffect(activeNudge) {
        if (activeNudge is NotificationPermission) {
            NotificationPermissionCoroutine(permissionAnalytics, systemPopupCount, 0).invoke(this)
            notificationPrompt.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    val connectivity by viewModel.connectivity.collectAsState()
    var showNoInternet by remember { mutableStateOf(false) }
    // The gods load once, on first composition.
    LaunchedEffect(Unit) { viewModel.loadGods() }
    // Each change to DISCONNECTED shows the no-internet toast for SHORT_DELAY. Reconnecting
    // cancels the effect, so the toast then stays in whatever state it had reached.
    LaunchedEffect(connectivity) {
        if (connectivity == ConnectivityState.DISCONNECTED) {
            showNoInternet = true
            delay(SHORT_DELAY)
            showNoInternet = false
        }
    }

    // Remembered so the mapped flow is not rebuilt on each recomposition. distinctUntilChanged
    // passes on only play and pause flips, not every playback update.
    val musicPlayingFlow = remember { toolAnimations.playback.map { it.isPlaying }.distinctUntilChanged() }
    val isMusicPlaying by musicPlayingFlow.collectAsStateWithLifecycle(false)
    var musicFlowerShown by remember { mutableStateOf(false) }
    LaunchedEffect(isMusicPlaying) {
        // Resetting here lets the music flower overlay play again the next time music starts.
        if (!isMusicPlaying) musicFlowerShown = false
    }

    val config by ConfigStore.config.collectAsState()
    val animationTier = rememberAnimationTier()
    // Each Rive file is preloaded only once the animation tier reaches its threshold. For example,
    // tier 2 loads the bell and tool files, while flower and coin stay null, which hides or holds
    // back whatever needs them.
    val bellFile = rememberPreloadedRive(true, animationTier >= 1)
    val toolsFile by rememberPreloadedRive(true, animationTier >= 2)
    val flowerFile by rememberPreloadedRive(true, animationTier >= 3)
    val coinFile by rememberPreloadedRive(false, animationTier >= 4)
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    var activeAnimations by remember { mutableStateOf(emptyMap<String, app.navigation2.MediaComponent>()) }
    var activeToolIds by remember { mutableStateOf(emptySet<String>()) }
    // Maps an active "tool_" animation key to its item type, which is read to decide whether a tap
    // dismisses the animation.
    var toolKeyMap by remember { mutableStateOf(emptyMap<String, String>()) }
    LaunchedEffect(activeToolIds) {
        // Pruned each time the active set changes, so no type outlives its tool.
        toolKeyMap = toolKeyMap.filterKeys { it in activeToolIds }
    }
    val glowPulse = remember { mutableIntStateOf(0) }
    var toolGlowBytes by remember { mutableStateOf<ByteArray?>(null) }
    var highlightedToolId by remember { mutableStateOf<String?>(null) }
    var toolTimestamps by remember { mutableStateOf(emptyMap<String, Long>()) }
    var flowerGlowStartedAt by remember { mutableStateOf<TimeSource.Monotonic.ValueTimeMark?>(null) }
    var isAartiPlaying by remember { mutableStateOf(false) }
    var aartiFlowerShown by remember { mutableStateOf(false) }
    LaunchedEffect(isAartiPlaying) {
        if (!isAartiPlaying) aartiFlowerShown = false
    }

    // Removes a finished animation; tool animations also drop their bookkeeping
    fun removeActiveAnimation(key: String) {
        activeAnimations = activeAnimations - key
        if (key.startsWith("tool_")) {
            activeToolIds = activeToolIds - key
            toolKeyMap = toolKeyMap - key
            toolTimestamps = toolTimestamps - key
        }
    }

    // Starts a new glow session only on an off-to-on change. While the flower id is already
    // active, the earlier mark is kept.
    fun startFlowerGlowSession() {
        if (MandirItem.FLOWER.id !in activeToolIds) {
            flowerGlowStartedAt = TimeSource.Monotonic.markNow()
            Logger.d("MandirGlow", "flower_glow_session_started | fresh off->on transition")
        }
    }

    val isFlowerEnabled = config.p
    // A null thali URL from the view model falls back to the default, so AartiThali always gets a
    // URL.
    val thaliUrl = thaliImageUrl ?: DEFAULT_THALI_URL
    // The view model's flower URL wins, and this fallback is passed into every onToolAction call.
    val riveUrl = flowerRiveUrl ?: "https://cdn.example/yoda/1780928129516.riv"
    var showMusicSheet by remember { mutableStateOf(false) }
    var musicSheetUrl by remember { mutableStateOf<String?>(null) }
    var prompt by remember { mutableStateOf<Prompt?>(null) }
    var musicSheetError by remember { mutableStateOf<String?>(null) }
    // Filled by the tool columns and the header as they lay out, and keyed by tool key. The tour
    // step overlay looks up its step id here to find the area it points at.
    var toolBounds by remember { mutableStateOf(emptyMap<String, Rect>()) }
    val onToolPositioned: (String, Rect) -> Unit = { toolKey, bounds -> toolBounds = toolBounds + (toolKey to bounds) }

    LaunchedEffect(activeAnimations) {
        // The glow check runs before the pruning, so it still sees the active set as it was before
        // this change. Pruning then drops every tool id that has no running animation.
        if (MandirItem.FLOWER.id in activeAnimations.keys) startFlowerGlowSession()
        activeToolIds = activeToolIds.filter { it in activeAnimations.keys }.toSet()
    }
    LaunchedEffect(toolsFile) {
        // Once the tools file has loaded, the first active tool is highlighted if none is. With no
        // active tools this leaves the highlight null.
        if (toolsFile != null && highlightedToolId == null) highlightedToolId = activeToolIds.firstOrNull()
    }
    // The collection never ends on its own. It runs until aarti stops or the flower file changes.
    // Falling below STARTED stops aarti, which restarts this effect so that it skips.
    LaunchedEffect(isAartiPlaying, flowerFile) {
        if (isAartiPlaying && flowerFile != null) {
            lifecycleOwner.lifecycle.currentStateFlow.collect { state ->
                if (state < Lifecycle.State.STARTED) isAartiPlaying = false
            }
        }
    }
    // A new error restarts the effect, so each error gets a full SHORT_DELAY.
    LaunchedEffect(musicSheetError) {
        if (musicSheetError != null) {
            delay(SHORT_DELAY)
            musicSheetError = null
        }
    }
    LaunchedEffect(Unit) { toolGlowBytes = toolAnimations.loadGlowAnimation() }

    // Only a Success state yields gods. Loading and Error states give an empty list, and then the
    // god pager draws nothing.
    val gods = remember(godsState) { (godsState as? GodsState.Success)?.gods ?: emptyList() }
    val avatarTarget by viewModel.avatarTarget.collectAsState()
    val savedAvatarPositions by viewModel.savedAvatarPositions.collectAsState()
    var avatarPositions by remember { mutableStateOf(savedAvatarPositions) }
    // A local copy of the saved positions. It is updated at once on each darshan page change and
    // replaced whenever the view model's saved map changes.
    LaunchedEffect(savedAvatarPositions) { avatarPositions = savedAvatarPositions }
    // Saveable, so the last god index survives recreation. It becomes the start index when no god
    // is selected.
    val lastGodIndex = rememberSaveable { mutableIntStateOf(0) }

    val selectedGodId = selectedGod?.id
    val avatarTargetMatches = selectedGodId != null &&
        (avatarTarget as? AvatarTarget.Pending)?.godId == selectedGodId
    // Example: saved positions {godA=3} with godA selected and no pending link gives page 3. With
    // a pending link target for godA it gives page 0, and the target effect scrolls later.
    val initialAvatarPage = if (!avatarTargetMatches) {
        selectedGodId?.let { avatarPositions[it] } ?: 0
    } else {
        0
    }
    val darshanCount = darshans.itemCount
    val savedMap = avatarPositions.entries.joinToString(transform = { "${shortId(it.key)}=${it.value}" })
    Logger.d(
        "AvatarPosition",
        "Composing pager | godId=${selectedGodId?.take(6)} | initialPage=$initialAvatarPage" +
            " | avatarTarget=$avatarTargetMatches | darshanCount=$darshanCount | savedMap=$savedMap"
    )
    // The pager state is keyed by god, so each god gets a fresh state that starts on its own page.
    // The page count is read lazily from the paging items as they load.
    val avatarPagerState = key(selectedGodId) {
        rememberPagerState(initialAvatarPage) { darshans.itemCount }
    }

    // The god pager loops by repeating the list many times and starting in the middle
    val repeatFactor = if (gods.size > 1) 10000 else 1
    // Example: 3 gods give 30000 virtual pages with half at 15000, and 15000 % 3 is 0, so page
    // 15000 shows god 0. One god or none gives a single page with offset 0, and swiping is then
    // disabled.
    val virtualPageCount = gods.size.coerceAtLeast(1) * repeatFactor
    val halfPageCount = virtualPageCount / 2
    val startOffset = halfPageCount - halfPageCount % gods.size.coerceAtLeast(1)
    // Example: with 3 gods and the second one selected, this gives 1 + 15000 = 15001, and 15001 %
    // 3 = 1. A selected id missing from the list falls back to index 0. The pager uses this value
    // only when it is first created, so later selection changes go through the scroll effect
    // below.
    val initialGodPage = remember(gods.size, selectedGodId) {
        val baseIndex = if (gods.isNotEmpty() && selectedGodId != null) {
            gods.indexOfFirst { it.id == selectedGodId }.coerceAtLeast(0)
        } else {
            lastGodIndex.intValue
        }
        baseIndex + startOffset
    }
    val godPagerState = rememberPagerState(initialGodPage) { virtualPageCount }
    // The current index follows the page under the finger during a drag. The settled index changes
    // only once scrolling stops.
    val currentGodIndex = if (gods.isNotEmpty()) godPagerState.currentPage % gods.size else 0
    val settledGodIndex = if (gods.isNotEmpty()) godPagerState.settledPage % gods.size else 0

    var isUserSwiping by remember { mutableStateOf(false) }
    var pendingGodId by remember { mutableStateOf<String?>(null) }
    // These updated states let the long-running collectors below read the newest values without
    // being restarted.
    val latestGods by rememberUpdatedState(gods)
    val latestSelectedGod by rememberUpdatedState(selectedGod)
    val latestSwiping by rememberUpdatedState(isUserSwiping)
    // Maps each settled virtual page to a god and selects it only when it differs from the
    // selection, no scroll by code is pending and no swipe is in progress. pendingGodId is cleared
    // on every settle, so exactly one settle is skipped after a scroll by code.
    LaunchedEffect(godPagerState, gods.size) {
        snapshotFlow { godPagerState.settledPage }.collect { page ->
            val currentGods = latestGods
            if (currentGods.isEmpty()) return@collect
            val god = currentGods[page % currentGods.size]
            if (god.id != latestSelectedGod?.id && pendingGodId == null && !latestSwiping) {
                viewModel.selectGod(god)
                mandirEvents.trackGodSwiped(god, bellRingCount.intValue, conchBlowCount.intValue)
            }
            pendingGodId = null
        }
    }
    // Brings the pager to a selection made elsewhere, such as a header tab. It stays in the
    // current block of repeats: with 3 gods, current page 15004 and target index 2, it scrolls to
    // 15004 - 1 + 2 = 15005. pendingGodId is set first so that the settle does not select again.
    LaunchedEffect(gods.size, selectedGodId) {
        if (selectedGodId == null || gods.isEmpty() || isUserSwiping) return@LaunchedEffect
        val index = gods.indexOfFirst { it.id == selectedGodId }
        val current = godPagerState.currentPage
        if (index >= 0 && current % gods.size != index) {
            pendingGodId = selectedGodId
            godPagerState.scrollToPage(current - current % gods.size + index)
        }
    }
    LaunchedEffect(currentGodIndex) { lastGodIndex.intValue = currentGodIndex }

    val latestSelectedId by rememberUpdatedState(selectedGod?.id)
    val latestCurrentIndex by rememberUpdatedState(currentGodIndex)
    val latestSettledIndex by rememberUpdatedState(settledGodIndex)
    val latestSwipingState by rememberUpdatedState(isUserSwiping)
    // Each time scrolling stops outside a swipe, the view model gets the selected id, both indices
    // and the god count.
    LaunchedEffect(Unit) {
        snapshotFlow { godPagerState.isScrollInProgress }.collect { scrolling ->
            if (!scrolling && !latestSwipingState) {
                viewModel.onGodSettled(latestSelectedId, latestCurrentIndex, latestSettledIndex, latestGods.size)
            }
        }
    }
    DisposableEffect(Unit) {
        // The updated states make the dispose report the final values rather than those from the
        // first composition.
        onDispose { viewModel.onGodPagerDisposed(latestSelectedId, latestSettledIndex, latestGods.size) }
    }

    val toolTapCount = remember { mutableIntStateOf(0) }
    // Null while the current page is beyond the loaded items or its item is not yet loaded. It is
    // remembered per pager state, so a new god's pager gets a fresh derivation.
    val currentDarshan by remember(avatarPagerState) {
        derivedStateOf { darshans.itemSnapshotList.getOrNull(avatarPagerState.currentPage) }
    }
    // The selected god's impression once its darshan shows: its place in the list (0 if missing), the darshan's page,
    // and "name,id,darshan url,type" (the all-zero god as "NA" and "custom", a blank name as "Default").
    LaunchedEffect(selectedGod?.id, currentDarshan?.id) {
        // Waits until both a god and its darshan are present. It then reports again on each change
        // of god id or darshan id.
        val god = selectedGod ?: return@LaunchedEffect
        val darshan = currentDarshan ?: return@LaunchedEffect
        val isDefault = god.id == "00000000-0000-0000-0000-000000000000"
        val name = if (isDefault) "NA" else god.name.ifBlank { "Default" }
        val type = if (isDefault) "custom" else god.godType ?: "god"
        mandirAnalytics.trackGodImpression(
            name, god.id, gods.indexOfFirst { it.id == god.id }.coerceAtLeast(0), avatarPagerState.currentPage,
            "$name,${god.id},${darshan.darshanMedia.url},$type", name, god.id,
        )
    }
    // The placeholder shows when the selected god is flagged as one, or when the god at the
    // settled index has the fixed id also used above. With no gods loaded, only the selected god's
    // flag counts. A placeholder hides the scrims, thali, banner and tools.
    val isPlaceholderGod by remember { derivedStateOf { selectedGod?.isPlaceholder == true } }
    val isPlaceholderAtSettled = if (gods.isNotEmpty()) {
        gods.getOrNull(settledGodIndex)?.id == "00000000-0000-0000-0000-000000000000"
    } else {
        isPlaceholderGod
    }
    val showPlaceholder = isPlaceholderGod || isPlaceholderAtSettled

    // Saveable. It holds the last route opened, is passed to search and is cleared when the
    // animation repository reports that navigation has finished.
    var pendingNavigation by rememberSaveable { mutableStateOf<String?>(null) }
    // Animations are stopped before navigating, so none keep playing under the next screen.
    val onToolOpen: (String) -> Unit = { route ->
        toolAnimations.stopAll()
        pendingNavigation = route
        onNavigate(route)
    }
    // Narrower than 360dp counts as compact. On a compact device the header's search button opens
    // search instead of opening a route.
    val isCompactDevice = androidx.compose.ui.platform.LocalConfiguration.current.screenWidthDp < 360
    val onSearchOpen: () -> Unit = {
        toolAnimations.stopAll()
        onOpenSearch(pendingNavigation)
    }

    LaunchedEffect(Unit) {
        // Each route the navigator emits stops the sound player and then opens the route like a
        // tool route.
        navigator.results.collect { route ->
            soundPlayer.stop()
            onToolOpen(route)
        }
    }
    LaunchedEffect(isPlaceholderGod) {
        if (isPlaceholderGod) mandirEvents.trackPlaceholderShown(activeToolIds)
    }
    // Switching god clears the running animations, the aarti, the highlight and the tap count, so
    // nothing from the previous god carries over.
    LaunchedEffect(selectedGod?.id) {
        activeAnimations = emptyMap()
        activeToolIds = emptySet()
        toolTimestamps = emptyMap()
        isAartiPlaying = false
        highlightedToolId = null
        toolTapCount.intValue = 0
    }

    val darshanTapCount = remember { mutableIntStateOf(0) }
    val savedAvatarPage = remember(selectedGodId) {
        selectedGodId?.let { avatarPositions[it] } ?: 0
    }
    // Restoring is already treated as done when the saved page is 0, or when a link target will
    // take over the scroll.
    var avatarRestored by remember(selectedGodId) {
        mutableStateOf(savedAvatarPage == 0 || avatarTargetMatches)
    }
    var lastReportedDarshan by remember(selectedGodId) { mutableStateOf<String?>(null) }
    val darshanSwipes = remember { mutableIntStateOf(0) }
    // The page the code last scrolled to, so that its page change is not counted as a swipe. A
    // value of -1 means none.
    var codeScrollPage by remember { mutableIntStateOf(-1) }
    // Every page the pager emits is saved, including the first one. The first emission equals
    // lastPage and is never counted as a swipe.
    LaunchedEffect(avatarPagerState, selectedGodId) {
        var lastPage = avatarPagerState.currentPage
        snapshotFlow { avatarPagerState.currentPage }.collect { page ->
            val godId = selectedGodId ?: return@collect
            avatarPositions = avatarPositions + (godId to page)
            viewModel.saveAvatarPosition(godId, page)
            darshanTapCount.intValue = 0
            // A darshan swipe (not a scroll to the saved or a link's page) is counted and reported with its direction and how
            // far through the loaded darshans it lands (the decompiled AvatarPositionCollector).
            if (page != lastPage && page != codeScrollPage && avatarTarget !is AvatarTarget.Pending) {
                // Example: landing on page 4 with 20 darshans loaded reports (5 * 100 / 20) =
                // "25". Moving to a higher page is "down". The coerce avoids dividing by zero when
                // nothing has loaded.
                darshanSwipes.intValue += 1
                mandirAnalytics.trackPageSwipe(
                    selectedGod?.name.orEmpty(), selectedGod?.id.orEmpty(), latestCurrentIndex, if (page > lastPage) "down" else "up",
                    darshanSwipes.intValue, ((page + 1) * 100 / darshans.itemCount.coerceAtLeast(1)).toString(),
                    selectedGod?.name?.takeIf { it.isNotBlank() } ?: "Default", selectedGod?.id ?: "default", activeToolIds,
                )
            }
            // Cleared after every emission, so only the first page change after a scroll by code
            // is excused.
            codeScrollPage = -1
            lastPage = page
        }
    }
    LaunchedEffect(selectedGod?.id, darshans.itemCount) {
        // Waits until enough darshans have loaded: a saved page of 7 needs at least 8 items.
        // codeScrollPage is set before scrolling so the collector does not count a swipe, and
        // avatarRestored stops the restore from running again for this god.
        if (!avatarRestored && darshans.itemCount > savedAvatarPage) {
            codeScrollPage = savedAvatarPage
            avatarPagerState.scrollToPage(savedAvatarPage)
            avatarRestored = true
        }
    }
    LaunchedEffect(avatarPagerState, selectedGodId, avatarTarget, darshans.itemCount) {
        val target = avatarTarget as? AvatarTarget.Pending ?: return@LaunchedEffect
        // Scrolls only for this god and only once the target page has loaded. The target is then
        // consumed so it does not scroll again.
        if (target.godId == selectedGodId && target.page < darshans.itemCount) {
            codeScrollPage = target.page
            avatarPagerState.scrollToPage(target.page)
            lastReportedDarshan = null
            viewModel.onAvatarTargetConsumed()
        }
    }
    // A link's avatar is looked for once the shown god's darshans load (the decompiled AvatarScrollTask).
    val avatarRequest by viewModel.avatarResolution.collectAsState()
    LaunchedEffect(avatarRequest, selectedGodId, darshans.itemCount) { viewModel.resolveAvatar(selectedGodId, darshans.itemSnapshotList.items) }
    // The view model hears of every darshan change, including a change to null.
    LaunchedEffect(currentDarshan?.id) { viewModel.onDarshanChanged(currentDarshan) }
    LaunchedEffect(selectedGod?.id, currentDarshan?.id) {
        currentDarshan?.let { mandirEvents.trackDarshanViewed(it, selectedGod, avatarPagerState.currentPage, gods.size) }
    }
    LaunchedEffect(godsState) {
        if (godsState is GodsState.Success) mandirEvents.trackGodsLoaded(screenOpenedAt.elapsedNow())
    }
    val latestDarshan by rememberUpdatedState(currentDarshan)
    // latestDarshan is read without being a key, so a darshan change alone does not report the
    // gods as shown again.
    LaunchedEffect(godsState, isCompactDevice) {
        if (godsState is GodsState.Success) {
            mandirEvents.trackGodsShown(selectedGod, latestDarshan, isCompactDevice, activeToolIds)
        }
    }

    // Starts at the first balance seen, so the starting balance is never reported as earned.
    val displayedCoins = remember { mutableIntStateOf(coinCount) }
    var showCoinAnimation by remember { mutableStateOf(false) }
    var coinAnimationBytes by remember { mutableStateOf<ByteArray?>(null) }
    LaunchedEffect(Unit) { coinAnimationBytes = toolAnimations.loadCoinAnimation() }
    LaunchedEffect(coinCount) {
        if (coinCount > displayedCoins.intValue) {
            mandirEvents.trackCoinsEarned(coinCount - displayedCoins.intValue, activeToolIds)
        }
        // Each change is reported as Earn (a rise) or Burn (a fall), with the old and new balance.
        if (coinCount != displayedCoins.intValue && displayedCoins.intValue >= 0) {
            mandirAnalytics.trackCoinsInteraction(
                if (coinCount > displayedCoins.intValue) "Earn" else "Burn",
                displayedCoins.intValue.toString(), coinCount.toString(), activeToolIds,
            )
        }
        displayedCoins.intValue = coinCount
    }
    LaunchedEffect(Unit) {
        // Each earn event shows the coin animation. It is hidden again by the animation's own
        // callbacks.
        viewModel.coinEarnedEvents.collect { showCoinAnimation = true }
    }

    val hasOffering = currentDarshan?.promotionalAvatarDetails != null
    // The promotional avatar's reports (the decompiled ScreenTrackingAction, VolumeStateAction, CtaClickHandler2): the
    // god's name and "name,id,offering title", with the god count (impression) or the god's position and what was clicked.
    fun promoLabel(offering: app.mandir2.PromotionalAvatarDetails) = "${selectedGod?.name.orEmpty()},${selectedGod?.id.orEmpty()},${offering.title}"
    // Reports the god index at the moment of the click, which can differ from the settled index
    // during a swipe.
    val trackPromoClick: (app.mandir2.PromotionalAvatarDetails, String) -> Unit = { offering, clickType ->
        mandirAnalytics.trackPromotionalAvatarClick(selectedGod?.name.orEmpty(), promoLabel(offering), currentGodIndex.toString(), clickType, activeToolIds)
    }
    // A CTA click also keeps a puja link as the recent transaction source.
    val onPromoCta: (app.mandir2.PromotionalAvatarDetails) -> Unit = { offering ->
        trackPromoClick(offering, "CTA")
        if (app.ui6.PoojaHistoryUtils.isPoojaUrl(offering.cta?.deeplink)) {
            app.ui6.PoojaHistoryUtils.addRecentItem(app.ui6.TransactionSource(1, "mandir", "mandir", "promotional_avatar"))
        }
    }
    var offeringExpanded by remember { mutableStateOf(false) }
    var offeringSelected by remember { mutableStateOf(false) }
    var showOfferingDetails by remember { mutableStateOf(false) }
    var offeringConfirmed by remember { mutableStateOf(false) }
    // Each darshan starts with the offering collapsed, unselected and with its details closed.
    // offeringConfirmed is reset only when an offering appears.
    LaunchedEffect(currentDarshan?.id) {
        offeringExpanded = false
        offeringSelected = false
        showOfferingDetails = false
    }
    LaunchedEffect(tourState, currentDarshan) { viewModel.onTourContext(tourState, currentDarshan) }
    LaunchedEffect(hasOffering) {
        if (hasOffering) mandirEvents.trackOfferingShown(currentDarshan, selectedGod, currentGodIndex, activeToolIds)
        // This is a no-op when the darshan has no promotional details, so the impression is
        // reported only when an offering appears.
        currentDarshan?.promotionalAvatarDetails?.let {
            mandirAnalytics.trackPromotionalAvatarImpression(
                selectedGod?.name.orEmpty(), selectedGod?.id.orEmpty(), promoLabel(it), gods.size.toString(), activeToolIds,
            )
        }
    }
    LaunchedEffect(hasOffering) {
        // When an offering appears, every tool animation and the aarti stop, so nothing plays over
        // the promotion.
        if (hasOffering) {
            toolAnimations.stopAll()
            activeAnimations = emptyMap()
            activeToolIds = emptySet()
            toolTimestamps = emptyMap()
            highlightedToolId = null
            isAartiPlaying = false
            offeringConfirmed = false
        }
    }

    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    LaunchedEffect(Unit) {
        // Each navigation-finished signal clears the stored route.
        toolAnimations.navigationFinished.collect { pendingNavigation = null }
    }
    // Clears the local animation state and also tells the view model to stop its tools, so the
    // screen and the view model agree.
    val dismissOverlays: () -> Unit = {
        activeAnimations = emptyMap()
        activeToolIds = emptySet()
        toolTimestamps = emptyMap()
        isAartiPlaying = false
        highlightedToolId = null
        viewModel.stopAllTools()
    }
    val windowInfo = LocalWindowInfo.current
    // Losing window focus closes all overlays, the music sheet and the offering details.
    LaunchedEffect(windowInfo.isWindowFocused) {
        if (!windowInfo.isWindowFocused) {
            dismissOverlays()
            showMusicSheet = false
            showOfferingDetails = false
        }
    }
    val onExitRequest: () -> Unit = {
        dismissOverlays()
        onExit()
    }
    // The extra keys only force this check to run again. Below RESUMED the offering is collapsed.
    LaunchedEffect(avatarPagerState.currentPage, currentDarshan?.id, offeringExpanded, lifecycleState, coinFile) {
        if (lifecycleState < Lifecycle.State.RESUMED) offeringExpanded = false
    }
    LaunchedEffect(offeringExpanded, coinFile) {
        // The offering cannot stay expanded while the coin file is not loaded.
        if (offeringExpanded && coinFile == null) offeringExpanded = false
    }

    val density = LocalDensity.current
    val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(density).toDp() }.coerceAtLeast(0.dp)
    // Example: a 24dp status bar gives a header height of 92 + 24 = 116dp.
    val headerHeight = BELL_SIZE + statusBarHeight
    Box(modifier = Modifier.fillMaxSize().testTag("mandir_home_screen").background(BACKGROUND_COLOR)) {
        // One neighbouring page on each side stays composed. The key joins the god id with the
        // virtual page, so the same god shown in different repeats gets distinct keys. Swiping
        // needs at least two gods.
        HorizontalPager(
            state = godPagerState,
            modifier = Modifier.fillMaxSize().testTag("mandir_home_god_pager"),
            beyondViewportPageCount = 1,
            flingBehavior = PagerDefaults.flingBehavior(godPagerState, pagerSnapDistance = SNAP_DISTANCE),
            userScrollEnabled = gods.size > 1,
            key = { page -> if (gods.isEmpty()) page else "${gods[page % gods.size].id}_$page" }
        ) { page ->
            if (gods.isNotEmpty()) {
                val god = gods[page % gods.size]
                // Every god page shares the one darshan pager state and the paging items of the
                // selected god.
                GodPage(
                    god = god,
                    topPadding = headerHeight,
                    darshans = darshans,
                    avatarPagerState = avatarPagerState,
                    isSelected = god.id == selectedGod?.id,
                    avatarPositions = avatarPositions,
                    onClick = {
                        mandirEvents.trackGodClicked(god, activeToolIds)
                        onGodClick()
                    }
                )
            }
        }

        if (!showPlaceholder && !hasOffering) {
            Box(Modifier.fillMaxWidth().height(200.dp).align(Alignment.TopCenter).background(PRIMARY_BRUSH))
            Box(Modifier.fillMaxWidth().height(300.dp).align(Alignment.BottomCenter).background(SECONDARY_BRUSH))
        }

        val musicViewModel: MusicViewModel = koinViewModel()
        val musicEnabled = musicEnabledScreens(config).contains("mandir")
        // Music is offered only when "mandir" is among the enabled screens. onDispose runs before
        // each rerun and when the screen leaves, so visibility is reset to false whenever the flag
        // changes.
        DisposableEffect(musicEnabled) {
            musicViewModel.setVisible(musicEnabled)
            onDispose { musicViewModel.setVisible(false) }
        }
        val musicState by musicViewModel.state.collectAsStateWithLifecycle()
        // A track is present only in a Success state whose data is a Track. It is dropped entirely
        // when music is not enabled here.
        val nowPlaying = (musicState as? LoadState.Success<*>)?.data as? Track
        val track = if (musicEnabled) nowPlaying else null
        val playerBarHeightPx = remember { mutableIntStateOf(0) }
        // Lifts the tools and the thali above the player bar. Example: a 180px bar at density 3
        // gives 60dp + 16dp = 76dp. With no track the inset is 0.
        val playerBarInset = if (track != null) {
            with(LocalDensity.current) { playerBarHeightPx.intValue.toDp() } + 16.dp
        } else {
            0.dp
        }
        if (track != null) {
            // Updated by the bar's last callback and read by each analytics call on the bar.
            var playerProgress by remember { mutableStateOf(0) }
            Box(
                modifier = Modifier.fillMaxSize().padding(bottom = 20.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                MusicPlayerBar(
                    track,
                    Modifier.fillMaxWidth().padding(horizontal = 10.dp)
                        .onSizeChanged { playerBarHeightPx.intValue = it.height },
                    { action, position ->
                        musicEvents.trackPlayerAction(track, action, playerProgress, remoteConfig)
                        musicViewModel.onAction(action, position)
                    },
                    { position -> musicEvents.trackSeek(position, playerProgress, remoteConfig) },
                    { action, position -> musicEvents.trackProgress(action, position, playerProgress) },
                    "Mandir",
                    { progress -> playerProgress = progress }
                )
            }
        }

        val aartiActive = MandirItem.AARTI.id in activeToolIds
        // The thali is hidden during an active aarti unless the flower is enabled. The key
        // recreates it for each god.
        if (!hasOffering && !showPlaceholder && currentDarshan != null && (!aartiActive || isFlowerEnabled)) {
            key(selectedGod?.id) {
                AartiThali(
                    thaliUrl,
                    isThaliEnabled,
                    aartiActive && isFlowerEnabled,
                    false,
                    DEFAULT_THALI_URL,
                    playerBarInset,
                    { viewModel.onThaliClick() },
                    {
                        // This start callback gives a long-press buzz, marks the aarti as playing,
                        // reports it and asks the view model to start the aarti.
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        isAartiPlaying = true
                        mandirEvents.trackAartiStarted(currentDarshan, activeToolIds, isThaliEnabled)
                        viewModel.startAarti()
                    },
                    {
                        isAartiPlaying = false
                        mandirEvents.trackAartiStopped(activeToolIds, isThaliEnabled)
                    }
                )
            }
        }

        for ((animationKey, animation) in activeAnimations) {
            // Each animation is keyed by its map key, so it keeps its own playback state as other
            // entries come and go. Only non-aarti animations are removed by the first callback.
            // The tap callback exists only for the flower and instrument types, and the last
            // callback removes any animation.
            key("rive_$animationKey") {
                val isAarti = animationKey == MandirItem.AARTI.id
                val isTool = animationKey.startsWith("tool_")
                val itemType = if (isTool) toolKeyMap[animationKey] else animationKey
                val dismissOnTap = itemType == "flower" || itemType == "instrument"
                RiveAnimation(
                    Modifier.fillMaxSize().padding(top = headerHeight).testTag("mandir_screen_animation"),
                    animation.url,
                    RiveFit.COVER,
                    if (isAarti) true else null,
                    null,
                    null,
                    true,
                    null,
                    null,
                    { if (!isAarti) removeActiveAnimation(animationKey) },
                    if (dismissOnTap) {
                        { removeActiveAnimation(animationKey) }
                    } else {
                        null
                    },
                    { removeActiveAnimation(animationKey) }
                )
            }
        }

        // Plays once per playback: either callback marks it shown, and it shows again only after
        // the music stops. A blank URL hides it.
        if (isMusicPlaying && !musicFlowerShown && !config.flowerRiveUrl.isBlank()) {
            key("music_flower_rive") {
                RiveAnimation(
                    Modifier.fillMaxSize().padding(top = headerHeight).testTag("mandir_screen_animation_2"),
                    config.flowerRiveUrl,
                    RiveFit.COVER,
                    true,
                    null,
                    null,
                    true,
                    null,
                    null,
                    { musicFlowerShown = true },
                    null,
                    { musicFlowerShown = true }
                )
            }
        }

        // Needs the music to be off, while the music flower needs it on, so the two flower
        // overlays never show together.
        if (isAartiPlaying && isFlowerEnabled && !isMusicPlaying && !aartiFlowerShown &&
            !config.flowerRiveUrl.isBlank()
        ) {
            key("aarti_flower_rive") {
                RiveAnimation(
                    Modifier.fillMaxSize().padding(top = headerHeight).testTag("mandir_screen_animation_3"),
                    config.flowerRiveUrl,
                    RiveFit.COVER,
                    true,
                    null,
                    null,
                    true,
                    null,
                    null,
                    { aartiFlowerShown = true },
                    null,
                    { aartiFlowerShown = true }
                )
            }
        }

        if (hasOffering) {
            val offering = currentDarshan?.promotionalAvatarDetails
            if (offering != null) {
                // The panel gets three callbacks: the toggle flips expansion, the selection
                // records the option and reports, and read-more opens the details sheet.
                OfferingPanel(
                    offering,
                    offeringExpanded,
                    {
                        offeringExpanded = !offeringExpanded
                        mandirEvents.trackOfferingToggled(offering, currentGodIndex, selectedGod, activeToolIds)
                    },
                    { option ->
                        offeringSelected = true
                        onPromoCta(offering)
                        mandirEvents.trackOfferingSelected(offering, currentGodIndex, selectedGod, currentDarshan)
                        remoteConfig.recordOffering(option)
                        // Queued analytics are flushed right after an offering is selected.
                        analytics.flush()
                    },
                    {
                        trackPromoClick(offering, "Readmore")
                        showOfferingDetails = true
                        mandirEvents.trackOfferingDetailsOpened(offering, currentGodIndex, selectedGod)
                    },
                    Modifier.padding(top = headerHeight)
                )
            }
        }

        if (!hasOffering && !showPlaceholder) {
            val text = bannerText
            if (text != null) {
                AnnouncementBanner(
                    text,
                    bannerHighlighted,
                    { viewModel.onBannerClick() },
                    Modifier.align(Alignment.TopCenter).padding(top = headerHeight)
                )
            }
        }

        // Both bells are live only when the view model marks them ready and the bell file has
        // loaded. Only the left bell has a ring callback.
        TempleBell(
            Modifier.align(Alignment.TopStart).testTag("mandir_home_bell_left")
                .padding(start = 29.dp, top = headerHeight + 24.dp),
            false,
            false,
            bellsReady.value && bellFile.value != null,
            isAartiPlaying,
            bellFile.value,
            { viewModel.onBellRing() },
            { event -> viewModel.onLeftBellEvent(event) }
        )
        TempleBell(
            Modifier.align(Alignment.TopEnd).testTag("mandir_home_bell_right")
                .padding(top = headerHeight + 24.dp, end = 29.dp),
            true,
            true,
            bellsReady.value && bellFile.value != null,
            isAartiPlaying,
            bellFile.value,
            null,
            { event -> viewModel.onRightBellEvent(event) }
        )

        if (!hasOffering) {
            // The haptic, the highlight and the report happen at once, and the navigator is told
            // before the coroutine plays the animation and calls the view model.
            val onToolAction: (String, Boolean) -> Unit = { toolId, fromSheet ->
                haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                highlightedToolId = toolId
                if (toolId == MandirItem.AARTI.id) isAartiPlaying = true
                mandirEvents.trackToolClicked(toolId, fromSheet, selectedGod, currentDarshan, isMusicPlaying)
                scope.launch {
                    toolAnimations.play(toolId)
                    viewModel.onToolAction(toolId, fromSheet, riveUrl, isFlowerEnabled)
                }
                navigator.onToolUsed(toolId)
            }
            // Both columns report taps as fromSheet false. They are shown when either side has
            // tools and no placeholder is up.
            if (!showPlaceholder && (leftTools.isNotEmpty() || rightTools.isNotEmpty())) {
                Column(
                    modifier = Modifier.align(Alignment.BottomStart)
                        .padding(start = 16.dp, bottom = 12.dp + playerBarInset)
                ) {
                    ToolColumn(
                        leftTools,
                        null,
                        activeToolIds,
                        highlightedToolId,
                        isMusicPlaying,
                        toolIcons.value,
                        toolGlowBytes,
                        { toolId -> onToolAction(toolId, false) },
                        onToolPositioned
                    )
                }
                Box(
                    modifier = Modifier.fillMaxSize().padding(end = 16.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    Column(
                        modifier = Modifier.padding(bottom = 12.dp + playerBarInset),
                        verticalArrangement = Arrangement.spacedBy(SPACING_LARGE),
                        horizontalAlignment = Alignment.End
                    ) {
                        ToolColumn(
                            rightTools,
                            null,
                            activeToolIds,
                            highlightedToolId,
                            isMusicPlaying,
                            toolIcons.value,
                            toolGlowBytes,
                            { toolId -> onToolAction(toolId, false) },
                            onToolPositioned
                        )
                    }
                }
            }
        }

        // A blank temple title counts as none.
        val darshanLabel = currentDarshan?.darshanInfo?.templeTitle?.takeIf { !it.isBlank() }
        // Computed once per composition lifetime from the device time zone. Any country result
        // other than "IN" counts as international.
        val isInternational = remember { Regions.countryFor(java.util.TimeZone.getDefault().id) != "IN" }
        val tour = tourState
        val isTourOnGodsTabs = tour is TourState.Step && tour.step.id == "gods_tabs"
        // The stories icon and the reels chip (the decompiled ScreenTitleMapper and OpenScreenAction): each reported shown
        // with a darshan and on a tap (a blank god name as "Default", no id as "default"), then the stories or the reels open.
        val storyGodName = selectedGod?.name?.takeIf { !it.isBlank() } ?: "Default"
        LaunchedEffect(currentDarshan?.id) {
            // Reports two impressions for each darshan, first for stories (false) and then for
            // reels (true).
            if (currentDarshan != null) for (isReels in listOf(false, true)) {
                mandirAnalytics.trackStoryImpression(storyGodName, selectedGod?.id ?: "default", isReels, activeToolIds, darshanLabel.orEmpty())
            }
        }
        GodHeader(
            selectedGod,
            gods,
            coinCount,
            darshanLabel,
            Modifier.align(Alignment.TopCenter),
            isTourOnGodsTabs,
            isInternational,
            false,
            settledGodIndex,
            false,
            { index: Int ->
                isUserSwiping = false
                // The tab index must fall within the loaded gods list. The tap also clears
                // isUserSwiping, so the scroll effect can follow this selection.
                val god = gods[index]
                mandirEvents.trackGodTabClicked(god, godPagerState.currentPage)
                viewModel.selectGod(god)
            },
            {
                mandirEvents.trackBackClicked(activeToolIds)
                onExitRequest()
            },
            isTabSelected,
            {
                mandirEvents.trackSearchClicked(selectedGod, currentDarshan, activeToolIds)
                // A compact device opens search with the stored route. Otherwise the selected
                // god's id, or "" when none is selected, is opened as a route.
                if (isCompactDevice) onSearchOpen() else onToolOpen(selectedGod?.id.orEmpty())
            },
            {
                mandirEvents.trackProfileClicked(activeToolIds)
                onOpenProfile()
            },
            onToolPositioned,
            { isReels ->
                mandirAnalytics.trackStoryClick(storyGodName, selectedGod?.id ?: "default", isReels, activeToolIds, darshanLabel.orEmpty())
                toolAnimations.stopAll()
                // Reels open search with no route, and stories navigate with an empty route.
                if (isReels) onOpenSearch(null) else onNavigate("")
            }
        )

        // If the bytes have not loaded yet, showCoinAnimation stays true and the animation plays
        // once they arrive.
        if (showCoinAnimation) {
            val bytes = coinAnimationBytes
            if (bytes != null) {
                key("coin_earn_rive") {
                    RiveAnimation(
                        Modifier.align(Alignment.TopCenter).fillMaxWidth().height(GOD_IMAGE_HEIGHT)
                            .padding(top = statusBarHeight).testTag("mandir_screen_animation_4"),
                        bytes,
                        RiveFit.FIT_WIDTH,
                        false,
                        "State Machine 1",
                        "Coin Fly",
                        true,
                        "ViewModel1",
                        "play",
                        { showCoinAnimation = false },
                        null,
                        { showCoinAnimation = false }
                    )
                }
            }
        }

        if (showOfferingDetails) {
            val darshan = currentDarshan
            if (darshan != null) {
                val offering = darshan.promotionalAvatarDetails
                if (offering != null) {
                    OfferingDetailsSheet(
                        offering,
                        darshan.darshanMedia,
                        offeringExpanded,
                        {
                            // The label is chosen before the flip: while expanded it reports
                            // "Volume_On" and then collapses.
                            trackPromoClick(offering, if (offeringExpanded) "Volume_On" else "Volume_Off")
                            offeringExpanded = !offeringExpanded
                        },
                        { option ->
                            onPromoCta(offering)
                            remoteConfig.recordOffering(option)
                            mandirEvents.trackOfferingSelected(offering, currentGodIndex, selectedGod, darshan)
                            analytics.flush()
                        },
                        { showOfferingDetails = false }
                    )
                }
            }
        }

        // An id such as "tool_flower" is added to the active set and mapped to the type "flower".
        // Here the view model runs before the animation plays, the reverse of the column tool
        // path.
        val onSheetToolAction: (String, Boolean) -> Unit = { toolId, fromSheet ->
            highlightedToolId = toolId
            glowPulse.intValue++
            toolTimestamps = toolTimestamps + (toolId to System.currentTimeMillis())
            if (toolId.startsWith("tool_")) {
                activeToolIds = activeToolIds + toolId
                toolKeyMap = toolKeyMap + (toolId to toolId.removePrefix("tool_"))
            }
            startFlowerGlowSession()
            scope.launch {
                viewModel.onToolAction(toolId, fromSheet, riveUrl, isFlowerEnabled)
                toolAnimations.play(toolId, leftTools + rightTools, toolsFile, flowerFile)
            }
        }

        if (isToolSheetVisible) {
            ToolSheet(
                toolSheetState,
                toolSheetConfig,
                coinCount,
                { item ->
                    mandirEvents.trackToolSheetItemClicked(item, toolSheetConfig, toolSheetState, activeToolIds)
                    // The tool's place in its category ("" when not found) goes with the tool's report.
                    val category = toolSheetState.categories.firstOrNull { c -> c.tools.any { it.id == item.id } }
                    // Example: the second tool of its category gives "1", and a tool not found in
                    // any category gives -1, which is reported as "".
                    val index = category?.tools?.indexOfFirst { it.id == item.id } ?: -1
                    // The CTA of an eligible tool (with coins enough when it costs coins) is its unlock: reported
                    // as the unlock CTA with its coin price, then the tool is claimed and selected claimed.
                    val unlock = item.purchaseStatus == ClaimStatus.ELIGIBLE && (item.unlockMode == UnlockMode.DAYS_ACTIVE_BASED ||
                        item.unlockMode == UnlockMode.COINS_BASED && coinCount >= item.coinPrice)
                    if (unlock) mandirAnalytics.trackNestedNavClick(
                        item.code.orEmpty(), if (index >= 0) index.toString() else "", "unlock_cta", item.id, item.displayName,
                        item.validityPrd?.toString().orEmpty(), selectedOffering = item.code.orEmpty(),
                        offeringCategory = category?.code.orEmpty(), activeInteractions = activeToolIds, clickType = "cta",
                        coinsUsed = item.coinPrice.toString(),
                    )
                    mandirAnalytics.trackNestedNavClick(
                        item.code.orEmpty(), if (index >= 0) index.toString() else "", item.name, item.id, item.displayName,
                        item.validityPrd?.toString().orEmpty(), selectedOffering = item.code.orEmpty(),
                        offeringCategory = category?.code.orEmpty(), activeInteractions = activeToolIds, clickType = "icon",
                    )
                    viewModel.onToolSheetItemSelected(if (unlock) viewModel.claimTool(item) else item, highlightedToolId, activeAnimations)
                },
                { toolId, fromSheet ->
                    mandirEvents.trackToolSheetAction(toolId, toolSheetState, activeToolIds)
                    onSheetToolAction(toolId, fromSheet)
                },
                { viewModel.dismissToolSheet() },
                { toolId, _ ->
                    mandirEvents.trackToolSheetProfile(toolId, toolSheetState, activeToolIds)
                    onOpenProfile()
                },
                { toolId, fromSheet ->
                    mandirEvents.trackToolSheetAction(toolId, toolSheetState, activeToolIds)
                    // This path closes the sheet before running the tool.
                    viewModel.dismissToolSheet()
                    onSheetToolAction(toolId, fromSheet)
                }
            )
        }

        // Needs both the flag and a URL. Errors from the sheet surface through the timed error box
        // below.
        if (showMusicSheet && musicSheetUrl != null) {
            MusicSheet(
                musicSheetUrl ?: "",
                null,
                { showMusicSheet = false },
                { error -> musicSheetError = error },
                { url, title, autoplay ->
                    showMusicSheet = false
                    onOpenMusicSheet(url, title, autoplay)
                },
                null,
                null,
                null
            )
        }

        val sheetError = musicSheetError
        if (sheetError != null) {
            Box(
                modifier = Modifier.align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp)
                    .background(Color(0xFF1B1B1B), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 10.dp)
            ) {
                AppText(
                    sheetError ?: "",
                    null,
                    { it.bodyMedium },
                    Modifier.testTag("mandir_is_own_god_page_music_sheet_error_message"),
                    LocalAppTheme.current.colors.textPrimary
                )
            }
        }

        // Dismissing the dialog clears the prompt, which removes it.
        prompt?.let { currentPrompt ->
            PromptDialog(currentPrompt, { prompt = null }, null)
        }

        var hintMessage by remember { mutableStateOf<String?>(null) }
        var hintShown by remember { mutableStateOf(false) }
        val godsLoaded by remember { derivedStateOf { godsState is GodsState.Success } }
        // Once any hint message is set, hintShown latches true, so the aarti hint is offered at
        // most once per composition.
        LaunchedEffect(hintMessage) {
            if (hintMessage != null) hintShown = true
        }
        LaunchedEffect(godsLoaded, showAartiHint, hintShown) {
            if (godsLoaded && showAartiHint && !hintShown) hintMessage = MandirItem.AARTI.id
        }
        // The overlay shows while a message is set. Its exit action is the same exit path as the
        // back button.
        val showHint by remember { derivedStateOf { hintMessage != null } }
        val hintExpanded by remember { derivedStateOf { !hintMessage.isNullOrBlank() } }
        if (showHint) {
            HintOverlay(onExitRequest, hintTools, hintExpanded, null)
        }

        LaunchedEffect(godsState) {
            if (godsState is GodsState.Error) mandirEvents.trackGodsFailed(screenOpenedAt.elapsedNow())
            // The page's load is reported with its time: loaded as an impression, failed with "network" or "unknown".
            val loadMs = screenOpenedAt.elapsedNow().inWholeMilliseconds
            // Load time is measured from the moment the screen opened. States other than Success
            // and Error report nothing.
            when (val loaded = godsState) {
                is GodsState.Success -> mandirAnalytics.trackPageImpression(loadMs)
                is GodsState.Error ->
                    mandirAnalytics.trackPageFailed(loadMs, if (loaded.type == ErrorType.NETWORK) "network" else "unknown")
                else -> Unit
            }
        }
        val state = godsState
        // The error screen returns from the Box early, so the toasts and the tour below are
        // skipped. Layers already drawn stay beneath the error screen, and retry goes to the view
        // model.
        if (state is GodsState.Error) {
            val errorKind = if (state.type == ErrorType.NETWORK) NoInternetError else GenericError(null)
            ErrorScreen(errorKind, { viewModel.retry() })
            return@Box
        }

        if (showErrorToast) {
            Box(
                modifier = Modifier.align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp)
                    .background(Color(0xFF1B1B1B), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 10.dp)
            ) {
                AppText(
                    errorToastMessage,
                    null,
                    { it.bodyMedium },
                    Modifier.testTag("mandir_is_own_god_page_error_toast_message"),
                    LocalAppTheme.current.colors.textPrimary
                )
            }
        }

        if (showNoInternet) {
            Box(
                modifier = Modifier.align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp)
                    .background(Color(0xFF1B1B1B), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 10.dp)
            ) {
                AppText(
                    stringResource(Res.string.no_internet_title),
                    null,
                    { it.bodyMedium },
                    Modifier.testTag("mandir_is_own_god_page_error_no_internet_title"),
                    LocalAppTheme.current.colors.textPrimary
                )
            }
        }

        // Only the welcome, step and finished states count as visible.
        val isTourVisible = tourState is TourState.Welcome || tourState is TourState.Step ||
            tourState is TourState.Finished
        LaunchedEffect(isTourVisible) { onTourVisibilityChanged(isTourVisible) }
        DisposableEffect(Unit) {
            onDispose { onTourVisibilityChanged(false) }
        }

        when (val currentTour = tourState) {
            is TourState.Welcome -> {
                val welcomeRepository: WelcomeRepository = koinInject()
                val welcomeEvents = remember(analytics) { WelcomeEvents(analytics) }
                // Saveable, so the shown event fires once even across recreation.
                var welcomeShown by rememberSaveable { mutableStateOf(false) }
                LaunchedEffect(Unit) {
                    if (!welcomeShown) {
                        welcomeEvents.trackShown()
                        welcomeShown = true
                    }
                }
                WelcomeTour({ action ->
                    welcomeEvents.trackAction(action, welcomeShown)
                    // The welcome is marked seen before the view model handles the action, in that
                    // order within one coroutine.
                    scope.launch {
                        welcomeRepository.markSeen()
                        viewModel.onWelcomeAction(action)
                    }
                })
            }

            is TourState.Step -> {
                val total = currentTour.total
                // Starts as "auto" for each step and becomes the action taken. The dispose report
                // sends whichever value is current when the step closes.
                var completionReason by remember(currentTour.index) { mutableStateOf("auto") }
                // Joins the non-blank parts. Title "Bells" with a blank target gives "Bells", and
                // both parts blank give "".
                val stepLabel = remember(currentTour.step) {
                    val title = currentTour.step.title
                    val target = currentTour.step.target.label
                    listOfNotNull(
                        if (title.isBlank()) null else title,
                        if (target == null || target.isBlank()) null else target
                    ).joinToString(" | ")
                }
                // One-based: index 2 of 5 reads "3/5".
                val progressLabel = remember(currentTour.index, total) { "${currentTour.index + 1}/$total" }
                LaunchedEffect(currentTour.index) {
                    tourEvents.trackStepShown(currentTour, stepLabel, progressLabel, screenOpenedAt)
                }
                DisposableEffect(currentTour.index) {
                    onDispose {
                        tourEvents.trackStepClosed(currentTour, stepLabel, progressLabel, screenOpenedAt, completionReason)
                    }
                }
                // The spotlight area is looked up by step id, and is null when no element has
                // reported bounds under that id.
                TourStepOverlay(
                    currentTour.step,
                    currentTour.index,
                    currentTour.total,
                    toolBounds[currentTour.step.id],
                    { action ->
                        completionReason = action
                        tourEvents.trackStepAction(currentTour, stepLabel, progressLabel, screenOpenedAt, action)
                        viewModel.onTourAction(action)
                    },
                    null
                )
            }

            is TourState.Finished -> {
                TourCompletion(
                    currentTour.summary,
                    {
                        // Reports completion before the view model ends the tour.
                        tourEvents.trackCompleted(currentTour, screenOpenedAt)
                        viewModel.onTourFinished()
                    },
                    null
                )
            }

            else -> Unit
        }
    }
}

/**
 * Example: "abcdef123" gives "abcdef", a shorter id is kept whole and null gives "null".
 */
fun shortId(id: String?): String = id?.take(6) ?: "null"
