/*
 * Draws a paged carousel of store cards inside a constraints box, sizing the pager from the
 * available width and overlaying a swipe hint and previous and next chevrons. The pager state held
 * in theme drives both the pages and which chevrons are shown. The chevrons act through remembered
 * actions built from the coroutine scope and that state. The hint stays visible while the
 * analyticsUtil flag is false.
 */
package app.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.batch.MiscLambdas
import app.cards.StoreCardPageContent
import app.components.TaggedText
import app.compose3.BottomNavIcon
import app.icons.LeftChevron
import puja.payload.StoreCardPayload
import app.pager.CarouselPager
import app.theme.OpacityColors
import app.theme.ChipColors
import app.work2.CloseableUtils
import com.bumptech.glide.RightChevron
import kotlinx.coroutines.CoroutineScope

/**
 * Serves as three-argument box content: invoke needs p1 to be a BoxWithConstraintsScope and does
 * not read p2 or p3.
 */
class StoreCarousel(
    val viewModel: StoreCardPayload,
    val pageCount: Int,
    val itemsPerPage: Float?,
    val defaultItemHeight: Float,
    val theme: PagerState,
    val coroutineScope: CoroutineScope,
    val items: List<*>,
    val itemContent: Animator,
    val sectionId: String,
    val analyticsUtil: MutableState<Boolean>

) : Animator {
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any other first argument fails here with a ClassCastException.
        val scope = p1 as BoxWithConstraintsScope
        // The peek width defaults to 32 when the style or its value is missing.
        val peekWidth = (viewModel.style?.peekWidth ?: 32).toFloat()
        val startPadding = 12f
        // Remembered until the peek width or page count changes; derivedStateOf re-evaluates the
        // calculator whenever snapshot state it reads changes.
        val contentPadding = remember(peekWidth, pageCount) {
            derivedStateOf(ContentPaddingCalculator(theme, startPadding, peekWidth, pageCount))
        }
        // Without a ratio the fixed default height is used
        val itemHeight = if (itemsPerPage != null) {
            (scope.maxWidth.value - startPadding - peekWidth) / itemsPerPage
        } else {
            defaultItemHeight
        }
        CarouselPager(
            theme,
            Modifier.fillMaxWidth().height(itemHeight.dp).testTag("puja_l1_store_carousel_pager"),
            contentPadding.value,
            pageSpacing = 8.dp,
            pageContent = StoreCardPageContent(items, itemContent, sectionId, 3)
        )
        // Swipe hint stays until the flag is set
        if (!analyticsUtil.value) {
            // Placed in the box's bottom-start corner, inset by the 12 dp start padding, on a
            // rounded scrim at 60% alpha.
            val hintModifier = with(scope) { Modifier.align(Alignment.BottomStart) }
                .padding(start = startPadding.dp, bottom = startPadding.dp)
                .clip(RoundedCornerShape(startPadding.dp))
                .background(OpacityColors.scrim.copy(alpha = 0.6f))
                .padding(horizontal = 10.dp, vertical = 4.dp)
            Box(hintModifier) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val hintColor = OpacityColors.onScrim
                    TaggedText(
                        text = "\u0938\u094d\u0935\u093e\u0907\u092a \u0915\u0930\u0947\u0902",
                        onTextLayout = remember { MiscLambdas(5) },
                        testTag = "puja_sdui_store_card_swipe_hint",
                        color = hintColor
                    )
                    Spacer(Modifier.width(4.dp))
                    TaggedText(
                        text = "\ud83d\udc49",
                        onTextLayout = remember { MiscLambdas(6) },
                        testTag = "puja_sdui_store_card_swipe_hint_emoji",
                        color = hintColor
                    )
                }
            }
        }
        // A 35.875 dp radius is more than half the 28 dp chevron size, so the chevrons render as
        // circles.
        val chevronShape = RoundedCornerShape(35.875.dp)
        // The previous chevron shows only after the first page and the next chevron only before
        // the last. With pageCount 3, page 0 shows only next and page 2 shows only previous; with
        // pageCount 1 neither shows.
        if (theme.currentPage > 0) {
            val chevronModifier = with(scope) { Modifier.align(Alignment.CenterStart) }
                .padding(start = 16.dp)
                .size(28.dp)
                .border(0.875.dp, Color(4293257195), chevronShape)
                .background(Color(4294967295), chevronShape)
            // Remembered per coroutine scope and pager state; the last argument is 0 here and 1
            // for the next chevron.
            val onPrevious = remember(coroutineScope, theme) { PageScrollAction(coroutineScope, theme, 0) }
            Box(CloseableUtils.noRippleClickable(chevronModifier, onClick = onPrevious), contentAlignment = Alignment.Center) {
                BottomNavIcon(LeftChevron.vector(), "Previous", Modifier.size(14.dp).testTag("puja_sdui_store_card_ic_chevron_left"), ChipColors.iconColor)
            }
        }
        if (theme.currentPage < pageCount - 1) {
            val chevronModifier = with(scope) { Modifier.align(Alignment.CenterEnd) }
                .padding(end = 16.dp)
                .size(28.dp)
                .border(0.875.dp, Color(4293257195), chevronShape)
                .background(Color(4294967295), chevronShape)
            val onNext = remember(coroutineScope, theme) { PageScrollAction(coroutineScope, theme, 1) }
            Box(CloseableUtils.noRippleClickable(chevronModifier, onClick = onNext), contentAlignment = Alignment.Center) {
                BottomNavIcon(RightChevron.vector(), "Next", Modifier.size(14.dp).testTag("puja_sdui_store_card_ic_chevron_right"), ChipColors.iconColor)
            }
        }
    }
}
