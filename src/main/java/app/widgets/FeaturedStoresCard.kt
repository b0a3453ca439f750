/*
 * Renders a horizontally paged card of store items with a segmented progress bar that advances
 * pages on a timer. FeaturedStoresCard owns the pager state. It reports page and SKU impressions
 * through caller-owned sets, counts user swipes, and routes each page's media duration and
 * playback signals into ProgressBar. StoreCardItem stacks a page's header, media, SKU selection
 * and footer, and stores resolved media durations in navigator.durations under the page key so
 * FeaturedStoresCard can read them back. TrackedLabel exposes the SKU choice to the rendered
 * selection widget through LocalSkuSelectionState. ProgressBar animates the current segment to
 * full and then calls onFinished, which scrolls to the next page and wraps around.
 */
package app.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import callbacks.StoreCallbacks
import teltaza.data.FeaturedStoresCardItemV0
import teltaza.data.FeaturedStoresCardWidgetV0
import teltaza.data.ProgressSegmentsV0 as ProgressIndicatorSegment
import teltaza.data.ProgressIndicatorV0
import colors.parseColor
import callbacks.ActionCallback
import kotlin.math.max
import kotlinx.coroutines.flow.first
import media.GenericMediaWidget
import org.koin.compose.koinInject
import paywall.model.SkuSelection2
import paywall.model.defaultSkuId
import paywall.model.groupId
import paywall.model.selectedSkuIds
import renderer.RenderWidget
import selection.LocalSkuSelectionState
import selection.SkuSelectionState
import spacing.toPaddingValues
import utils.AppContextUtils
import app.navigation2.BaseWidget

const val zeroIndex = 0
/**
 * Inactive segment colour used when the configured colour does not parse to a specified colour:
 * black at 30% alpha.
 */
private val dimmedColor = Color.Black.copy(alpha = 0.3f)

/**
 * Combines the widget's width fraction with its top margin, e.g. widthFraction 0.5 and topMargin 8
 * give half the width and 8dp of top padding.
 */
fun segmentPadding(segment: BaseWidget): Modifier {
    return Modifier.fillMaxWidth(segment.widthFraction).padding(top = segment.topMargin.dp)
}

/**
 * Hosts the pager and the progress bar and keeps the shared state that links them. All pages write
 * into the same duration and waiting states, and those states are recreated whenever the current
 * page changes.
 */
