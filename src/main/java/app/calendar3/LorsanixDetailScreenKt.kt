/*
 * Shows a full-screen sheet with the program details for one date. A view model supplies a state
 * flow and a date flow, and the state picks loading, page or error content. From a successful page
 * the sheet builds up to two share cards and draws each into its own graphics layer. The header's
 * share action later reads one of those layers. A tap on the scrim dismisses the sheet, and the
 * page-opened analytics call is made once, after the first successful load.
 */
package app.calendar3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.ErrorScreen as ErrorView
import app.components.GenericError as MessageError
import app.components.NoInternetError as NetworkError
import app.ui6.ErrorSource as ErrorType
import app.modifiers.applySheetStyle as sheetBehavior
import app.lanvomex.model.DateNavigator
import app.lanvomex.model.ImportantTimings as ImportantTimingsItem
import app.lanvomex.model.LanvomexDetailsItem
import app.lanvomex.model.Section
import app.lanvomex.model.SunMoon as SunMoonItem
import app.lanvomex.ui.LoadingView
import app.lanvomex.ui.LanvomexBlock
import app.lorsanix.detail.LorsanixDateNavigator
import app.sharecard.DetailSection
import app.sharecard.DetailsShareCard
import app.sharecard.ShareCardScreen as ShareCardCapture
import app.sharecard.shareTimings
import app.sharecard.TimingsShareCard
import sharing.ShareLauncher
import app.theme.AppTheme
import app.audio.PageLoading as FeedLoading
import app.audio.FestivalDetailState as FeedState
import app.audio.FestivalError
import app.audio.FestivalPageSuccess
import app.audio.ProgramViewModel
import app.lorsanix.detail.LorsanixSheetHeader
import com.bumptech.glide.T
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

val SheetTopInset = 96.dp
val SheetPaddingDp = 24.dp
/**
 * Opaque colour for the scrim; its visible strength comes from the alpha that showSheetScrim
 * applies on top.
 */
val ScrimColor = Color(0xFF1C1B1B)

/**
 * Draws each non-null card through ShareCardCapture into its own layer, so the share action can
 * read that layer later. A null card draws nothing into its layer.
 */
@Composable
fun showLorsanixSections(
    timingsCard: TimingsShareCard?,
    detailsCard: DetailsShareCard?,
    timingsLayer: GraphicsLayer,
    detailsLayer: GraphicsLayer,
    subtitle: String,
) {
    if (timingsCard != null) {
        ShareCardCapture(timingsLayer, timingsCard.title, subtitle) {
            DetailSection(timingsCard)
        }
    }
    if (detailsCard != null) {
        ShareCardCapture(detailsLayer, detailsCard.title, subtitle) {
            DetailSection(detailsCard)
        }
    }
}

