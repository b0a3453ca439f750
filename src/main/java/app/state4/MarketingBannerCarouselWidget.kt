/*
 * Shows a list of media banners in a horizontal pager, with optional timed auto-advance and a row
 * of page-indicator dots. The pager state ties the parts together: the auto-scroll coroutine moves
 * it, the pager draws the page it points at, and the dots read its current page to choose which
 * one to highlight. Each page hands drawing to its banner and passes the same video players and
 * click callback down unchanged. Nothing is drawn when the banner list is empty.
 */
package app.state4

import app.navigation2.CtaComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics8.VideoPlayer
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget

/**
 * The serial name is the type tag used when decoding a polymorphic widget; the snake-case names
 * are JSON keys, and omitted keys take the defaults shown, such as a 5000 ms interval with
 * auto-scroll on.
 */
@Serializable
@SerialName("marketing_banner_carousel_widget")
data class MarketingBannerCarouselWidget(
    val banners: List<BannerItem>,
    @SerialName("auto_scroll_interval_ms") val autoScrollIntervalMs: Long = 5000,
    @SerialName("auto_scroll") val autoScroll: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String?>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = false,
) : BaseWidget() {
    @Composable
    override fun renderContent(
        modifier: Modifier,
        playerA: VideoPlayer?,
        playerB: VideoPlayer?,
        content: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        if (banners.isEmpty()) return
        val pagerState = rememberPagerState(pageCount = { banners.size })

        // With a single banner there is no other page to move to, so no timer runs here and no
        // dots are drawn below.
        if (autoScroll && banners.size > 1) {
            // Keyed on the remembered pager state, the effect starts once and is cancelled when
            // the widget leaves composition, which also ends the loop.
            LaunchedEffect(pagerState) {
                // Advances to the next banner every interval, wrapping back to the first one.
                launch {
                    while (true) {
                        delay(autoScrollIntervalMs)
                        // The next page comes from the page showing after the wait, so a manual
                        // swipe shifts where auto-scroll continues from; with 3 banners on page 2
                        // this gives (2 + 1) % 3 = 0.
                        val nextPage = (pagerState.currentPage + 1) % banners.size
                        try {
                            pagerState.animateScrollToPage(nextPage)
                        } catch (e: CancellationException) {
                            // A user drag interrupts the animation; the loop goes on unless this
                            // coroutine itself was cancelled.
                            ensureActive()
                        }
                    }
                }
            }
        }

        // The pager fills the box, and the dot row is pinned separately to the bottom centre,
        // drawn over the banners.
        Box(modifier = modifier.testTag("bhakti_widget_marketing_banner_carousel_container"), contentAlignment = Alignment.Companion.TopStart) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().testTag("bhakti_marketing_banner_carousel_widget_content_pager")
            ) { page ->
                val banner = banners[page]
                // Each page draws its banner, which hands its own cta clicks to content.
                banner.renderContent(Modifier.fillMaxWidth(), playerA, playerB, content)
            }

            if (banners.size > 1) {
                Row(
                    modifier = Modifier.Companion.align(Alignment.Companion.BottomCenter).padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // There is one dot per banner: the current page's dot is 8 dp and solid white,
                    // and the rest are 6 dp at half opacity, all following currentPage during
                    // swipes and auto-scroll.
                    repeat(banners.size) { iteration ->
                        Box(
                            modifier = Modifier
                                .size(if (iteration == pagerState.currentPage) 8.dp else 6.dp)
                                .clip(CircleShape)
                                .background(
                                    if (iteration == pagerState.currentPage) Color.Companion.White else Color.Companion.White.copy(
                                        alpha = 0.5f
                                    )
                                )
                        )
                    }
                }
            }
        }
    }
}