@Composable
fun FeaturedStoresCard(
    widget: FeaturedStoresCardWidgetV0,
    modifier: Modifier,
    onAction: (Any?, Any?) -> Unit,
    callbacks: StoreCallbacks = StoreCallbacks(
        { _, _ -> },
        { _, _, _ -> },
        { _, _ -> },
        { _, _ -> },
        { _, _, _ -> },
        { _, _, _ -> }
    ),
    impressedPageKeys: MutableSet<String>,
    impressedSkuKeys: MutableSet<String>,
    onItemClick: ActionCallback? = null,
    navigator: Navigator = koinInject()
) {
    val items = widget.items
    // Returns before any state is remembered, so an empty list renders nothing and creates no
    // pager.
    if (items.isEmpty()) {
        return
    }

    val userInteracting = remember { mutableStateOf(false) }
    val pagerState = rememberPagerState { widget.items.size }

    val currentIndex = pagerState.currentPage

    // Duration already known for the current page, if any
    val currentPageDurationMillis: Long? = remember(currentIndex) {
        // Keyed on currentIndex, so this is recomputed only when the page changes. A duration
        // stored in navigator.durations while the same page stays current is not seen until the
        // index changes.
        val currentPage = items.getOrNull(currentIndex)

        val currentPageKey = currentPage?.let {
            AppContextUtils.pageKey(it, currentIndex)
        }
        currentPageKey?.let {
            navigator.durations[it]
        }
    }
    // Video duration reported by the media of the current page
    val videoDurationMillis = remember(currentIndex) { mutableStateOf<Long?>(null) }
    // The progress timer waits while the duration of the current page is unknown
    val waitingForDuration = remember(currentIndex) { mutableStateOf(currentPageDurationMillis == null) }

    LaunchedEffect(currentIndex) {
        val page = widget.items.getOrNull(currentIndex) ?: return@LaunchedEffect
        // Set.add returns true only for a new key, so each page key and SKU group is reported at
        // most once for as long as the caller keeps these sets.
        if (impressedPageKeys.add(AppContextUtils.pageKey(page, currentIndex))) {
            callbacks.onPageImpression(page, currentIndex)
        }
        val skuSelection = page.skuSelection
        if (skuSelection != null && impressedSkuKeys.add(skuSelection.groupId())) {
            callbacks.onSkuImpression(page, currentIndex)
        }
    }

    // Counts only settled page changes made while the user was dragging, and lastSettledPage
    // starts at the pager's initial page.
    val swipeCount = remember { mutableIntStateOf(0) }
    val lastSettledPage = remember { mutableIntStateOf(pagerState.currentPage) }

    // Reports pages reached by a user swipe
    LaunchedEffect(pagerState) {
        // Automatic advances leave userInteracting false, so they are not counted. If the user
        // drags from page 0 to page 1, the page settles on 1 with the flag set, swipeCount becomes
        // 1 and onSwipe receives page 1 and count 1.
        snapshotFlow { pagerState.settledPage }.collect { page ->
            if (page != lastSettledPage.intValue) {
                if (userInteracting.value) {
                    swipeCount.intValue += 1
                    callbacks.onSwipe(widget, page, swipeCount.intValue)
                }
                lastSettledPage.intValue = page
                // While a scroll is still running, the flag stays set so that the settle that
                // follows is also credited to the user.
                if (!pagerState.isScrollInProgress) {
                    userInteracting.value = false
                }
            }
        }
    }
    // A drag start sets the flag. Stop or cancel clears it only when no scroll is running;
    // otherwise one of the settle or scroll collectors clears it later.
    LaunchedEffect(pagerState.interactionSource) {
        pagerState.interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is DragInteraction.Start -> userInteracting.value = true
                is DragInteraction.Stop, is DragInteraction.Cancel -> if (!pagerState.isScrollInProgress) {
                    userInteracting.value = false
                }
            }
        }
    }
    // Covers a drag that snaps back to the same page, which the settledPage collector never sees
    // because the page does not change.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.isScrollInProgress }.collect { scrolling ->
            if (!scrolling && pagerState.currentPage == lastSettledPage.intValue) {
                userInteracting.value = false
            }
        }
    }

    Box(
        modifier = modifier.fillMaxWidth().testTag("teltaza_widgets_featured_stores_card_container")
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().testTag("teltaza_widgets_featured_stores_card_pager")
        ) { page ->
            val item = widget.items[page]
            // The same state setters are passed to every page, so duration or playback reports
            // from any page update the single shared value.
            StoreCardItem(
                item = item,
                page = page,
                count = widget.items.size,
                onAction = onAction,
                onVideoDuration = { videoDurationMillis.value = it },
                onPlaybackChange = { waitingForDuration.value = it },
                isCurrentPage = page == currentIndex,
                callbacks = callbacks,
                onItemClick = onItemClick,
                navigator = navigator
            )
        }

        val progressIndicator = widget.progressIndicator
        // The bar appears only when it is configured as visible and there are at least two items.
        if (progressIndicator != null && progressIndicator.visible && items.size > 1) {

            // waitingForDuration is passed as isInteracting, so playback reports from the media
            // hold or release the timer. A missing cached duration becomes 0.
            ProgressBar(
                progress = progressIndicator,
                count = items.size,
                position = currentIndex,
                durationMillis = videoDurationMillis.value,
                isInteracting = waitingForDuration.value,
                cachedDurationMillis = currentPageDurationMillis ?: 0L,
                onFinished = {
                    pagerState.animateScrollToPage((currentIndex + 1) % widget.items.size)
                },
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(toPaddingValues(progressIndicator.inset, 0))
                    .testTag("teltaza_widgets_featured_stores_card_progress_bar")
            )
        }
    }
}