@Composable
fun showLorsanixDetailSheet(
    date: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    params: Map<String, Any>,
    source: String,
    sourceSection: String,
    screenName: String,
    onShare: (String) -> Unit,
    key: String,
) {
    // With a fixed key, Koin returns the view model already stored under that key in the same
    // owner, so the date parameter only counts when the instance is first created.
    val viewModel: ProgramViewModel = koinViewModel(
        key = "lanvomex_day",
        parameters = { parametersOf(date) },
    )
    // Resets the loaded page when the sheet is opened with a different key.
    viewModel.load(key, date)
    val shareLauncher: ShareLauncher = koinInject()
    val state by viewModel.state.collectAsState()
    // Unlike the date argument, this follows the view model as the user moves between days; it
    // feeds analytics, the share callback and the card subtitle.
    val feedDate by viewModel.date.collectAsState()
    val analytics = T(screenName)
    // The remembered flag stops trackPageOpened from running again on later successes, such as
    // after a date change, while the sheet stays in composition.
    val tracked = remember { mutableStateOf(false) }
    LaunchedEffect(state) {
        if (state is FestivalPageSuccess && !tracked.value) {
            analytics.trackPageOpened(source, sourceSection, feedDate)
            tracked.value = true
        }
    }
    // Runs again whenever the params map stops being equal to the previous one.
    LaunchedEffect(params) {
        viewModel.updateParams(params)
    }
    // Null while loading or after an error. Both cards then become null and the share action does
    // nothing.
    val page = (state as? FestivalPageSuccess)?.page
    // Share card for the first section that carries important timings.
    val timingsCard = remember(page) {
        page?.let { detailPage ->
            val sections = detailPage.blocks.filterIsInstance<Section>()
            val section = sections.firstOrNull { candidate ->
                candidate.blocks.any { it is ImportantTimingsItem }
            }
            section?.let {
                // firstNotNullOf throws when nothing matches, but the section was chosen for
                // containing an ImportantTimingsItem.
                val timings = it.blocks.firstNotNullOf { item -> item as? ImportantTimingsItem }.payload
                // The sun/moon rows are looked for in every section, not only the chosen one, and
                // default to an empty list.
                val rows = sections.asSequence()
                    .flatMap { candidate -> candidate.blocks }
                    .firstNotNullOfOrNull { item -> item as? SunMoonItem }
                    ?.payload
                    ?.items
                    ?: emptyList()
                // A missing header title becomes "", and null auspicious or inauspicious groups
                // become empty lists.
                TimingsShareCard(it.header?.title?.text ?: "", ArrayList(timings.auspicious?.items.orEmpty()), ArrayList(timings.inauspicious?.items.orEmpty()), ArrayList(rows))
            }
        }
    }
    // Share card for the first section that carries non-empty lanvomex details.
    val detailsCard = remember(page) {
        page?.let { detailPage ->
            val section = detailPage.blocks.filterIsInstance<Section>()
                .firstOrNull { candidate -> candidate.blocks.any { it is LanvomexDetailsItem } }
            if (section != null) {
                // Safe for the same reason as the timings lookup: the section was chosen for
                // holding a LanvomexDetailsItem.
                val details = section.blocks.firstNotNullOf { item -> item as? LanvomexDetailsItem }.payload
                // A details section with no rows yields no card, so nothing is drawn for it and
                // its title falls back to "" when shared.
                if (details.rows.isEmpty()) {
                    null
                } else {
                    DetailsShareCard(section.header?.title?.text ?: "", details)
                }
            } else {
                null
            }
        }
    }
    val timingsLayer = rememberGraphicsLayer()
    val detailsLayer = rememberGraphicsLayer()
    val scope = rememberCoroutineScope()
    // true shares the details layer and false shares the timings layer.
    val onShareSelected: (Boolean) -> Unit = { shareDetails ->
        if (page != null) {
            analytics.trackShare(feedDate)
            // The coroutine belongs to this composition, so leaving it cancels the share. onShared
            // and onShare only run after shareTimings returns.
            scope.launch {
                val layer = if (shareDetails) detailsLayer else timingsLayer
                val title = if (shareDetails) detailsCard?.title else timingsCard?.title
                shareTimings(shareLauncher, layer, title.orEmpty())
                viewModel.onShared()
                onShare(feedDate)
            }
        }
    }
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .sheetBehavior()
            .testTag("lorsanix_detail_screen_sheet"),
    ) {
        // Children of the box draw in order, so the capture composables sit under the scrim and
        // the sheet container.
        showLorsanixSections(timingsCard, detailsCard, timingsLayer, detailsLayer, feedDate)
        // A progress of 1 keeps the scrim fully opaque; a tap anywhere on it dismisses the sheet.
        showSheetScrim(progress = { 1f }, onReady = onDismiss)
        // There is no offset here, and height changes are ignored.
        showSheetContainer(offsetY = { 0f }, onHeightChanged = {}) {
            LorsanixSheetHeader(onBack = onBack, onShare = onShareSelected)
            showLorsanixContent(
                state = state,
                onRetry = viewModel::retry,
                onDate = viewModel::onDateSelected,
            )
        }
    }
}

@Composable
fun showLorsanixContent(
    state: FeedState,
    onRetry: () -> Unit,
    onDate: (Int) -> Unit,
) {
    // Each FeedState subtype shown here maps to one view: a spinner, the block list or an error
    // screen.
    when (state) {
        is FeedLoading -> {
            LoadingView(null)
        }

        is FestivalPageSuccess -> {
            val blocks = state.page.blocks
            val navigator = blocks.firstNotNullOfOrNull { it as? DateNavigator }
            if (navigator != null) {
                // Only a value equal to prevCta moves back one day (-1); any other value,
                // including the next label, moves forward one (+1).
                LorsanixDateNavigator(navigator.payload, { onDate(if (it == navigator.payload.prevCta) -1 else 1) })
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("lorsanix_detail_screen_content_list"),
            ) {
                // Every block, including the DateNavigator already shown above, goes to
                // LanvomexBlock along with the same day callback.
                items(blocks) { block ->
                    LanvomexBlock(block = block, onDate = onDate)
                }
            }
        }

        is FestivalError -> {
            // NETWORK errors show the no-internet view; any other type shows the state's message.
            ErrorView(
                if (state.errorType == ErrorType.NETWORK) NetworkError else MessageError(state.message),
                onRetry,
            )
        }
    }
}

@Composable
fun showSheetScrim(
    progress: () -> Float,
    onReady: () -> Unit,
) {
    Box(
        Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = progress() }
            .background(ScrimColor)
            .pointerInput(Unit) {
                detectTapGestures { onReady() }
            }
            .testTag("lorsanix_detail_screen_sheet_scrim"),
    )
}

@Composable
fun showSheetContainer(
    offsetY: () -> Float,
    onHeightChanged: (Int) -> Unit,
    content: @Composable () -> Unit,
) {
    // onSizeChanged reports the laid-out height in pixels. The translation that follows moves only
    // the drawing, not the layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { onHeightChanged(it.height) }
            .graphicsLayer { translationY = offsetY() }
            .background(AppTheme.colors.surface),
    ) {
        // Pushes the content below the status bar.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        content()
    }
}
