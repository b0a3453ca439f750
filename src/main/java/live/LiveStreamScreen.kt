/*
 * Renders a live stream page driven by the server. The view model's state chooses between a
 * loading screen, an error with retry, and the player stacked with the response's overlay, header,
 * tag, interaction buttons and nudge. A polling loop keeps refreshing that state while the page is
 * shown. The polled status decides which of the response's screens covers the player, whether
 * playback runs and whether the display stays on. Picking a menu topic stores it in the view model
 * and in local state, which opens a bottom sheet filled from the view model's sheet state;
 * dismissing the sheet clears both.
 */
package live

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.KeepScreenOn
import app.components.VideoPlayerView
import app.components.rememberVideoPlayer
import app.json.LiveStreamViewModel
import app.live.ShowOverflowMenu
import app.live.liveHeader
import app.mandir2.parseHexColor
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.TextComponent
import app.ui6.ApiStateSuccess
import app.ui6.LoadingState
import com.fennevia.R
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.navigateBack
import kotlinx.coroutines.delay
import live.model.LiveGradientData
import live.model.LiveHeaderData
import live.model.LiveMenuData
import live.model.LiveMenuItemData
import live.model.LiveResponse
import live.model.LiveSheetData
import live.model.LoadingScreenData
import live.model.OverlayScreenData
import live.model.PollingState
import live.model.SupportTopic
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The live darshan stream of a booked order: the stream plays while the event is live, the
 * loading, paused and ended screens cover it otherwise, and the order's status nudge and the
 * overflow menu (order details, FAQ, call support) sit on top. The status is polled until the
 * server (or the exit timer after fulfilment) says to stop.
 */
