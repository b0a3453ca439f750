/*
 * Shows a full-screen live stream view driven by the state flow of a LiveStreamViewModel.
 * showLiveScreen collects that state, tells the view model when the screen opens and closes, and
 * hands the loaded LiveScreenData to renderLiveContent, along with an optional action sheet and a
 * one-shot toast. renderLiveContent owns a StreamPlayer tied to the host lifecycle, pauses and
 * resumes it as the live status changes, and polls status until a terminal state. It stacks the
 * player, status content, gradients, header, reactions and shelf in one Box. LiveStateContent
 * picks the status view by ordinal, and openBookingHistory either navigates to a web view or pops
 * back.
 */
package app.livestream2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.analytics.AnalyticsClient
import app.cart.ActionDispatcher
import app.components.model.LiveTagData
import app.live.LiveHeader
import app.live.LiveHeaderActions
import app.live.LiveReactions
import app.json.LiveStreamViewModel
import live.model.LiveGradientData
import live.model.LiveScreenData
import app.livestream.model.LiveStreamInfo
import live.model.LiveUiState
import app.livestream.model.PollingConfig
import app.ralravia.LiveLoadingView
import app.ralravia.LiveStatusCard
import app.ralravia.PollWhileResumed
import app.playback2.PlaybackState
import app.playback2.PlayerContent
import app.playback2.StreamPlayer
import app.strings.Res
import app.strings.StringResourceSupplier
import app.strings.live_stream_interrupted
import app.rive.RiveAnimation
import app.rive.RiveFit
import app.shelf.ShelfCarousel
import app.shelf.ShelfData
import app.shelf.analytics.ShelfTracker
import app.ui.color.parseHexColor
import app.ui.common.KeepScreenOn
import app.ui.common.ShowToast
import app.ui.image.RemoteImage
import app.ui.modifier.applyScreenInsets
import app.ui.state.ScreenStateContent
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.popBackStackSafely
import app.navigation2.CtaComponent
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Painted behind both the ScreenStateContent wrapper and the live Box, so loading and loaded
 * states share the same black backdrop.
 */
private val screenBackground = Color(0xFF000000)

/**
 * Used only as the bottom padding of the reactions column, not as a width.
 */
private val panelWidth = 140.dp

/**
 * Vertical padding around the shelf carousel.
 */
private val panelPadding = 12.dp

/**
 * Koin builds the view model with the stream URL, initial status and jpopsId as constructor
 * parameters, so these three values fix which stream the screen loads.
 */
@Composable
fun showLiveScreen(
    navController: NavController,
    livestreamUrl: String,
    liveStatus: String,
    jpopsId: String,
    viewModel: LiveStreamViewModel = koinViewModel { parametersOf(livestreamUrl, liveStatus, jpopsId) },
    navigator: DeeplinkHandler = koinInject(),
) {
    // Every emission of the view model state recomposes this function and everything it passes
    // state fields to.
    val state by viewModel.state.collectAsState()
    // Keyed on Unit, so onScreenOpened runs once each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenOpened()
    }
    // Counterpart of the open call above: onScreenClosed runs when showLiveScreen leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose { viewModel.onScreenClosed() }
    }
    val analytics = koinInject<AnalyticsClient>()
    // Keyed on the injected client, so the tracker is rebuilt only if a different AnalyticsClient
    // instance is injected.
    val shelfTracker = remember(analytics) { ShelfTracker(analytics) }
    // The lambda runs only with a loaded LiveScreenData; viewModel::loadScreen is handed over as
    // the reload action.
    ScreenStateContent(state.screenState, viewModel::loadScreen, screenBackground) { screen: LiveScreenData ->
        renderLiveContent(
            screen,
            stringResource(remember { StringResourceSupplier(-1).invoke() }),
            state.liveStatus,
            state.shelf,
            state.pollingDisabled,
            state.showHeaderActions,
            viewModel,
            navController,
            navigator,
            shelfTracker,
        )
    }
    // Copied to a local because state is a delegated property, which Kotlin will not smart-cast
    // after the null check.
    val activeSheet = state.activeSheet
    if (activeSheet != null) {
        ActionDispatcher(
            activeSheet,
            state.sheetState,
            state.selectedOrderId,
            viewModel::onOrderChipClick,
            viewModel::loadSheets,
            viewModel::onCtaClick,
            viewModel::onSheetDismiss,
        )
    }
    // Local copy for the same smart-cast reason as activeSheet.
    val toastMessage = state.toastMessage
    if (toastMessage != null) {
        ShowToast(toastMessage)
        // Keyed on the message, so onToastShown fires once per distinct message value; setting the
        // same text again while it is still current does not re-trigger it.
        LaunchedEffect(toastMessage) {
            viewModel.onToastShown()
        }
    }
}

