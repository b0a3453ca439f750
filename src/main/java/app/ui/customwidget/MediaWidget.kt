/*
 * Renders a media block as an equal-width grid row, a single banner, or an endlessly looping
 * horizontal pager, and reports impressions, swipes and clicks through trackers read from
 * composition locals. The layout is chosen from media.layout and the item count. Banner and pager
 * items all take their size from the first item. The pager fakes an endless loop by spanning
 * Int.MAX_VALUE pages and mapping each page to an item with page % items.size, and paging,
 * impressions, swipes and the dot indicator all rely on that modulo. Clicks go through
 * trackAndNavigate, which needs an item deeplink and hands onNavigate a copy of this widget
 * carrying per-item event params.
 */
package app.ui.customwidget

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import analytics.LocalClickTracker
import analytics.LocalGridClickTracker
import analytics.LocalGridImpressionTracker
import analytics.LocalImpressionTracker
import analytics.LocalScreenVisible
import analytics.LocalSwipeTracker
import analytics.LocalWidgetIndex
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import carousel.MediaBannerItem
import carousel.MediaGridItem
import app.components.InsetsComponent
import kotlinx.coroutines.delay
import kotlinx.serialization.Serializable
import app.theme.LocalAppTheme
import ui2.Actions
import app.navigation2.BaseWidget
import window.WindowSizeClass

/**
 * Serializable widget model; copyElement decides whether it shows at all, and renderContent
 * decides how its payload's media items appear.
 */
