package androidx.room

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.mandir2.parseHexColor
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.widgets.SkuCarouselWidget
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * The Teltaza SKU carousel ([SkuCarouselWidget]'s renderer): its section title, then a pager of its
 * SKU cards (each the SKU card's own renderer, tagged teltaza_widgets_sku_carousel_item as the
 * carousel's page body in app/lanvomex/PagerContent.kt case 2 has it), moving on every
 * autoScrollDelay while autoScroll is on, with a dot a page in the widget's indicator colours.
 */
@Composable
fun SkuCarousel(
    widget: SkuCarouselWidget,
    content: ((CtaComponent?, BaseWidget) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val items = widget.items
    if (items.isEmpty()) return
    val pagerState = rememberPagerState(initialPage = 0) { items.size }
    LaunchedEffect(widget.autoScroll, items.size) {
        if (!widget.autoScroll) return@LaunchedEffect
        while (true) {
            delay(widget.autoScrollDelay)
            try {
                pagerState.animateScrollToPage((pagerState.currentPage + 1) % items.size)
            } catch (e: CancellationException) {
                // A user drag interrupts the scroll; the loop goes on unless the effect itself ends.
                ensureActive()
            }
        }
    }
    Column(
        modifier = modifier.fillMaxWidth().testTag("teltaza_widgets_sku_carousel"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        widget.sectionTitle?.renderContent(Modifier, null, null, content)
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
            items[page].renderContent(Modifier.fillMaxWidth().testTag("teltaza_widgets_sku_carousel_item"), null, null, content)
        }
        if (items.size > 1) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (index in items.indices) {
                    val selected = pagerState.currentPage == index
                    Box(
                        modifier = Modifier
                            .size(if (selected) 8.dp else 6.dp)
                            .clip(CircleShape)
                            .background(parseHexColor(if (selected) widget.indicatorActiveColor else widget.indicatorInactiveColor)),
                    )
                }
            }
        }
    }
}
