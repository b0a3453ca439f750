/*
 * Renders a media carousel section. MediaSection removes items whose url is blank or has failed,
 * then passes the rest to MediaCarousel. With two or more items, the pager wraps around, advances
 * every five seconds and shows a segmented indicator. When an image fails to load, its url is
 * passed back up and added to saveable state, so that item is filtered out on the next
 * composition. CarouselIndicator widens the active segment and fills it from a progress value
 * driven by the carousel's animation.
 */
package app.lorsanix.detail

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.resolveColor
import app.components.MediaComponent
import image.ImageHeader
import app.lanvomex.model.MediaCarouselPayload
import app.theme.ThemeHolder

/**
 * Shared rounded shape used to clip each carousel image.
 */
private val pool = RoundedCornerShape(16.dp)
/**
 * The active indicator segment animates to this width and inactive ones to unselectedSegmentWidth.
 */
private val selectedSegmentWidth = 32.dp
private val unselectedSegmentWidth = 10.dp

/**
 * Saves a plain copy of the failed urls and restores it into a new snapshot list, so later
 * additions still trigger recomposition.
 */
private val failedUrlsSaver = listSaver<SnapshotStateList<String>, String>(
    save = { it.toList() },
    restore = { it.toMutableStateList() },
)

/**
 * Draws one cropped image in portrait 3:4, since width / height = 0.75. onClick runs only when the
 * image fails to load, not on a tap.
 */
@Composable
private fun drawMediaItem(
    item: MediaComponent,
    onClick: () -> Unit,
) {
    val imageModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(0.75f)
        .clip(pool)
        .background(ThemeHolder.colors.surface)
        .testTag("lorsanix_detail_media_carousel_image")

    ImageHeader(
        url = item.url,
        contentDescription = item.contentDescription,
        modifier = imageModifier,
        onError = { onClick() },
        contentScale = ContentScale.Crop,
    )
}

/**
 * Expects items to be non-empty, because page indices are taken modulo n. MediaSection returns
 * before calling this when no items remain.
 */
@Composable
private fun MediaCarousel(
    payload: MediaCarouselPayload,
    items: ArrayList<MediaComponent>,
    onItemClick: (String) -> Unit,
    modifier: Modifier,
) {
    val n = items.size
    val infinite = n > 1
    // With two or more items, a page count of Int.MAX_VALUE lets the pager scroll as if endless. A
    // single item gets one fixed page.
    val pageCount = if (infinite) Int.MAX_VALUE else 1
    // Start in the middle of the virtual range, aligned to the first item, so the pager scrolls both ways
    val initialPage = if (infinite) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2 % n) else 0
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { pageCount })
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    // Holds the 0–1 progress of the current five-second wait, which the indicator reads to fill
    // its active segment.
    val fillAnim = remember { androidx.compose.animation.core.Animatable(0f) }

    // Restarts when the page settles or a drag starts or ends. Each run resets progress and, if
    // not dragging, fills it linearly over 5000 ms and then advances one page. That settle
    // restarts the cycle. Starting a drag cancels the running effect, so no advance happens
    // mid-drag.
    LaunchedEffect(pagerState.settledPage, isDragged, infinite) {
        fillAnim.snapTo(0f)
        if (!infinite || isDragged) return@LaunchedEffect
        fillAnim.animateTo(1f, tween(durationMillis = 5000, easing = LinearEasing))
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .testTag("lorsanix_detail_components_media_carousel"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With several items, 16 dp side padding lets neighbouring pages show at the edges.
        // rawPage % n maps each virtual page back onto an item.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = if (infinite) 16.dp else 0.dp),
            pageSpacing = 8.dp,
        ) { rawPage ->
            val item = items[rawPage % n]
            // Forwards the item's url, if it has one, when its image fails to load.
            drawMediaItem(item) { item.url?.let(onItemClick) }
        }

        if (infinite) {
            Spacer(Modifier.height(8.dp))
            // activeIndex follows currentPage rather than settledPage, so the highlight can move
            // while a scroll is still in progress.
            CarouselIndicator(
                color = resolveColor(ThemeHolder.colors.onSurface, payload.indicatorColor),
                count = n,
                activeIndex = pagerState.currentPage % n,
                fillProgress = { fillAnim.value },
            )
        }
    }
}

/**
 * Draws count segments in a 5 dp row, each with a track blended 80% toward white. Only the segment
 * at activeIndex animates to the wider width and paints a fill. fillProgress is a lambda read
 * inside the draw block, so a changing fill redraws without recomposing the row.
 */
@Composable
fun CarouselIndicator(
    color: Color,
    count: Int,
    activeIndex: Int,
    fillProgress: () -> Float,
    fillColor: Color? = null,
) {
    val trackColor = lerp(color, Color.White, 0.8f)
    // Without fillColor, the fill is blended only 40% toward white, so it stays darker than the
    // track.
    val progressColor = fillColor ?: lerp(color, Color.White, 0.4f)
    Row(
        modifier = Modifier
            .height(5.dp)
            .testTag("lorsanix_detail_components_media_carousel_indicator"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(count) { index ->
            val isActive = index == activeIndex
            // The width animates over 600 ms both when a segment becomes active and when it stops
            // being active.
            val segmentWidth = animateDpAsState(
                targetValue = if (isActive) selectedSegmentWidth else unselectedSegmentWidth,
                animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                label = "carouselSegmentWidth",
            ).value
            Box(
                modifier = Modifier
                    .width(segmentWidth)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(4.dp))
                    .background(trackColor)
                    .drawBehind {
                        if (isActive) {
                            // The fill starts at the left and covers the current width times
                            // progress. For example, progress 0.5 on a 32 dp segment paints 16 dp.
                            drawRect(progressColor, size = size.copy(width = size.width * fillProgress()))
                        }
                    }
            )
        }
    }
}

@Composable
internal fun MediaSection(
    payload: MediaCarouselPayload,
    modifier: Modifier,
) {
    // Keyed on payload.items, so a new item list starts with no recorded failures. The saver keeps
    // failures across recreation.
    val failedUrls = rememberSaveable(payload.items, saver = failedUrlsSaver) { mutableStateListOf<String>() }
    // Items without a url, or whose url was reported back through onItemClick, are left out
    val validItems = payload.items.filterTo(ArrayList()) { !it.url.isNullOrBlank() && it.url !in failedUrls }
    // Nothing is drawn when every item is filtered out, which also keeps MediaCarousel's modulo
    // from ever seeing zero.
    if (validItems.isEmpty()) return

    // Keying on the item count rebuilds the carousel, including pager state and initial page,
    // whenever a failure shrinks the list, so pages map onto the new n.
    key(validItems.size) {
        MediaCarousel(
            payload = payload,
            items = validItems,
            onItemClick = { url -> failedUrls.add(url) },
            modifier = modifier,
        )
    }
}
