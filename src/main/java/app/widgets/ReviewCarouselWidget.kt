/*
 * Defines a serializable carousel widget, keyed "review_carousel", that shows review items in a
 * horizontal pager with an optional section title and dot indicators. copyElement filters out
 * hidden or empty widgets. renderContent holds one pager state, and three things share it: the
 * auto-scroll effect, the pager and the indicator row. The effect advances that state on a timer.
 * The pager renders each item's card, and the indicators read the current page to mark which dot
 * is selected.
 */
package app.widgets

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppTheme as ThemeHolder
import app.navigation2.BaseWidget
import app.mandir2.parseHexColor
import kotlinx.serialization.SerialName
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.Serializable

@Serializable
@SerialName("review_carousel")
data class ReviewCarouselWidget(
    @SerialName("section_title") val sectionTitle: TileListResult? = null,
    val items: List<CarouselItem>,
    @SerialName("auto_scroll") val autoScroll: Boolean = true,
    @SerialName("auto_scroll_delay") val autoScrollDelay: Long = 3000L,
    @SerialName("show_indicators") val showIndicators: Boolean = true,
    @SerialName("indicator_active_color") val indicatorActiveColor: String = "#F75E22",
    @SerialName("indicator_inactive_color") val indicatorInactiveColor: String = "#D9D9D9",
    @SerialName("width_percent") override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = false,
) : BaseWidget() {
    /**
     * takeIf returns this widget only when it is visible and has at least one item, and null in
     * every other case.
     */
    override fun copyElement() = takeIf { it.visible && it.items.isNotEmpty() }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun renderContent(
        modifier: Modifier,
        leading: VideoPlayer?,
        trailing: VideoPlayer?,
        function: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The early return also protects the auto-scroll step below, since modulo by an items.size
        // of zero would throw ArithmeticException.
        if (items.isEmpty()) return

        // The page count lambda reads items.size, so the pager's page count follows the list, and
        // it starts on page 0.
        val pagerState = rememberPagerState(initialPage = 0) { items.size }

        // Moves to the next review after each delay while auto-scroll is on
        LaunchedEffect(autoScroll, items.size) {
            // With auto-scroll off, the effect ends here and the pager moves only by user input.
            if (!autoScroll) return@LaunchedEffect
            while (true) {
                // The delay runs before every advance, so the first automatic move comes
                // autoScrollDelay milliseconds after the effect starts; cancelling the effect
                // throws out of here and ends the loop.
                delay(autoScrollDelay)
                try {
                    // The next page wraps to the start: with 3 items, page 2 goes to (2 + 1) % 3 =
                    // 0.
                    pagerState.animateScrollToPage((pagerState.currentPage + 1) % items.size)
                } catch (e: CancellationException) {
                    // A user drag interrupts the scroll; the loop goes on unless the effect itself ends.
                    ensureActive()
                }
            }
        }

        val backgroundColor = ThemeHolder.colors.background

        // The background is applied before the padding, so the theme colour also fills the 16dp
        // inset area, and children are spaced 10dp apart.
        Column(
            modifier = modifier
                .testTag("teltaza_widgets_review_carousel_container")
                .fillMaxWidth()
                .background(backgroundColor, RectangleShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The title renders only when present and receives the same leading, trailing and
            // function arguments as this widget.
            sectionTitle?.let {
                it.renderContent(Modifier, leading, trailing, function)
            }

            // The pager composes a card only for the page indexes it shows, and each index maps
            // straight to items[page].
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("teltaza_widgets_review_carousel_pager"),
            ) { page ->
                renderReviewCard(
                    items[page],
                    Modifier.fillMaxWidth().padding(horizontal = 2.dp).testTag("teltaza_widgets_review_carousel_item"),
                )
            }

            // A single item gets no indicators even when showIndicators is true.
            if (showIndicators && items.size > 1) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (index in 0 until items.size) {
                        // Because currentPage is read during composition, the dots recompose as
                        // the pager settles on a new page; the selected dot is 8dp and the others
                        // 6dp.
                        val selected = pagerState.currentPage == index
                        // Clipping to CircleShape before the background makes the square fill draw
                        // as a round dot; both hex colour strings are parsed on each composition.
                        Box(
                            modifier = Modifier
                                .size(if (selected) 8.dp else 6.dp)
                                .clip(CircleShape)
                                .background(
                                    if (selected) parseHexColor(indicatorActiveColor) else parseHexColor(indicatorInactiveColor),
                                    RectangleShape,
                                ),
                        )
                    }
                }
            }
        }
    }
}
