/*
 * Renders a wallpaper listing screen: a header with a back button and title, optional filter
 * chips, and then a loader, an error, an empty message or a lazy list built from the view model's
 * visible sections. Carousel sections become one horizontal strip each, text sections become a
 * text item, and every other section becomes an optional title item plus grid rows chunked by its
 * span count. Video cards borrow players from a pool of three, leased by a key built from the card
 * id or media url and released when the tile leaves composition. Analytics run through one tracker
 * object: screen view, page loads, filter changes, impressions, scroll depth, back presses and
 * card clicks. Chip clicks are staged in a pending selection that an effect hands to the view
 * model. Card clicks map a section index to an analytics group slot so that reported positions
 * count across all sections of that group.
 */
package wallpaper

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.fennevia.common.navigation.DeeplinkHandler as Navigator
import app.components.ErrorScreen as ErrorState
import app.components.GenericError
import app.components.NoInternetError
import app.components.VideoPlayerView as VideoPlayer
import app.components.VideoPlayer as VideoPlayerController
import app.ui.modifier.noRippleClickable
import app.components.rememberVideoPlayer
import app.components.loadingShimmer as shimmerEffect
import text.AppText
import filters.WallpaperFilterChip
import kotlin.time.TimeSource
import app.ui6.ErrorSource as ErrorKind
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.strings.Res
import app.strings.no_wallpapers_found
import app.strings.wallpapers
import app.navigation2.TextComponent
import shared.wallpaperAnalyticsModel
import app.theme.LocalAppTheme
import coil.compose.AsyncImage
import analytics4.CamAnalyticsTracker as AnalyticsTracker
import app.analytics5.ScreenNameResolver as SourceScreen
import app.analytics5.AnalyticsTracker as WallpaperAnalytics
import wallpaperanalytics.WallpaperCategoryState
import app.wallpaper.network.WallpaperCard
import app.wallpaper.network.WallpaperGridSection
import app.wallpaper2.WallpaperScreenViewModel as WallpaperListViewModel
import app.wallpaper2.WallpaperScreenState
import wallpaper.Carousel as WallpaperCarouselItem
import wallpaper.GridRow as WallpaperGridRow
import wallpaper.GridTitle as WallpaperTitleItem
import wallpaper.PendingFilterClick as FilterSelection
import wallpaper.SectionGroup as AnalyticsSection
import wallpaper.SectionGroupSlot as AnalyticsSlot
import wallpaper.SectionShape as SectionSummary
import wallpaper.Text as WallpaperTextItem

/**
 * Badge palette; the shadow color is applied at 40% alpha as a scrim over the blurred thumbnail
 * behind each badge.
 */
val BadgeTextColor = Color(0xFFFFF9E9)
val BadgeIconColor = Color(0xFFFFEDBC)
val BadgeBackgroundColor = Color(0xFFFBB96C)
val BadgeShadowColor = Color(0xFF1C1B1B).copy(alpha = 0.4f)

/**
 * Fixed card width inside a horizontal carousel; cards in grid rows instead share the row width by
 * weight.
 */
val ThumbnailWidth = 136.dp
val ThumbnailHeight = 242.dp
val ThumbnailSpacing = 14.dp

/**
 * Badge with the like count, laid out by ThumbnailBox; the caller's modifier decides where it sits
 * on the tile.
 */
@Composable
fun LikeBadge(
    painter: Painter?,
    text: String,
    modifier: Modifier
) {
    // The painter is the loaded thumbnail, or null before it loads, in which case only the scrim
    // forms the background.
    ThumbnailBox(
        painter = painter,
        modifier = modifier.testTag("wallpaper_thumbnail_like_badge")
    ) {
        Text(text = text, color = BadgeTextColor)
    }
}

/**
 * Badge with the fixed "LIVE" label, marking video and gif cards.
 */
@Composable
fun LiveBadge(painter: Painter?, modifier: Modifier) {
    ThumbnailBox(
        painter = painter,
        modifier = modifier.testTag("wallpaper_thumbnail_live_badge")
    ) {
        Text(text = "LIVE", color = BadgeTextColor)
    }
}

