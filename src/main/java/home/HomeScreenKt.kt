/*
 * Shows a paged book feed under a header whose gradient and title appear as a collapse progress
 * grows, and logs analytics around the feed. HomeContent collects paging items from the view
 * model, derives header state from the list's scroll, and passes that progress to BhaktiHeader.
 * Effects keyed on the list state watch layout snapshots to log scroll depth and first-seen item
 * impressions. Remembered sets keep each milestone, item and CTA impression from being logged
 * twice. Session start, first-load latency and session end are logged on entry, on the first
 * NotLoading refresh, and on disposal.
 */
package home

import analytics4.AnalyticsTracker
import analytics.LocalCtaClick
import analytics.LocalCtaImpression
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import books.PagedBooksViewModel
import text.AppText
import io.HomeAnalytics
import kotlin.collections.listOf
import kotlinx.datetime.Clock
import app.navigation2.ScreenElement as HomeElement
import org.jetbrains.compose.resources.stringResource
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.strings.Res
import app.strings.bhakti_header_title
import app.strings.profile
import app.theme.appTheme
import system.StatusBarIconsEffect
import app.ui6.CtaClickHandler
import ui.rememberCollapsingHeaderState

// Scroll depth milestones, in percent of the list.
val percentSteps = listOf(25, 50, 75, 100)


/**
 * Backdrop for BhaktiHeader, drawn at an alpha equal to the header progress; with no start or end
 * given, linearGradient runs corner to corner of the drawn area.
 */
val defaultState: Brush = Brush.linearGradient(
    colors = listOf(
        Color(0xFFFFF9E9),
        Color(0xFFF2D7D9)
    )
)

/**
 * Takes progress as a State, so the backdrop alpha is read inside the graphicsLayer block, while
 * the title check reads it during composition.
 */