/**
 * Stacks the header, media, SKU selection and footer of one page, each only when present.
 */
@Composable
fun StoreCardItem(
    item: FeaturedStoresCardItemV0,
    page: Int,
    count: Int,
    onAction: (Any?, Any?) -> Unit,
    onVideoDuration: (Long) -> Unit,
    onPlaybackChange: (Boolean) -> Unit,
    isCurrentPage: Boolean,
    callbacks: StoreCallbacks,
    onItemClick: ActionCallback?,
    navigator: Navigator,
    modifier: Modifier = Modifier
) {
    val genericMedia = item.media
    val footer = item.footer
    // The background is applied before the inset padding, so the colour also fills the padded
    // area. Unspecified colours add no background.
    val backgroundColor = parseColor(item.backgroundColor)

    // This is the same key FeaturedStoresCard reads, so durations stored through
    // onDurationResolved become its cached value on later visits to that page.
    val key = remember(item, page) { AppContextUtils.pageKey(item, page) }
    val itemDurationMs = navigator.durations[key]
    val card = item.header
    val skuSelection = item.skuSelection
    // Resets whenever the skuSelection instance changes. It starts from the selection's
    // preselected ids, or an empty set when there is no selection.
    val selectedSkus = remember(skuSelection) {
        mutableStateOf(skuSelection?.selectedSkuIds() ?: emptySet())
    }

    Column(
        modifier = modifier.fillMaxWidth()
            .then(
                if (backgroundColor != Color.Unspecified) {
                    Modifier.background(backgroundColor, RectangleShape)
                } else {
                    Modifier
                }
            )
            .padding(toPaddingValues(item.inset, 0))
    ) {
        if (card != null) {
            RenderWidget(
                if (count <= 1) Modifier.fillMaxWidth(card.widthFraction) else segmentPadding(card),
                null,
                null,
                null,
                card
            )
        }

        if (genericMedia != null) {
            GenericMediaWidget(
                widget = genericMedia,
                modifier = segmentPadding(genericMedia),
                onAction = onAction,
                onVideoDuration = onVideoDuration,
                onPlaybackChange = onPlaybackChange,
                onClick = { callbacks.onMediaClick(item, page) },
                isActive = isCurrentPage,
                cachedDurationMillis = itemDurationMs,
                onDurationResolved = { duration: Long -> navigator.durations[key] = duration }
            )
        }

        if (skuSelection != null) {
            TrackedLabel(
                selection = skuSelection,
                set = selectedSkus.value,
                onSelectionChange = { skus: Set<String> -> selectedSkus.value = skus },
                onAction = onAction,
                onSkuAction = ActionCallback { action -> callbacks.onSkuAction(item, page, action) }
            )
        }

        if (footer != null) {
            RenderWidget(
                segmentPadding(footer),
                null,
                null,
                { action: Any?, payload: Any? ->
                    callbacks.onFooterClick(item, page, selectedSkus.value)
                    onItemClick?.onAction(action)
                    onAction(action, payload)
                },
                footer
            )
        }
    }
}

/**
 * Builds a SkuSelectionState from the parent's selected set, placed under the selection's group
 * id, and from the chosen option map. It then renders the selection widget with that state
 * provided locally.
 */
@Composable
fun TrackedLabel(
    selection: SkuSelection2,
    set: Set<String>,
    onSelectionChange: (Set<String>) -> Unit,
    onAction: (Any?, Any?) -> Unit,
    onSkuAction: ActionCallback
) {
    val map = mapOf(selection.groupId() to set)
    // Preselected option of the group, when the selection has a default
    val selections = remember(selection) {
        val defaultSku = selection.defaultSkuId()
        mutableStateOf(if (defaultSku != null) mapOf(selection.groupId() to defaultSku) else emptyMap())
    }
    // A new state object is built whenever the chosen map or the parent's set changes, so the
    // rendered widget always sees both current values.
    val selectionState = remember(selections.value, set) {
        SkuSelectionState(
            map,
            selections.value,
            { updated: Map<String, String> ->
                selections.value = updated
                // The callback passes only the newly chosen values, so selections replace rather
                // than accumulate.
                onSelectionChange(updated.values.toSet())
                // The SKU action receives the whole updated map, not just the derived set.
                onSkuAction.onAction(updated)
            }
        )
    }
    CompositionLocalProvider(LocalSkuSelectionState provides selectionState) {
        RenderWidget(Modifier, null, null, onAction, selection)
    }
}