/** Pill-shaped badge whose background is a blurred copy of the thumbnail under a dark scrim. */
@Composable
fun ThumbnailBox(
    painter: Painter?,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // RoundedCornerShape clamps the radius to half the smaller side, so 80 dp always gives fully
    // round ends on a small badge.
    Box(modifier = modifier.clip(RoundedCornerShape(80.dp))) {
        // Skipped while the thumbnail has not loaded yet; the badge then has only the scrim behind
        // its text.
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.matchParentSize().blur(6.dp),
                contentScale = ContentScale.Crop
            )
        }
        // matchParentSize sizes the blurred image and this scrim to the Box after the Row is
        // measured, so the Row alone decides the badge size.
        Box(modifier = Modifier.matchParentSize().background(BadgeShadowColor, RectangleShape))
        // The padding and the 2 dp gaps between children set the badge's final size.
        Row(
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

/**
 * Renders a carousel section: a header row with the title and an optional "view all" link, then a
 * LazyRow of fixed-width cards.
 */
@Composable
fun WallpaperSection(
    section: WallpaperGridSection,
    navigator: Navigator,
    playerPool: VideoPlayerPool,
    onViewAll: () -> Unit,
    onCardClick: (WallpaperCard, Int, Boolean) -> Unit
) {
    val viewAll = section.primaryCta
    // A null topMargin counts as 0 dp.
    Column(modifier = Modifier.padding(top = (section.topMargin ?: 0).dp, bottom = 16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets a long title shrink to leave room for the link,
            // without stretching a short one across the row.
            section.title?.let { title ->
                SectionTitle(
                    title = title,
                    modifier = Modifier.weight(1f, fill = false).testTag("wallpaper_section_title")
                )
            }
            // The link appears only when the CTA has both non-blank text and a deeplink; if either
            // is missing, the header shows just the title.
            val label = viewAll?.text?.takeIf { it.isNotBlank() }
            val deeplink = viewAll?.deeplink
            if (label != null && deeplink != null) {
                AppText(
                    text = label,
                    onTextLayout = {},
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .noRippleClickable {
                            // The analytics callback runs before navigation, so it still fires
                            // while this screen is current.
                            onViewAll()
                            navigator.open(deeplink)
                        }
                        .testTag("wallpaper_section_view_all"),
                    color = LocalAppTheme.current.colors.accent,
                    textDecoration = TextDecoration.Underline
                )
            }
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth().testTag("wallpaper_section_carousel"),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Entries that are not WallpaperCard are dropped first, so index counts only real
            // cards.
            itemsIndexed(section.cards.filterIsInstance<WallpaperCard>()) { index, card ->
                val key = card.id ?: card.media?.url ?: "${section.id}_$index"
                // The lease key is the card id, else the media url, else the section id plus the
                // index (such as "abc_2"); the 1-based position means the third card reports 3.
                ListItem(
                    card = card,
                    navigator = navigator,
                    player = rememberVideoState(card, key, playerPool),
                    onClick = { isLive -> onCardClick(card, index + 1, isLive) },
                    modifier = Modifier.width(ThumbnailWidth)
                )
            }
        }
    }
}

/**
 * Renders one row of a grid section: cards split the width equally, and positions continue from
 * the row's first position.
 */
@Composable
fun WallpaperCarousel(
    row: WallpaperGridRow,
    navigator: Navigator,
    playerPool: VideoPlayerPool,
    onCardClick: (WallpaperCard, Int, Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = row.topPadding, end = 16.dp, bottom = row.bottomPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The key falls back the same way as in carousels, using the row's own key as a prefix;
        // the reported position is firstPosition + index.
        row.cards.forEachIndexed { index, card ->
            val key = card.id ?: card.media?.url ?: "${row.getKey()}_$index"
            val player = rememberVideoState(card, key, playerPool)
            ListItem(
                card = card,
                navigator = navigator,
                player = player,
                onClick = { isLive -> onCardClick(card, row.firstPosition + index, isLive) },
                modifier = Modifier.weight(1f)
            )
        }
        // Keeps an incomplete last row aligned with the full rows above it.
        repeat(row.columns - row.cards.size) {
            // With 3 columns and 1 card, two spacers take two thirds of the width, so the single
            // card keeps the same width as cards in full rows.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Title item placed above the rows of a grid section; it draws nothing when the section has no
 * title.
 */
@Composable
fun WallpaperTitle(section: WallpaperGridSection) {
    val title = section.title ?: return
    SectionTitle(
        title = title,
        modifier = Modifier.padding(start = 16.dp, bottom = 8.dp).testTag("wallpaper_section_title")
    )
}

/**
 * Drawing is delegated to the TextComponent's own renderContent; only the modifier is supplied.
 */
@Composable
fun SectionTitle(title: TextComponent, modifier: Modifier) {
    title.renderContent(modifier, null, null, null)
}

/**
 * Renders a text section; it returns without drawing when the text is null or blank.
 */
@Composable
fun SectionText(section: WallpaperGridSection) {
    val text = section.text?.takeIf { it.isNotBlank() } ?: return
    // The raw text is wrapped with the section's style and color, so it draws like other
    // TextComponents; topMargin becomes top padding, with null meaning 0.
    TextComponent(text = text, style = section.style, color = section.color).renderContent(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = (section.topMargin ?: 0).dp, end = 16.dp)
            .testTag("wallpaper_section_text"),
        null,
        null,
        null
    )
}

/**
 * Hosts the listing: it collects view model state, wires the analytics and paging effects, and
 * picks which body to show.
 */
@Composable
fun WallpaperScreen(
    navController: NavController,
    onBack: () -> Unit,
    category: String?,
    title: String? = null,
    showFilters: Boolean = true,
    isLiveOnly: Boolean = false,
    // The view model loads the given filter at once when its second parameter (autoLoad) is set,
    // else it fetches the filters and selects the first: only the listing without chips loads
    // the given filter directly.
    viewModel: WallpaperListViewModel = koinViewModel { parametersOf(category, !showFilters, isLiveOnly) },
    navigator: Navigator = koinInject(),
    tracker: AnalyticsTracker = koinInject(),
    categoryState: WallpaperCategoryState = koinInject()
) {
    // Kept as a State holder rather than a delegated value, so lambdas and unwrapState read the
    // latest value when they run.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the selected filter id: a new filter gets a fresh scroll position at the top, and
    // every effect keyed on listState restarts.
    val listState = rememberSaveable(state.value.selectedFilterId, saver = LazyListState.Saver) {
        LazyListState()
    }
    // This flag and the counters below are saveable, so they survive recreation; analytics
    // receives the holders themselves and can read and write them.
    val hasTrackedScreenView = rememberSaveable { mutableStateOf(false) }
    val lastTrackedPage = rememberSaveable { mutableIntStateOf(0) }
    val retryCount = rememberSaveable { mutableIntStateOf(0) }
    val scrollToTopPending = rememberSaveable { mutableStateOf(false) }
    // A monotonic mark cannot be saved, so it is only remembered; it is reset on each chip click,
    // so load timing starts from the click.
    val loadStartMark = remember { mutableStateOf(TimeSource.Monotonic.markNow()) }
    // The back-stack entry below this screen is resolved once per composition.
    val sourceScreen = remember { SourceScreen.screenNameFor(navController.previousBackStackEntry) }
    // trackWallpaperClick changes this to "Wallpaper_L2"; the SideEffect below copies it into the
    // tracker.
    val currentSource = rememberSaveable { mutableStateOf(sourceScreen) }
    // The tracker is built once per tracker instance, with the initial source and the screen name
    // "Wallpaper_L1".
    val analytics = remember(tracker) { WallpaperAnalytics(tracker, currentSource.value, "Wallpaper_L1") }
    // Runs after every recomposition of this screen that commits, pushing the current source value
    // into the tracker.
    SideEffect {
        analytics.previousScreen = currentSource.value
    }
    // With chips shown, the entry source is the previous screen; without them, it is the category
    // that categoryState holds, as last stored by a card click.
    val entrySource = rememberSaveable { if (showFilters) sourceScreen else categoryState.category }

    // Fallback chain: the title of the matching filter, then a non-blank screen title, then the
    // raw filter id, then "". For example, filters still empty with title "Nature" gives "Nature".
    val selectedFilterName = state.value.filters.firstOrNull { it.filterId == state.value.selectedFilterId }?.title
        ?: title?.takeIf { it.isNotBlank() }
        ?: state.value.selectedFilterId
        ?: ""
    // Long-running effects read this holder, so they see the current name without being restarted.
    val currentFilterName = rememberUpdatedState(selectedFilterName)

    // Runs once each time the screen enters composition; the saved flag travels with it, so
    // analytics can tell a repeat view.
    LaunchedEffect(Unit) {
        analytics.onScreenViewed(entrySource, hasTrackedScreenView)
    }

    // Content counts as ready only when loading has finished and at least one section exists.
    val isContentReady = !state.value.isLoading && state.value.sections.isNotEmpty()
    // Keyed on the page counter's value and on readiness, so any change to the counter, including
    // the reset to 0 on a filter change, relaunches the report once content is ready.
    LaunchedEffect(lastTrackedPage.intValue, isContentReady) {
        if (isContentReady) {
            analytics.onListingLoaded(
                selectedFilterName,
                entrySource,
                retryCount,
                lastTrackedPage,
                loadStartMark.value,
                state.value
            )
        }
    }

    // A chip click stores its selection here instead of calling the view model directly; the
    // effect below consumes it.
    val pendingFilter = remember { mutableStateOf<FilterSelection?>(null) }
    // Relaunched whenever the pending value changes, including when it is cleared to null, which
    // exits at once.
    LaunchedEffect(pendingFilter.value) {
        val selection = pendingFilter.value ?: return@LaunchedEffect
        // The view model switches to the chosen filter id before page tracking is reset.
        viewModel.selectFilter(selection.id)
        // Reset only once the old sections are cleared, so the page-load report that this restarts
        // waits for the new listing instead of reporting the old one.
        lastTrackedPage.intValue = 0
        // The filter change is reported with the chip's id, title and 1-based position.
        analytics.onFilterSelected(selection)
        // Clearing the selection leaves it ready for the next click, so a later selection is
        // always a change that relaunches this effect.
        pendingFilter.value = null
    }

    // Maps each section index to its analytics group (carousels first or grids first,
    // by list order) and to the offset of its first card inside that group.
    val sectionSlots = remember(state.value.sections, title) {
        // Only the type, title text, raw text and card count of each section are needed to build
        // the slots.
        val summaries = state.value.sections.map { section ->
            SectionSummary(section.type, section.title?.text, section.text, section.cards.size)
        }
        // Sections typed "carousel", in any letter case, form one group.
        val carouselIndices = summaries.indices.filter {
            summaries[it].type.equals("carousel", ignoreCase = true)
        }
        // Every section that is neither a carousel nor a text section counts as a grid.
        val gridIndices = summaries.indices.filter {
            !summaries[it].type.equals("carousel", ignoreCase = true) &&
                !summaries[it].type.equals("text", ignoreCase = true)
        }
        val firstGridIndex = gridIndices.firstOrNull()
        // The carousel group takes its name from the first carousel that has a non-blank title.
        val carouselName = carouselIndices.firstNotNullOfOrNull { index ->
            summaries[index].title?.takeIf { it.isNotBlank() }
        }
        // The grid group's name is the first non-blank grid title; failing that, the nearest text
        // section before the first grid; failing that, the screen title. For example, [text
        // "Trending", untitled grid] gives "Trending".
        val gridName = gridIndices.firstNotNullOfOrNull { index ->
            summaries[index].title?.takeIf { it.isNotBlank() }
        } ?: firstGridIndex?.let { first ->
            (first - 1 downTo 0)
                .firstOrNull { summaries[it].type.equals("text", ignoreCase = true) }
                ?.let { summaries[it].text?.takeIf { text -> text.isNotBlank() } }
        } ?: title?.takeIf { it.isNotBlank() }

        // Groups are numbered by the position of their first section. For [grid with 4 cards,
        // carousel with 3, grid with 6]: grids are group 1 with 10 cards (offsets 0 and 4), and
        // the carousel is group 2 with offset 0. Text sections get no entry.
        buildMap<Int, AnalyticsSlot> {
            listOf(carouselIndices to carouselName, gridIndices to gridName)
                .filter { it.first.isNotEmpty() }
                .sortedBy { it.first.first() }
                .forEachIndexed { groupIndex, (indices, name) ->
                    val group = AnalyticsSection(
                        name ?: "",
                        groupIndex + 1,
                        indices.sumOf { summaries[it].cardCount }
                    )
                    // Running card total within the group; each section's offset is the sum of the
                    // card counts of the group's sections before it.
                    var offset = 0
                    indices.forEach { index ->
                        put(index, AnalyticsSlot(group, offset))
                        offset += summaries[index].cardCount
                    }
                }
        }
    }
    // Lets the impression tracker read the latest slot map without restarting when the sections
    // change.
    val currentSlots = rememberUpdatedState(sectionSlots)

    // Impression tracking restarts with each new listState, that is, on each filter change.
    LaunchedEffect(listState) {
        analytics.trackSectionImpressions(
            listState,
            currentSlots,
            currentFilterName,
            lastTrackedPage,
            scrollToTopPending
        )
    }

    // Both holders are keyed on the page counter, so a change to it replaces them with fresh
    // zeros, which restarts the two effects keyed on them.
    val maxScrolledIndex = rememberSaveable(lastTrackedPage.intValue) { mutableIntStateOf(0) }
    val lastReportedDepth = rememberSaveable(lastTrackedPage.intValue) { mutableIntStateOf(0) }
    // Records the furthest first visible index reached; scrolling back up never lowers it.
    LaunchedEffect(listState, maxScrolledIndex) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            if (index > maxScrolledIndex.intValue) {
                maxScrolledIndex.intValue = index
            }
        }
    }
    // Scroll depth reporting reads the high-water mark above and the last reported depth.
    LaunchedEffect(listState, maxScrolledIndex, lastReportedDepth) {
        analytics.trackScrollDepth(listState, maxScrolledIndex, lastReportedDepth, currentFilterName)
    }

    // Enabled only when there is a screen below this one; otherwise the system back press is not
    // intercepted here.
    BackHandler(enabled = navController.previousBackStackEntry != null) {
        analytics.onBackClicked(selectedFilterName)
        onBack()
    }

    // snapshotFlow emits only when the pair changes, so the view model hears each new last-visible
    // index and item count, for example (18, 20), rather than every frame.
    LaunchedEffect(listState) {
        snapshotFlow {
            (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) to listState.layoutInfo.totalItemsCount
        }.collect { (index, itemCount) ->
            viewModel.onScrolledTo(index, itemCount)
        }
    }

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(LocalAppTheme.current.colors.background, RectangleShape)
            .testTag("wallpaper_listing_screen")
    ) {
        // The header is always shown, whatever the load state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The on-screen back arrow reports and navigates just as the system back press does,
            // but it is shown even when that handler is disabled.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                modifier = Modifier
                    .size(32.dp)
                    .padding(4.dp)
                    .noRippleClickable {
                        analytics.onBackClicked(selectedFilterName)
                        onBack()
                    }
                    .testTag("wallpaper_listing_back_button"),
                tint = Color.White
            )
            // Falls back to the localized "wallpapers" string when no non-blank title was passed.
            val screenTitle = title?.takeIf { it.isNotBlank() } ?: stringResource(Res.string.wallpapers)
            AppText(
                text = screenTitle,
                onTextLayout = {},
                modifier = Modifier.testTag("wallpaper_screen_wallpaper_screen_title"),
                color = Color.White
            )
        }

        // Chips and their divider appear only when filters are enabled and the view model has
        // delivered at least one filter.
        if (showFilters && state.value.filters.isNotEmpty()) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .testTag("wallpaper_screen_filter_chips_flow"),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Chip positions are 1-based, so the first chip reports 1.
                itemsIndexed(state.value.filters) { index, filter ->
                    WallpaperFilterChip(
                        filter = filter,
                        selected = filter.filterId == state.value.selectedFilterId,
                        onClick = onClick@{
                            // A click on the filter already selected only reports it, with the
                            // listing's card count summed across its sections.
                            if (filter.filterId == state.value.selectedFilterId) {
                                analytics.trackCategoryFilter(filter.title, index + 1, state.value.sections.sumOf { it.cards.size }, filter.filterId)
                                return@onClick
                            }
                            // Marks a pending scroll-to-top for the impression tracker and
                            // restarts the load timer before the selection is staged.
                            scrollToTopPending.value = true
                            loadStartMark.value = TimeSource.Monotonic.markNow()
                            pendingFilter.value = FilterSelection(filter.filterId, filter.title, index + 1)
                        }
                    )
                }
            }
            HorizontalDivider(thickness = 1.dp, color = LocalAppTheme.current.colors.divider)
        }

        // Loading takes precedence over both the error state and the empty state.
        if (state.value.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize().testTag("wallpaper_listing_loader"),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.testTag("wallpaper_screen_loader"),
                    color = LocalAppTheme.current.colors.primary
                )
            }
        } else if (state.unwrapState().error != null) {
            // Network errors show the no-internet view; any other error shows the generic view
            // with its message.
            val errorType = when (state.unwrapState().error?.type) {
                ErrorKind.NETWORK -> NoInternetError
                else -> GenericError(state.unwrapState().error?.message)
            }
            // Retry reloads page 1 of the current filter, and does nothing when no filter is
            // selected.
            ErrorState(
                errorType,
                onRetry = { state.value.selectedFilterId?.let { viewModel.loadWallpapers(1, it) } },
                modifier = Modifier.testTag("wallpaper_listing_error_state")
            )
        } else if (!state.unwrapState().isLoading && state.unwrapState().visibleSections.isEmpty()) {
            // Shown when loading has finished and no visible sections remain, even if the raw
            // sections are not empty.
            Box(
                modifier = Modifier.fillMaxSize().testTag("wallpaper_listing_empty_state"),
                contentAlignment = Alignment.Center
            ) {
                AppText(
                    text = stringResource(Res.string.no_wallpapers_found),
                    onTextLayout = {},
                    modifier = Modifier.testTag("wallpaper_screen_wallpaper_no_results"),
                    color = LocalAppTheme.current.colors.textSecondary
                )
            }
        } else {
            // Three players exist only while the content branch is composed; every video tile
            // shares them through the pool.
            val firstPlayer = rememberVideoPlayer()
            val secondPlayer = rememberVideoPlayer()
            val thirdPlayer = rememberVideoPlayer()
            // The pool is rebuilt only if any of the three players changes.
            val playerPool = remember(firstPlayer, secondPlayer, thirdPlayer) {
                VideoPlayerPool(listOf(firstPlayer, secondPlayer, thirdPlayer))
            }
            // The flattened item list is rebuilt only when the visible sections change.
            val listItems = remember(state.unwrapState().visibleSections) {
                buildList<Any> {
                    state.unwrapState().visibleSections.forEachIndexed { sectionIndex, section ->
                        val key = "${sectionIndex}_${section.id ?: ""}"
                        // Carousel and text sections each become a single item; the else branch
                        // splits every other section into rows.
                        if (section.type.equals("carousel", ignoreCase = true)) {
                            add(WallpaperCarouselItem(section, sectionIndex, key))
                        } else if (section.type.equals("text", ignoreCase = true)) {
                            add(WallpaperTextItem(section, key))
                        } else {
                            // topMargin applies to the first row only when the section has no
                            // title item above it.
                            val topPadding = (section.topMargin ?: 0).dp
                            val hasTitle = !section.title?.text.isNullOrBlank()
                            if (hasTitle) {
                                add(WallpaperTitleItem(section, "${key}_title"))
                            }
                            // A missing or non-positive span count falls back to 2 columns.
                            val columns = section.spanCount?.takeIf { it > 0 } ?: 2
                            // For example, 5 cards in 2 columns become rows of 2, 2 and 1; the
                            // last row is padded with spacers.
                            val rows = section.cards.filterIsInstance<WallpaperCard>().chunked(columns)
                            rows.forEachIndexed { rowIndex, cards ->
                                val rowTop = when {
                                    rowIndex > 0 -> 12.dp
                                    hasTitle -> 0.dp
                                    else -> topPadding
                                }
                                // Only the last row gets 16 dp of bottom spacing, which separates
                                // it from the next section.
                                val rowBottom = if (rowIndex == rows.lastIndex) 16.dp else 0.dp
                                // A row's first position is rowIndex * columns + 1, so row 1 of a
                                // 2-column grid starts at 3.
                                add(
                                    WallpaperGridRow(
                                        section,
                                        sectionIndex,
                                        rowIndex * columns + 1,
                                        cards,
                                        columns,
                                        rowTop,
                                        rowBottom,
                                        "${key}_row$rowIndex"
                                    )
                                )
                            }
                        }
                    }
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize().testTag("wallpaper_listing_list"),
                state = listState,
                contentPadding = PaddingValues(bottom = 16.dp)
            ) {
                // Each kind of list item dispatches to its own renderer; click handlers capture
                // the item's section index for the slot lookup.
                items(listItems) { item ->
                    when (item) {
                        is WallpaperCarouselItem -> WallpaperSection(
                            section = item.section,
                            navigator = navigator,
                            playerPool = playerPool,
                            onViewAll = { analytics.onViewAllClicked(item.section, selectedFilterName) },
                            onCardClick = { card, position, isLive ->
                                trackWallpaperClick(
                                    sectionSlots, analytics, selectedFilterName, categoryState,
                                    currentSource, card, position, item.sectionIndex, isLive
                                )
                            }
                        )
                        is WallpaperTextItem -> SectionText(item.section)
                        is WallpaperTitleItem -> WallpaperTitle(item.section)
                        is WallpaperGridRow -> WallpaperCarousel(
                            row = item,
                            navigator = navigator,
                            playerPool = playerPool,
                            onCardClick = { card, position, isLive ->
                                trackWallpaperClick(
                                    sectionSlots, analytics, selectedFilterName, categoryState,
                                    currentSource, card, position, item.sectionIndex, isLive
                                )
                            }
                        )
                    }
                }
                // A later page loading shows a small loader after the list.
                if (state.unwrapState().isLoadingMore) {
                    item {
                        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(Modifier.size(24.dp).testTag("wallpaper_screen_loader_2"), color = LocalAppTheme.current.colors.accent)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one wallpaper tile: a thumbnail, or a pooled video over it, plus shimmer, live and like
 * badges; a click reports the card and then follows its deeplink.
 */
@Composable
fun ListItem(
    card: WallpaperCard,
    navigator: Navigator,
    player: VideoPlayerController?,
    onClick: (Boolean) -> Unit,
    cornerRadius: Dp = 8.dp,
    modifier: Modifier
) {
    val likeCount = card.likeCount
    // A card without media or without a media url draws nothing at all.
    val media = card.media ?: return
    val url = media.url ?: return
    // The video check is an exact, case-sensitive match, while the gif checks ignore case;
    // "a.GIF?x=1" counts as live because the query is cut off first.
    val isVideo = media.type == "video"
    val isLive = isVideo ||
        media.type.equals("gif", ignoreCase = true) ||
        url.substringBefore("?").endsWith(".gif", ignoreCase = true)
    // Only the player uses the trimmed, space-escaped url; the image loader gets the raw url.
    val encodedUrl = remember(url) { url.trim().replace(" ", "%20") }
    val width = media.width ?: 0
    val height = media.height ?: 0
    // The aspect ratio comes from the media size (1080 × 1920 gives 0.5625); when either side is
    // missing or 0, a fixed ratio is used.
    val containerModifier = modifier
        .aspectRatio(if (width > 0 && height > 0) width.toFloat() / height else 0.56028366f)
        .clip(RoundedCornerShape(cornerRadius))
        .background(LocalAppTheme.current.colors.placeholder, RectangleShape)
        .noRippleClickable {
            onClick(isLive)
            card.cta?.deeplink?.let { navigator.open(it) }
        }
        .testTag("wallpaper_listing_item")

    // Both holders are keyed on the url, so a tile reused for a different card starts again with
    // the shimmer and no badge background.
    val isImageLoaded = remember(url) { mutableStateOf(false) }
    val badgeBackground = remember(url) { mutableStateOf<Painter?>(null) }
    val onImageLoaded: (Painter?) -> Unit = { painter ->
        badgeBackground.value = painter
        isImageLoaded.value = true
    }

    Box(modifier = containerModifier) {
        // The player is null until the pool lease arrives, so at first only the thumbnail shows.
        if (isVideo && player != null) {
            // Playback restarts whenever the leased player or the url changes.
            LaunchedEffect(player, encodedUrl) {
                player.play(encodedUrl)
            }
            VideoPlayer(
                player,
                encodedUrl,
                Modifier.fillMaxSize().testTag("wallpaper_thumbnail_video"),
                true,
                false
            )
        }
        // A pooled player may be serving another card, so this tile counts as playing only when
        // the player's current url equals its own.
        val isPlaying = if (isVideo && player != null) {
            val playing by player.isPlaying.collectAsState()
            val currentUrl by player.currentUrl.collectAsState()
            playing && currentUrl == encodedUrl
        } else {
            false
        }
        // The shimmer stays until the image has loaded or this tile's video is playing.
        if (!isImageLoaded.value && !isPlaying) {
            Box(modifier = Modifier.fillMaxSize().shimmerEffect())
        }
        // Kept as a lambda so the same image can be shown directly or inside the fade.
        val thumbnail: @Composable () -> Unit = {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().testTag("wallpaper_thumbnail_image"),
                contentScale = ContentScale.Crop,
                onSuccess = { onImageLoaded(it.painter) }
            )
        }
        if (isVideo) {
            // The still image fades out once the video starts playing.
            AnimatedVisibility(
                visible = !isPlaying,
                enter = fadeIn(tween(0)),
                exit = fadeOut(tween(400))
            ) {
                // The zero-length enter makes the image reappear at once when playback stops.
                thumbnail()
            }
        } else {
            thumbnail()
        }
        // Both badges use the loaded thumbnail as their blurred background, so they show only the
        // scrim until the image arrives.
        if (isLive) {
            LiveBadge(
                painter = badgeBackground.value,
                modifier = Modifier.align(Alignment.TopStart).padding(6.dp)
            )
        }
        if (!likeCount.isNullOrBlank()) {
            LikeBadge(
                painter = badgeBackground.value,
                text = likeCount,
                modifier = Modifier.align(Alignment.BottomEnd).padding(6.dp)
            )
        }
    }
}

/** Borrows a player from the pool for video cards while they are in composition. */
@Composable
fun rememberVideoState(
    card: WallpaperCard,
    key: String,
    playerPool: VideoPlayerPool
): VideoPlayerController? {
    // Non-video cards take no lease and get null.
    if (card.media?.type != "video") return null
    // Keyed on the lease key, so a different key starts with no player.
    val player = remember(key) { mutableStateOf<VideoPlayerController?>(null) }
    // The lease is taken in an effect, so the first composition returns null and the player
    // appears on a later one.
    LaunchedEffect(key) {
        player.value = playerPool.acquire(key)
    }
    DisposableEffect(key) {
        // Runs when the tile leaves composition or the key changes, handing the player back under
        // the same key.
        onDispose { playerPool.release(key) }
    }
    return player.value
}

/**
 * Reads the state's current value; it is the same as state.value.
 */
fun State<WallpaperScreenState>.unwrapState(): WallpaperScreenState = value

/**
 * Reports a card click with a position counted across the card's analytics group, then records the
 * category and the new source for later screens.
 */
fun trackWallpaperClick(
    sectionSlots: Map<Int, AnalyticsSlot>,
    analytics: WallpaperAnalytics,
    category: String,
    categoryState: WallpaperCategoryState,
    currentSource: MutableState<String>,
    card: WallpaperCard,
    position: Int,
    sectionIndex: Int,
    isLive: Boolean
) {
    // When no slot exists for the section, the offset and section position fall back to 0 and the
    // section name to "".
    val slot = sectionSlots[sectionIndex]
    val media = card.media
    // A card without a media url is reported with an empty url.
    val mediaUrl = media?.url ?: ""
    val wallpaper = wallpaperAnalyticsModel(
        card.id,
        mediaUrl,
        category,
        card.eventParams,
        card.setCount,
        card.likeCount,
        card.viewCount,
        card.shareCount
    )
    // For example, a slot offset of 4 and a row position of 3 give an absolute position of 7.
    val absolutePosition = (slot?.cardOffset ?: 0) + position
    val sectionName = slot?.group?.name ?: ""
    val sectionPosition = slot?.group?.position ?: 0
    val wallpaperType = if (isLive) "live" else "static"
    analytics.onWallpaperClicked(
        wallpaper = wallpaper,
        position = absolutePosition,
        sectionName = sectionName,
        sectionPosition = sectionPosition,
        wallpaperType = wallpaperType
    )
    // A listing opened later without filters reads this category as its entry source.
    categoryState.updateCategory(category)
    // The SideEffect in WallpaperScreen copies this value into the tracker's previous screen after
    // the next recomposition.
    currentSource.value = "Wallpaper_L2"
}