@Serializable
data class MediaWidget(
    val payload: MediaWidgetPayload,
    val metaData: Map<String, String>? = null,
    override val widthPercent: Int = 100,
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val topMargin: Int = 0,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = false
) : BaseWidget() {

    /**
     * Returns null when the widget is hidden or its media has no items; otherwise it returns this
     * same instance, not a copy.
     */
    override fun copyElement(): BaseWidget? =
        if (visible && !payload.media.items.isNullOrEmpty()) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        widthClass: VideoPlayer?,
        heightClass: VideoPlayer?,
        onNavigate: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        val media = payload.media
        // A missing inset falls back to a default InsetsComponent before it is normalized, so the
        // paddings below never see null.
        val inset = (payload.inset ?: InsetsComponent()).normalized()
        val items = media.items ?: emptyList()
        val autoScrollInterval = media.autoScrollInterval
        // Empty or absent items render nothing; every branch below indexes into items, so this
        // guard must stay ahead of them.
        if (items.isEmpty()) return

        // Only the first item's size is read, with 328 by 140 dp when it gives none, so all banner
        // and pager items share one size.
        val itemWidth = (items.first().width ?: 328).dp
        val itemHeight = (items.first().height ?: 140).dp
        val cornerRadius = media.style?.cornerRadius ?: 12.dp
        // The element name falls back from the widget's element_name event param, to its id, to
        // "media_carousel"; a per-item element_name can still override it later.
        val elementName = eventParams?.get("element_name") ?: id ?: "media_carousel"
        val params = eventParams ?: emptyMap()

        val widgetIndex = LocalWidgetIndex.current
        val impressionTracker = LocalImpressionTracker.current
        val swipeTracker = LocalSwipeTracker.current
        val clickTracker = LocalClickTracker.current
        val gridImpressionTracker = LocalGridImpressionTracker.current
        val gridClickTracker = LocalGridClickTracker.current
        val isScreenVisible = LocalScreenVisible.current

        // The grid layout shows every item side by side with equal weight, has no pager or
        // indicator, and returns early.
        if (media.layout == "grid") {
            // Reports all items as one grid impression, again only when the item count changes,
            // not on every recomposition.
            LaunchedEffect(items.size) {
                gridImpressionTracker?.invoke(items, params)
            }
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(start = inset.start, top = inset.top, end = inset.end, bottom = inset.bottom),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items.forEachIndexed { index, item ->
                    MediaGridItem(item, Modifier.weight(1f)) {
                        // Grid clicks use the grid click tracker and pass the widget id, or an
                        // empty string, as the element name instead of elementName.
                        trackAndNavigate(gridClickTracker, onNavigate, id.orEmpty(), params, item, index)
                    }
                }
            }
            return
        }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = inset.top, bottom = inset.bottom),
            verticalArrangement = Arrangement.spacedBy(9.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With one item there is no pager, swipe tracking or indicator; the banner fills the
            // width and index 0 is used throughout.
            if (items.size == 1) {
                // Restarts whenever screen visibility changes, so an impression is sent each time
                // the screen becomes visible again.
                LaunchedEffect(isScreenVisible) {
                    if (isScreenVisible) {
                        val item = items[0]
                        impressionTracker?.invoke(itemElementName(elementName, item), widgetIndex, 0, mergedParams(params, item))
                    }
                }
                Box(Modifier.fillMaxWidth()) {
                    // The width passed here is null, unlike the pager items below, which get
                    // itemWidth.
                    MediaBannerItem(items[0], media.style, null, itemHeight, cornerRadius) {
                        trackAndNavigate(clickTracker, onNavigate, elementName, params, items[0], 0)
                    }
                }
                return
            }

            // Start near the middle of a very large page range so the carousel can scroll both ways.
            val initialPage = remember(items.size) { 1073741823 - 1073741823 % items.size }
            // The page count is Int.MAX_VALUE, so the pager is effectively endless. With 4 items,
            // initialPage is 1073741823 - 3 = 1073741820, a multiple of 4, so the first page shown
            // maps to item 0.
            val pagerState = rememberPagerState(initialPage) { Int.MAX_VALUE }

            // Auto-scroll runs only when it is enabled with a positive interval; a zero or
            // negative interval turns it off.
            if (media.autoScroll && autoScrollInterval > 0L) {
                LaunchedEffect(autoScrollInterval) {
                    // Loops until the effect leaves composition or the interval key changes. Each
                    // step waits one interval, then animates one page forward from whichever page
                    // is current.
                    while (true) {
                        delay(media.autoScrollInterval)
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            }

            // Keyed on the current page and on visibility, so each page landed on while visible,
            // the initial one included, sends one impression for the item at page % items.size.
            LaunchedEffect(pagerState.currentPage, isScreenVisible) {
                if (isScreenVisible) {
                    val index = pagerState.currentPage % items.size
                    val item = items[index]
                    impressionTracker?.invoke(itemElementName(elementName, item), widgetIndex, index, mergedParams(params, item))
                }
            }

            // Starts at initialPage, so the first page emitted by the flow does not count as a
            // swipe.
            val previousPage = remember { mutableIntStateOf(initialPage) }
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    if (page != previousPage.intValue) {
                        val index = page % items.size
                        val item = items[index]
                        swipeTracker?.invoke(itemElementName(elementName, item), widgetIndex, index, mergedParams(params, item))
                        // Updating after reporting makes the next comparison run against the page
                        // just reported.
                        previousPage.intValue = page
                    }
                }
            }

            BoxWithConstraints(Modifier.fillMaxWidth()) {
                // Pages are fixed at the smaller of itemWidth and the available width; for
                // example, they are 300 dp when itemWidth is 328 dp and the box is 300 dp wide.
                HorizontalPager(
                    state = pagerState,
                    pageSize = PageSize.Fixed(min(itemWidth, maxWidth))
                ) { page ->
                    val index = page % items.size
                    val item = items[index]
                    MediaBannerItem(item, media.style, itemWidth, itemHeight, cornerRadius) {
                        // Clicks report the item's index within items, not the raw pager page.
                        trackAndNavigate(clickTracker, onNavigate, elementName, params, item, index)
                    }
                }
            }

            if (media.showIndicator) {
                Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                    // The selected dot follows the same modulo as the pager; for example, page
                    // 1073741821 with 4 items selects dot 1.
                    val selectedIndex = pagerState.currentPage % items.size
                    for (index in 0 until items.size) {
                        // The selected dot stretches to 18 dp wide, while the others stay 6 dp
                        // squares with rounded corners.
                        val dotModifier = Modifier
                            .height(6.dp)
                            .width(if (index == selectedIndex) 18.dp else 6.dp)
                            .clip(RoundedCornerShape(6.dp))
                        val color = if (index == selectedIndex) {
                            LocalAppTheme.current.colors.primary
                        } else {
                            LocalAppTheme.current.colors.disabled
                        }
                        Box(dotModifier.background(color))
                    }
                }
            }
        }
    }

    /**
     * The item's own element_name event param wins over the widget-level default.
     */
    private fun itemElementName(default: String, item: MediaItem): String =
        item.eventParams?.get("element_name") ?: default

    /**
     * Map plus lets item params replace widget params on shared keys: {a=1} + {a=2, b=3} gives
     * {a=2, b=3}.
     */
    private fun mergedParams(params: Map<String, String>, item: MediaItem): Map<String, String> =
        params + (item.eventParams ?: emptyMap())

    /**
     * The shared click path for grid, banner and pager items; each caller picks which tracker and
     * which element name to pass.
     */
    private fun trackAndNavigate(
        clickTracker: ((String, Int, String, Map<String, String>) -> Unit)?,
        onNavigate: ((Actions, BaseWidget) -> Unit)?,
        elementName: String,
        params: Map<String, String>,
        item: MediaItem,
        index: Int
    ) {
        // Items without a deeplink are neither tracked nor navigated, so the click does nothing.
        val deeplink = item.deeplink ?: return
        clickTracker?.invoke(itemElementName(elementName, item), index, deeplink, mergedParams(params, item))
        // Navigation receives a copy of this widget whose event params hold the merged item params
        // plus the clicked index as a string, for example "_banner_slide_index" to "2"; this
        // instance is left unchanged.
        val widget = copy(
            eventParams = mergedParams(params, item) + ("_banner_slide_index" to index.toString())
        )
        // The deeplink is wrapped in an Actions of type "deeplink"; when onNavigate is null, only
        // tracking happens.
        onNavigate?.invoke(Actions("deeplink", deeplink), widget)
    }
}