/**
 * Draws one segment per page and animates the current one. When the animation completes and there
 * is more than one segment, onFinished is called.
 */
@Composable
fun ProgressBar(
    progress: ProgressIndicatorV0,
    count: Int,
    position: Int,
    durationMillis: Long?,
    isInteracting: Boolean,
    cachedDurationMillis: Long,
    onFinished: suspend () -> Unit,
    modifier: Modifier
) {
    val styleConfig = progress.segments ?: ProgressIndicatorSegment()
    val activeColor = parseColor(styleConfig.activeColor).takeIf { it != Color.Unspecified } ?: Color.Black
    val inactiveColor = parseColor(styleConfig.inactiveColor).takeIf { it != Color.Unspecified } ?: dimmedColor
    // Configured duration in milliseconds, e.g. 5 seconds gives 5000.
    val durationMsOfCurrentPage = progress.durationSeconds * 1000L
    // With this policy, a 5000 ms configuration and an 8000 ms video give 8000, and a null video
    // duration gives 5000. Any other policy uses the configured value only.
    val finalDurationMillis = if (progress.durationPolicy == "MAX_CONFIG_AND_VIDEO_DURATION") {
        max(durationMsOfCurrentPage, durationMillis ?: 0L)
    } else {
        durationMsOfCurrentPage
    }
    // These let the running effect read the latest waiting flag and cached duration without
    // restarting.
    val currentIsInteracting = rememberUpdatedState(isInteracting)
    val currentCachedDuration = rememberUpdatedState(cachedDurationMillis)
    // A fresh Animatable for each position makes every page start at 0.
    val progressState = remember(position) { Animatable(0f) }
    // A duration change on the same page restarts the effect but keeps the progress already made,
    // so only the remainder is timed. For example, at 0.4 of 10000 ms, 6000 ms remain.
    LaunchedEffect(position, finalDurationMillis) {
        // Hold the timer until the current page is ready
        snapshotFlow { currentIsInteracting.value }.first { !it }
        // A zero final duration falls back to the cached duration read at this moment. If that is
        // also zero, the tween has length 0 and completes at once.
        val totalMillis = if (finalDurationMillis > 0L) finalDurationMillis else currentCachedDuration.value
        progressState.animateTo(
            targetValue = 1f,
            animationSpec = tween(((1f - progressState.value) * totalMillis).toInt(), easing = LinearEasing)
        )
        if (count > 1) {
            onFinished()
        }
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(styleConfig.spacing.dp)
    ) {
        for (i in 0 until count) {
            // The current segment takes the leftover width through weight, while the other
            // segments keep the configured fixed width.
            if (i == position) {
                // The current segment fills the remaining width and shows the animated progress
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(styleConfig.height.dp)
                        .clip(RoundedCornerShape(styleConfig.cornerRadius.dp))
                        .background(inactiveColor, RectangleShape)
                        .testTag("teltaza_widgets_featured_stores_card_progress_segment")
                ) {
                    // The fill width follows the animated fraction, e.g. 0.25 fills a quarter of
                    // the segment.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight(1f)
                            .fillMaxWidth(progressState.value)
                            .background(activeColor, RectangleShape)
                    )
                }
            } else {
                Box(
                    modifier = Modifier
                        .width(styleConfig.width.dp)
                        .height(styleConfig.height.dp)
                        .clip(RoundedCornerShape(styleConfig.cornerRadius.dp))
                        .background(inactiveColor, RectangleShape)
                        .testTag("teltaza_widgets_featured_stores_card_progress_segment")
                )
            }
        }
    }
}