/**
 * Owns the player and all per-screen UI state; it reacts to status changes, polls while the stream
 * is not terminal, and lays out the overlays in drawing order.
 */
@Composable
fun renderLiveContent(
    screen: LiveScreenData,
    title: String,
    status: LiveUiState,
    shelf: ShelfData?,
    pollingDisabled: Boolean,
    showHeaderActions: Boolean,
    viewModel: LiveStreamViewModel,
    navController: NavController,
    navigator: DeeplinkHandler,
    tracker: ShelfTracker,
) {
    val event = screen.event
    val stream = screen.stream
    val analytics = koinInject<AnalyticsClient>()
    val shelfTracker = remember(analytics) { ShelfTracker(analytics) }
    // Remembered set of shelf item ids already reported as viewed; add returns false for a repeat,
    // so each id is tracked at most once while this composable stays composed.
    val viewedItems = remember { mutableSetOf<String>() }
    val context = LocalContext.current
    // Remembered without keys, so one player lives for the whole time this composable is composed.
    val player = remember { StreamPlayer(context) }
    // Sends ON_DESTROY to the player when it leaves composition, independent of the host
    // lifecycle.
    DisposableEffect(player) {
        onDispose { player.onLifecycleEvent(Lifecycle.Event.ON_DESTROY) }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Forwards every host lifecycle event to the player; the observer is removed on dispose, or
    // when the owner or player changes, so it is never registered twice.
    DisposableEffect(lifecycleOwner, player) {
        val observer = LifecycleEventObserver { _, lifecycleEvent -> player.onLifecycleEvent(lifecycleEvent) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val playbackState by player.playbackState.collectAsState()
    val playerError by player.playerError.collectAsState()
    // Runs for every distinct error value, including the first collected one.
    LaunchedEffect(playerError) {
        viewModel.onPlayerError(playerError)
    }
    // A missing stream gives an empty URL, which is still passed to startVideo; the effect
    // restarts whenever the URL changes.
    val videoUrl = stream?.videoUrl ?: ""
    LaunchedEffect(videoUrl) {
        player.startVideo(videoUrl)
    }
    // Records whether this code paused the player, so pause and resume are each issued only once
    // per transition.
    var playerPaused by remember { mutableStateOf(false) }
    // Becomes true on the first Playing state and is cleared when status leaves LIVE; it decides
    // whether buffering shows the interrupted message.
    var hasStartedPlaying by remember { mutableStateOf(false) }
    LaunchedEffect(playbackState) {
        if (playbackState == PlaybackState.Playing) {
            hasStartedPlaying = true
        }
    }
    // Trace: LIVE to PAUSED calls pause, sets playerPaused true and clears hasStartedPlaying;
    // PAUSED back to LIVE calls resume once. A first status other than LIVE also pauses at once.
    LaunchedEffect(status) {
        if (status == LiveUiState.LIVE) {
            if (playerPaused) {
                player.resume()
                playerPaused = false
            }
        } else if (!playerPaused) {
            player.pause()
            playerPaused = true
            hasStartedPlaying = false
        }
    }
    // The screen is kept awake only while LIVE or PAUSED.
    if (status == LiveUiState.LIVE || status == LiveUiState.PAUSED) {
        KeepScreenOn()
    }
    // These statuses end polling, since the PollWhileResumed call below is skipped once they
    // appear.
    val isTerminal = status == LiveUiState.COMPLETED || status == LiveUiState.CANCELLED || status == LiveUiState.UNKNOWN
    if (!pollingDisabled && !isTerminal) {
        // A null config falls back to PollingConfig(); the interval is clamped to at least one
        // second, so 0 becomes 1000 ms and 5 becomes 5000 ms.
        val intervalSeconds = (screen.pollingConfig ?: PollingConfig()).intervalSeconds
        PollWhileResumed(intervalSeconds.coerceAtLeast(1) * 1000L, viewModel::pollStatus)
    }

    // Children draw in order, so the player is at the bottom and the shelf is on top.
    Box(
        Modifier.fillMaxSize()
            .background(screenBackground)
            .applyScreenInsets()
            .testTag("live_screen")
    ) {
        // The player is not composed at all for a cancelled stream.
        if (status != LiveUiState.CANCELLED) {
            PlayerContent(player, Modifier.fillMaxSize())
        }
        // The current status goes along with each CTA click, so the view model can act on it.
        LiveStateContent(status, playbackState, hasStartedPlaying, screen, title, navController) { cta ->
            viewModel.onStatusCtaClick(cta, status, navController, navigator)
        }
        // Both gradients are drawn only while LIVE; a null gradient draws nothing.
        if (status == LiveUiState.LIVE) {
            GradientOverlay(event?.header?.topGradient)
            GradientOverlay(event?.bottomGradient, Modifier.align(Alignment.BottomCenter))
        }
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            LiveHeader(
                event?.header,
                { viewModel.onBackClick(navController) },
                viewModel::onMenuClick,
                null,
            ) {
                LiveHeaderActions(event, showHeaderActions, viewModel)
            }
            if (status == LiveUiState.LIVE) {
                LiveTagPill(event?.tag)
            }
        }
        if (status == LiveUiState.LIVE) {
            LiveReactions(
                event?.reactions ?: emptyList(),
                Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = panelWidth),
                event?.reactionCounts ?: emptyMap(),
                viewModel::onReactionClick,
            )
        }
        if (shelf != null) {
            // The shelf is always shown while live; otherwise the status content decides.
            val shelfVisible = when (status) {
                LiveUiState.LIVE -> true
                // Only an explicit true shows the shelf, so null content for a status keeps it
                // hidden.
                LiveUiState.PAUSED -> screen.pausedContent?.showShelf == true
                LiveUiState.COMPLETED -> screen.completedContent?.showShelf == true
                LiveUiState.CANCELLED -> screen.cancelledContent?.showShelf == true
                else -> false
            }
            if (shelfVisible) {
                // Remembered inside the visibility branch, so hiding the shelf drops the selection
                // and it restarts at 0 when shown again.
                var selectedIndex by remember { mutableStateOf(0) }
                ShelfCarousel(
                    shelf,
                    Modifier.align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .padding(horizontal = 10.dp, vertical = panelPadding),
                    { item, position ->
                        shelfTracker.onItemClick(shelf, item, position, selectedIndex, status, navigator)
                    },
                    { cta -> shelfTracker.onCtaClick(cta, status, selectedIndex, navigator) },
                    { item, position ->
                        if (viewedItems.add(item.id)) {
                            // Reached only for the first view of an item id, thanks to the
                            // viewedItems guard.
                            shelfTracker.onItemViewed(item, position, status, selectedIndex)
                        }
                    },
                    shelf.items.map { it.id },
                    { selectedIndex = it },
                )
            }
        }
    }
}

/**
 * Relies on LiveUiState declaration order: 0 loading, 1 live, 2 to 4 status cards, 5 and 6
 * navigate away.
 */
@Composable
fun LiveStateContent(
    status: LiveUiState,
    playbackState: PlaybackState,
    hasStartedPlaying: Boolean,
    screen: LiveScreenData,
    title: String,
    navController: NavController,
    onStatusCta: (CtaComponent) -> Unit,
) {
    // Branches follow the declaration order of LiveUiState.
    when (status.ordinal) {
        0 -> LiveLoadingView(screen.loading, null)
        // While live, Playing draws nothing so the video shows through; Connecting reuses the
        // loading view.
        1 -> when (playbackState) {
            PlaybackState.Connecting -> LiveLoadingView(screen.loading, null)
            // The interrupted message appears only after playback had started; before that only
            // the spinner is shown.
            PlaybackState.Rebuffering, PlaybackState.Interrupted -> BufferingOverlay(
                if (hasStartedPlaying) stringResource(Res.string.live_stream_interrupted) else null
            )
            PlaybackState.Playing -> {}
        }
        2 -> LiveStatusCard(screen.pausedContent, onStatusCta, null)
        3 -> LiveStatusCard(screen.completedContent, onStatusCta, null)
        4 -> LiveStatusCard(screen.cancelledContent, onStatusCta, null)
        // LaunchedEffect(Unit) makes the navigation happen once on entry, not on every
        // recomposition.
        6 -> LaunchedEffect(Unit) {
            openBookingHistory(navController, screen.stream, title)
        }
        5 -> LaunchedEffect(Unit) {
            openBookingHistory(navController, screen.stream, title)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Draws nothing for a null tag or a blank URL; size defaults to 64 by 24 dp, and a
 * case-insensitive ".riv" ending, such as "TAG.RIV", selects the Rive player instead of an image.
 */
@Composable
fun LiveTagPill(tag: LiveTagData?) {
    if (tag == null) return
    val url = tag.url?.takeUnless { it.isBlank() } ?: return
    val width = (tag.width ?: 64).dp
    val height = (tag.height ?: 24).dp
    val modifier = Modifier.size(width, height).testTag("live_tag_pill")
    if (url.endsWith(".riv", ignoreCase = true)) {
        RiveAnimation(modifier, url, RiveFit.CONTAIN)
    } else {
        RemoteImage(url, tag.contentDescription, modifier, null, null, ContentScale.Fit)
    }
}

@Composable
fun BufferingOverlay(message: String?) {
    // With a null message, visible starts false and the first frame returns early; the effect then
    // sets it true, so the spinner alone appears from the next frame on. With a message, it shows
    // at once.
    var visible by remember { mutableStateOf(message != null) }
    LaunchedEffect(Unit) {
        visible = true
    }
    if (!visible && message == null) return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp)
            if (message != null) {
                Text(message, color = Color.White, fontSize = 14.sp)
            }
        }
    }
}

@Composable
fun GradientOverlay(gradient: LiveGradientData?, modifier: Modifier = Modifier) {
    // Fewer than two colors cannot form a gradient, so nothing is drawn.
    if (gradient == null || gradient.colors.size < 2) return
    val colors = gradient.colors.map { parseHexColor(it) }
    // "bottom_to_top" runs the gradient from the bottom edge upwards.
    val (startY, endY) = if (gradient.direction == "bottom_to_top") {
        // Compose treats an infinite coordinate as the far edge of the drawing area, so the
        // gradient spans the full box height whatever its size.
        Float.POSITIVE_INFINITY to 0f
    } else {
        0f to Float.POSITIVE_INFINITY
    }
    // Stops are used only when they match the colors one to one; for example, three colors with
    // two stops ignores the stops and spaces the colors evenly.
    val brush = if (gradient.stops.size == colors.size) {
        Brush.verticalGradient(*gradient.stops.zip(colors).toTypedArray(), startY = startY, endY = endY)
    } else {
        Brush.verticalGradient(colors, startY = startY, endY = endY)
    }
    Box(modifier.fillMaxWidth().height(gradient.height.dp).background(brush))
}

/**
 * Navigates only when both the booking URL and the title are non-blank; a null info gives an empty
 * URL, and any blank value pops the back stack instead. launchSingleTop keeps a repeated call from
 * stacking a second copy of the web view.
 */
fun openBookingHistory(navController: NavController, info: LiveStreamInfo?, title: String) {
    val url = info?.bookingUrl.orEmpty()
    if (url.isNotBlank() && title.isNotBlank()) {
        navController.navigate(Screen.BookingHistoryWebView(url, title)) {
            launchSingleTop = true
        }
        return
    }
    navController.popBackStackSafely()
}
