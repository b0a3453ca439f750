/*
 * Shows media items in a 16:9 horizontal pager with optional auto-scroll and page indicators, and
 * reports page views and user swipes. An impression effect relaunches on each change of
 * currentPage. A separate collector reports swipes and reads the auto-scroll state to skip changes
 * that auto-scroll caused. The auto-scroll loop records its target page and sets an in-progress
 * flag before animating. A video player is created only when some URL looks like a video, and
 * every page shares it.
 */
package app.state4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import components.rememberVideoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.serialization.Serializable
import locals.LocalEventTracker
import locals.LocalImpressionTracker
import locals.LocalWidgetPosition
import app.analytics8.VideoPlayer
import app.theme.LocalAppTheme
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent

@Serializable
data class ImageCarouselWidget(
    val images: List<BannerItem>,
    val autoScroll: Boolean = false,
    val autoScrollInterval: Int = 8000,
    val showIndicators: Boolean = true,
    override val widthPercent: Int = 100,
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val topMargin: Int = 0,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = false
) : BaseWidget() {

    /**
     * Hidden or empty carousels yield null; otherwise the same instance is returned.
     */
    override fun copyElement(): BaseWidget? =
        if (visible && images.isNotEmpty()) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        videoPlayer: VideoPlayer?,
        audioPlayer: VideoPlayer?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        val placeholder = remember { ColorPainter(Color(0xFFEDEDED)) }
        // Returning before the remaining remember and effect calls keeps an empty list from
        // reaching the auto-scroll modulo, which would throw on division by zero.
        if (images.isEmpty()) return

        val pagerState = rememberPagerState { images.size }
        // Recomputed only when the list changes, and the match ignores case, so "CLIP.MP4" counts
        // but "clip.mp4?x=1" does not.
        val hasVideo = remember(images) {
            images.any { it.url.endsWith(".mp4", true) || it.url.endsWith(".webm", true) }
        }
        val carouselVideoPlayer = if (hasVideo) rememberVideoPlayer() else null
        val impressionTracker = LocalImpressionTracker.current
        // Falls back from the element_name param to the widget id and then to a fixed name, so
        // tracking always gets a non-null label.
        val elementName = eventParams?.get("element_name")
            ?: this@ImageCarouselWidget.id
            ?: "image_carousel"
        val widgetPosition = LocalWidgetPosition.current

        // Keyed on currentPage, so it reports once on first composition and again on every page
        // change, cancelling the previous run.
        LaunchedEffect(pagerState.currentPage) {
            impressionTracker.trackPageView(
                this@ImageCarouselWidget,
                pagerState,
                elementName,
                widgetPosition
            )
        }

        val eventTracker = LocalEventTracker.current
        // Counts user swipes for this composition only; it uses plain remember, so it restarts at
        // zero if the widget leaves composition.
        val swipeCount = remember { mutableIntStateOf(0) }
        // Page most recently reached by auto-scroll, -1 before the first one
        val autoScrolledPage = remember { mutableIntStateOf(-1) }
        // True while an auto-scroll animation is running
        val autoScrolling = remember { mutableStateOf(false) }

        // The initial page, pages passed during an auto-scroll and the page auto-scroll just
        // targeted are not counted as swipes; any other change, including the user moving the
        // pager, increments the count and is tracked.
        LaunchedEffect(pagerState) {
            // drop(1) skips the page present when collection starts. Example: auto-scroll from
            // page 2 to 0 first sets autoScrolledPage to 0, so reaching 0 is ignored; a later user
            // swipe to page 1 passes both checks and is reported with count 1.
            snapshotFlow { pagerState.currentPage }.drop(1).collect { page ->
                if (page != autoScrolledPage.intValue && !autoScrolling.value) {
                    swipeCount.intValue++
                    eventTracker.trackSwipe(
                        this@ImageCarouselWidget,
                        page,
                        elementName,
                        widgetPosition,
                        swipeCount.intValue
                    )
                }
            }
        }

        // Restarts when autoScroll or the item count changes; with autoScroll false the effect
        // ends at once and no loop runs.
        LaunchedEffect(autoScroll, images.size) {
            if (!autoScroll) return@LaunchedEffect
            while (true) {
                // The interval is in milliseconds and is waited before every move, including the
                // first.
                delay(autoScrollInterval.toLong())
                // Wraps from the last page to the first: with 4 images, page 3 goes to (3 + 1) % 4
                // = 0.
                val nextPage = (pagerState.currentPage + 1) % images.size
                // Set before the animation starts so the collector already treats the target page
                // as auto-scrolled when currentPage reaches it.
                autoScrolledPage.intValue = nextPage
                autoScrolling.value = true
                try {
                    pagerState.animateScrollToPage(nextPage)
                } finally {
                    autoScrolling.value = false
                }
            }
        }

        Box(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .testTag("bhakti_widget_image_carousel_container")
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.testTag("bhakti_image_carousel_widget_content_pager")
            ) { page ->
                CarouselPage(
                    widget = this@ImageCarouselWidget,
                    page = page,
                    pagerState = pagerState,
                    videoPlayer = carouselVideoPlayer,
                    placeholder = placeholder,
                    onCtaClick = onCtaClick
                )
            }

            // Dots appear only with more than one image, so a single image shows none even when
            // showIndicators is true.
            if (showIndicators && images.size > 1) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    for (index in 0 until images.size) {
                        // The selected dot is 24 dp wide and the others are 6 dp; all are 6 dp
                        // high with rounded ends and take their colours from the app theme.
                        val isSelected = index == pagerState.currentPage
                        Box(
                            modifier = Modifier
                                .width(if (isSelected) 24.dp else 6.dp)
                                .height(6.dp)
                                .clip(RoundedCornerShape(14.dp))
                                .background(
                                    if (isSelected) {
                                        LocalAppTheme.current.colors.activeIndicator
                                    } else {
                                        LocalAppTheme.current.colors.inactiveIndicator
                                    }
                                )
                        )
                    }
                }
            }
        }
    }
}