@Composable
fun LiveStreamScreen(
    navController: NavController,
    orderId: String?,
    eventId: String?,
    storeId: String?,
    viewModel: LiveStreamViewModel? = null,
    navigator: DeeplinkHandler? = null,
) {
    // The view model is resolved through Koin only when none is passed in, and null ids reach it
    // as empty strings.
    val vm = viewModel ?: koinViewModel<LiveStreamViewModel> {
        parametersOf(orderId.orEmpty(), eventId.orEmpty(), storeId.orEmpty())
    }
    val deeplinks = navigator ?: koinInject<DeeplinkHandler>()
    val state by vm.state.collectAsState()
    // Non-null only while the screen state is a success; loading and failed states leave it null,
    // which selects the first two branches of the `when` below.
    val response = (state.screenState as? ApiStateSuccess<LiveResponse>)?.data
    val status = state.resolvedPolledStatus
    // Every CTA, from any widget, goes to the deeplink handler; the widget argument is ignored,
    // and a null CTA passes a null deeplink.
    val onCta: (CtaComponent?, BaseWidget) -> Unit = { cta, _ -> deeplinks.handle(cta?.deeplink) }
    // Seeded from the view model's selection, so a topic already chosen there reopens its sheet
    // when this composable enters the composition again.
    var sheetTopic by remember { mutableStateOf(vm.selectedMenuOption) }

    // Polls while the screen is loaded and polling has not been stopped; the view model returns
    // the seconds to the next poll, null when the poll failed (then the policy's interval is used).
    if (response != null && !state.stopPolling) {
        // Keyed on the view model alone, so state changes do not restart the loop. The effect
        // leaves the composition, and the loop is cancelled, once the response becomes null or
        // polling is stopped.
        LaunchedEffect(vm) {
            while (true) {
                val next = vm.loadStream()
                vm.lastPollTime = System.currentTimeMillis()
                // Checked straight after the poll, so a response that stops polling ends the loop
                // without one more wait.
                if (vm.state.value.stopPolling) break
                // `response` here is the value captured when the loop started, so the policy
                // interval stays the one from that response.
                val fallback = response.polling?.upcomingIntervalSec ?: 30
                // With a policy interval of 45: UPCOMING waits 45 s whatever the poll returned;
                // LIVE with next = 10 waits 10 s; LIVE with a failed poll (null) waits 45 s, or 30
                // s when the response has no policy.
                val seconds = if (vm.state.value.resolvedPolledStatus == PollingState.UPCOMING) fallback else next ?: fallback
                // A returned 0 or a negative value becomes 1 s (1000 ms), so the loop always waits
                // between polls.
                delay(seconds.coerceAtLeast(1) * 1000L)
            }
        }
    }

    Box(Modifier.fillMaxSize().background(Color.Black).testTag("live_screen")) {
        when {
            // The first load has no response yet, so the loading screen uses its default colour
            // and draws no text.
            state.screenState == LoadingState -> LoadingContent(null)
            // Any state that is neither loading nor a success shows the error, and its retry calls
            // resetAndLoad.
            response == null -> ErrorContent { vm.resetAndLoad() }
            else -> {
                val live = response.liveData
                val url = live?.playbackUrl.orEmpty()
                // One player is remembered for this branch only; switching to the loading or error
                // branch drops it.
                val player = rememberVideoPlayer()
                // The stream plays only while live; paused and ended streams keep the last frame.
                LaunchedEffect(status, url) {
                    // Runs again whenever status or url changes: for example, going from LIVE to
                    // PAUSED calls pause, and a new url while LIVE plays the new url. isWatching
                    // is true only while LIVE.
                    if (status == PollingState.LIVE && url.isNotBlank()) player.play(url) else player.pause()
                    vm.isWatching = status == PollingState.LIVE
                }
                // The display is kept awake only for LIVE and PAUSED; every other status releases
                // it.
                KeepScreenOn(status == PollingState.LIVE || status == PollingState.PAUSED)
                if (url.isNotBlank()) {
                    // Later children of the Box draw on top, so the loading screen and overlays
                    // below cover this view.
                    VideoPlayerView(player, url, Modifier.fillMaxSize().testTag("live_player"), cropToFill = true)
                }
                val screen = response.liveScreen
                // LIVE, and the loading-type statuses, get no overlay here.
                val overlay = when (status) {
                    PollingState.PAUSED -> response.pausedScreen
                    PollingState.COMPLETED -> response.streamEndedScreen
                    PollingState.CANCELLED -> response.suddenEndScreen
                    else -> null
                }
                when {
                    // The first match wins: a loading-type status shows only the loading screen
                    // and never an overlay as well.
                    status == PollingState.LOADER || status == PollingState.UPCOMING || status == PollingState.UNKNOWN ->
                        LoadingContent(response.loadingScreen)
                    overlay != null -> OverlayContent(overlay, onCta)
                }
                // Drawn after the overlays, so the bottom gradient sits above them and the player.
                GradientBox(screen?.bottomGradient, Modifier.align(Alignment.BottomCenter))
                Column(Modifier.fillMaxWidth()) {
                    // The header's back button pops navigation. A menu pick records the topic in
                    // the view model and in local state (which opens the sheet), tracks it, then
                    // calls refreshItems; until sheetState holds a success, the sheet shows a
                    // spinner.
                    LiveHeaderBar(screen?.header, screen?.overflowMenu, { navController.navigateBack() }) { topic ->
                        vm.selectedMenuOption = topic
                        sheetTopic = topic
                        vm.trackMenuOption(topic)
                        vm.refreshItems()
                    }
                    // The tag widget sits just under the header, inside the same column.
                    screen?.tag?.renderContent(Modifier.padding(horizontal = 12.dp), null, null, onCta)
                }
                // The interaction buttons (their CTAs open deeplinks) show only while live.
                val interactions = screen?.interactions.orEmpty()
                if (status == PollingState.LIVE && interactions.isNotEmpty()) {
                    Row(
                        Modifier.align(Alignment.BottomEnd).navigationBarsPadding().padding(end = 16.dp, bottom = 140.dp)
                            .testTag("live_right_interaction"),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        interactions.forEach { it.renderContent(Modifier, null, null, onCta) }
                    }
                }
                // The nudge stays hidden under an overlay unless the overlay keeps it visible.
                val nudge = state.nudge
                if (nudge != null && (overlay == null || overlay.keepNudgeVisible)) {
                    nudge.renderContent(
                        Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(12.dp).testTag("live_nudge"),
                        null, null, onCta,
                    )
                }
            }
        }
    }

    // Copied to a local val so the null check can smart-cast the delegated property.
    val topic = sheetTopic
    if (topic != null) {
        // Dismissing clears both the view model's selection and local state, so the sheet stays
        // closed on later recompositions.
        MenuSheet(topic, state.sheetState, onCta) { vm.selectedMenuOption = null; sheetTopic = null }
    }
}

/**
 * Overload for TextComponent arguments; a null component draws nothing. Calls with a String still
 * resolve to Material3's Text.
 */
@Composable
private fun Text(component: TextComponent?, modifier: Modifier = Modifier) {
    component?.renderContent(modifier, null, null, null)
}

@Composable
private fun LoadingContent(data: LoadingScreenData?) {
    // Without data (the first load) the fixed default background is used.
    Box(
        Modifier.fillMaxSize().background(parseHexColor(data?.bgColor ?: "#4E4A42")).testTag("live_loading"),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp)
            Text(data?.title)
            Text(data?.subtitle)
        }
    }
}

@Composable
private fun ErrorContent(onRetry: () -> Unit) {
    Column(
        Modifier.fillMaxSize().testTag("live_error"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.something_went_wrong), color = Color.White)
        Button(onClick = onRetry, modifier = Modifier.padding(top = 12.dp)) { Text(stringResource(R.string.try_again)) }
    }
}