@Composable
fun BhaktiHeader(
    onProfileClick:    () -> Unit,
    showProfileIcon:   Boolean,
    progress: androidx.compose.runtime.State<Float>
) {
    // matchParentSize sizes the backdrop to the Column without taking part in measuring the Box,
    // so the header's height comes from the Column alone.
    Box(modifier = Modifier.fillMaxWidth()) {
        // Gradient backdrop, faded in with the header progress.
        Box(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer { alpha = progress.value }
                .background(defaultState)
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            // The header is drawn over the top of a full-size Box, so this spacer pushes the row
            // below the status bar.
            Spacer(modifier = Modifier.statusBarsPadding())
            Row(
                modifier              = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
                verticalAlignment     = Alignment.CenterVertically
            ) {
                // The button stays in place even when showProfileIcon is false, so it keeps its
                // space and onProfileClick still fires on an empty target.
                IconButton(
                    onClick  = onProfileClick,
                    modifier = Modifier.testTag("bhakti_home_open_profile_button")
                ) {
                    if (showProfileIcon) {
                        // A 32 dp circle on the surface colour with a faint outline, the icon inset by 4.
                        val colors = appTheme().colors
                        Icon(
                            imageVector = Icons.Filled.AccountCircle,
                            contentDescription = stringResource(Res.string.profile),
                            modifier = Modifier.size(32.dp).clip(CircleShape).background(colors.surface, CircleShape)
                                .border(1.dp, colors.outline.copy(alpha = 0.1f), CircleShape).padding(4.dp)
                                .testTag("bhakti_header_ic_profile_filled"),
                            tint = colors.iconTint,
                        )
                    }
                }

                // Title is shown only while progress is above a quarter.
                if (progress.value > 0.25f) {
                    // weight(1f) gives the pill the row width left over by the button and trailing
                    // spacer, centring it there; at progress 0.25 the title is hidden, and at 0.26
                    // it shows.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(100))
                                .background(Color.White.copy(alpha = 0.7f))
                                .padding(horizontal = 16.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            AppText(
                                text         = stringResource(Res.string.bhakti_header_title),
                                onTextLayout = {},
                                modifier     = Modifier.testTag("bhakti_header_bhakti_header_title"),
                                color        = Color(0xFFAF4318)
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * The view model, CTA handler and tracker default to Koin lookups, and callers can pass their own
 * instead.
 */
@Composable
fun HomeContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    showTopBar: Boolean = false,
    viewModel: PagedBooksViewModel = koinViewModel(),
    actions: CtaClickHandler = koinInject(),
    tracker: AnalyticsTracker = koinInject(),
) {
    // Keyed on tracker, so one HomeAnalytics instance serves every effect below across
    // recompositions.
    val homeAnalytics = remember(tracker) { HomeAnalytics(tracker) }
    // A Unit key runs this once each time the screen enters composition.
    LaunchedEffect(Unit) { homeAnalytics.trackScreenView() }

    val pagingItems = viewModel.books.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    // Captured once at first composition; it is the base for the load latency and the session-end
    // log.
    val openedAt = remember { Clock.System.now().toEpochMilliseconds() }
    val initialLoadLogged = remember { mutableStateOf(false) }
    // derivedStateOf means readers recompose only when the count crosses zero, not on every new
    // page.
    val hasContent = remember { derivedStateOf { pagingItems.itemCount > 0 } }

    val headerState = rememberCollapsingHeaderState(listState, hasContent.value)
    val isCollapsed = headerState.isCollapsed
    // Icons are dark while progress is below 0.5, so progress 0.3 gives dark icons and 0.7 gives
    // light ones.
    val darkStatusBarIcons = remember { derivedStateOf { headerState.progress.value < 0.5f } }
    StatusBarIconsEffect(darkIcons = darkStatusBarIcons.value)

    val contentLoadedAt = remember { mutableStateOf<Long?>(null) }
    LaunchedEffect(Unit) { homeAnalytics.startSession() }
    // contentLoadedAt is still null here if the first load never reached NotLoading before the
    // screen left.
    DisposableEffect(Unit) {
        onDispose { homeAnalytics.logSessionEnd(openedAt, contentLoadedAt.value) }
    }

    // Records how long the first successful load took.
    LaunchedEffect(pagingItems.loadState.refresh) {
        // The flag makes this log once, so later refreshes that return to NotLoading log nothing;
        // opened at 1000 ms and loaded at 1450 ms logs 450.
        if (pagingItems.loadState.refresh is LoadState.NotLoading && !initialLoadLogged.value) {
            val now = Clock.System.now().toEpochMilliseconds()
            contentLoadedAt.value = now
            initialLoadLogged.value = true
            homeAnalytics.logContentLoaded(now - openedAt)
        }
    }

    // Set.add returns false for a milestone already reached, so the filter both selects new
    // milestones and records them.
    val reachedScrollDepths = remember { mutableSetOf<Int>() }
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo }
            .collect { info ->
                val total = info.totalItemsCount
                if (total == 0) return@collect
                val lastVisible = info.visibleItemsInfo.lastOrNull()?.index ?: return@collect
                // Integer division with the last visible index, for example 40 items with index 19
                // visible gives 20*100/40 = 50, which logs 25 and 50 if they are new;
                // totalItemsCount also counts the loader row.
                val percent = (lastVisible + 1) * 100 / total
                percentSteps
                    .filter { it <= percent && reachedScrollDepths.add(it) }
                    .forEach { homeAnalytics.logScrollDepth(it) }
            }
    }

    // Items are deduplicated by equality for this screen's lifetime.
    val impressedItems = remember { mutableSetOf<Any>() }
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .collect { indices ->
                indices.forEach { index ->
                    if (index < pagingItems.itemCount) {
                        // peek reads an item without triggering a page load, and the index check
                        // skips the loader row, whose index is past itemCount.
                        pagingItems.peek(index)?.let { item ->
                            if (impressedItems.add(item)) homeAnalytics.logImpression(item)
                        }
                    }
                }
            }
    }

    val itemOffsets = remember { mutableStateOf(emptyMap<Any, Int>()) }
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.associate { it.key to it.offset } }
            .collect { itemOffsets.value = it }
    }

    // CTA impressions are deduplicated by their string, and clicks are logged every time.
    val seenCtas = remember { mutableSetOf<String>() }
    val showScrollToTop = remember { mutableStateOf(false) }
    val isRefreshing = remember { derivedStateOf { pagingItems.loadState.refresh is LoadState.Loading } }

    // Feed items reach these loggers through composition locals rather than parameters.
    CompositionLocalProvider(
        LocalCtaImpression provides { cta -> if (seenCtas.add(cta)) homeAnalytics.logCtaImpression(cta) },
        LocalCtaClick provides { cta -> homeAnalytics.logCtaClick(cta) }
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                // Indexing with get lets Paging fetch further pages as rows near the end are
                // composed; null placeholders render nothing.
                items(count = pagingItems.itemCount) { index ->
                    pagingItems[index]?.let { item -> HomeFeedItem(item = item, actions = actions) }
                }
                // While the next page loads, a spinner closes the list.
                if (pagingItems.loadState.append is LoadState.Loading) {
                    item {
                        Box(Modifier.fillMaxWidth().testTag("bhakti_home_append_loader"), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(modifier = Modifier.testTag("bhakti_screen_loader"))
                        }
                    }
                }
            }
            // The centred spinner shows only on a refresh with no items yet, so a refresh with
            // items keeps the list on screen.
            if (isRefreshing.value && !hasContent.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            // Placed last in the Box so it draws over the list; the profile button calls onBack.
            BhaktiHeader(
                onProfileClick  = onBack,
                showProfileIcon = showTopBar,
                progress        = headerState.progress
            )
        }
    }
}

/**
 * A non-blank element_name wins, then element.id, then "unknown"; for example, {"element_name": "
 * "} with a null id gives "unknown".
 */
fun elementName(element: HomeElement, params: Map<String, String>): String =
    params["element_name"]?.takeUnless { it.isBlank() } ?: element.id ?: "unknown"