@Composable
private fun OverlayContent(data: OverlayScreenData, onCta: (CtaComponent?, BaseWidget) -> Unit) {
    // A missing colour, or one that parses to Color.Unspecified, falls back to black. dimOpacity
    // then becomes the alpha, so "#FF0000" with 0.6 gives red at 60% alpha.
    val bg = data.bgColor?.let { parseHexColor(it) }?.takeIf { it != Color.Unspecified } ?: Color.Black
    Box(
        Modifier.fillMaxSize().background(bg.copy(alpha = data.dimOpacity)).testTag("live_overlay"),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each optional piece (icon, loader, title, subtitle, CTA) is skipped when null, and
            // the column closes up around it.
            data.iconMedia?.renderContent(Modifier.size(64.dp), null, null, null)
            data.loaderMedia?.renderContent(Modifier.size(48.dp), null, null, null)
            Text(data.title)
            Text(data.subtitle)
            data.cta?.renderContent(Modifier, null, null, onCta)
        }
    }
}

@Composable
private fun GradientBox(gradient: LiveGradientData?, modifier: Modifier) {
    // Fewer than two colours cannot form a gradient, so nothing is drawn.
    if (gradient == null || gradient.colors.size < 2) return
    val colors = gradient.colors.map { parseHexColor(it) }
    val ordered = if (gradient.direction == "bottom_to_top") colors.reversed() else colors
    // For bottom_to_top, colors [A, B] with stops [0.0, 0.3] become colors [B, A] and stops [1.0,
    // 0.7] reversed to [0.7, 1.0]. That pairs B at 0.7 and A at 1.0, which mirrors the original
    // gradient.
    val stops = if (gradient.direction == "bottom_to_top") gradient.stops.map { 1f - it }.reversed() else gradient.stops
    // Explicit stops are used only when there is one stop per colour; otherwise the colours are
    // spaced evenly.
    val brush = if (gradient.stops.size == ordered.size) {
        Brush.verticalGradient(*stops.zip(ordered).toTypedArray())
    } else {
        Brush.verticalGradient(ordered)
    }
    // The gradient's height is taken as dp straight from the data.
    Box(modifier.fillMaxWidth().height(gradient.height.dp).background(brush))
}

@Composable
private fun LiveHeaderBar(
    data: LiveHeaderData?,
    menu: LiveMenuData?,
    onBack: () -> Unit,
    onMenuItem: (SupportTopic) -> Unit,
) {
    var menuOpen by remember { mutableStateOf(false) }
    Box {
        GradientBox(data?.gradient, Modifier)
        // The first commit's header (back, title, menu); its overflow menu (ShowOverflowMenu) is drawn over its menu icon.
        liveHeader(data, onBack, { menuOpen = menu != null }) {
            ShowOverflowMenu(menu, menuOpen, { item ->
                menuOpen = false
                // Only the items naming a known topic open a sheet.
                val topic = SupportTopic.entries.firstOrNull { it.id == (item as? LiveMenuItemData)?.id }
                if (topic != null) onMenuItem(topic)
            }, { menuOpen = false }, Modifier)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MenuSheet(
    topic: SupportTopic,
    sheetState: app.ui6.DownloadState?,
    onCta: (CtaComponent?, BaseWidget) -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = Modifier.testTag("live_menu_sheet")) {
        // Anything other than a success (loading, failure or null) leaves data null and shows the
        // spinner.
        val data = (sheetState as? ApiStateSuccess<LiveSheetData>)?.data
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            when {
                data == null -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                // Each order shows its rows, the bill title, each bill item and the total as
                // name/amount rows, then a divider. The weighted box pushes each amount to the
                // right edge.
                topic == SupportTopic.ORDER_DETAILS -> data.orderDetails?.orders?.forEach { order ->
                    order.rows.forEach { Text(it) }
                    Text(order.billDetails?.title)
                    order.billDetails?.items?.forEach { item ->
                        Row(Modifier.fillMaxWidth()) {
                            Box(Modifier.weight(1f)) { Text(item.name) }
                            Text(item.amount)
                        }
                    }
                    order.billDetails?.total?.let { total ->
                        Row(Modifier.fillMaxWidth()) {
                            Box(Modifier.weight(1f)) { Text(total.label) }
                            Text(total.amount)
                        }
                    }
                    HorizontalDivider()
                }
                // The FAQ topic shows the section title followed by every question and its answer.
                topic == SupportTopic.FAQ -> data.faqSection?.let { faq ->
                    Text(faq.title)
                    faq.faqs.forEach { item ->
                        Text(item.question)
                        Text(item.answer)
                    }
                }
                else -> data.callSupport?.let { support ->
                    Text(support.title)
                    Text(support.description)
                    // Every topic other than ORDER_DETAILS and FAQ falls to the call-support
                    // block, and its CTAs go through the same deeplink handler as the rest of the
                    // screen.
                    support.ctas.forEach { it.renderContent(Modifier.fillMaxWidth(), null, null, onCta) }
                }
            }
        }
    }
}
