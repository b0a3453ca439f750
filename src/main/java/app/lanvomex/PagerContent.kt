/*
 * Packs gesture handlers and pager page content into one callable whose behaviour is picked by the
 * integer variant. The caller puts five captured values into untyped slots, and invoke casts them
 * to the types its branch expects, so the slot order must match those casts. Variant 0 and the
 * fallback branch update shared mutable float states for pinch-zoom and pan. Variants 1 to 5 take
 * a page index from the second argument and emit Compose content for tool lists, SKU carousel
 * items, chapter cards, banners and image carousel items. Every branch returns Unit.
 */
package app.lanvomex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import books.BooksListState
import app.widgets.SkuCarouselWidget
import chapterlist.ChapterCardItem
import com.fennevia.common.navigation.DeeplinkHandler
import app.components.AudioPlayerHolder
import components.utmClickable
import functions.AnimatedPaymentContent
import images.NetworkImage
import io.ChapterClickHandler
import media.isVideo
import app.state4.BannerWidget
import app.state4.ImageCarouselWidget
import player.ExoplayerWidget
import tools.ToolMenuCard
import tools.ToolsAccordionState
import mandir.network.response.ToolsData

/**
 * Pager pages and zoom gesture handlers, selected by [variant].
 */
class PagerContent(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val quinary: Any?,
    val variant: Int
) : AnimatedPaymentContent {

    /**
     * Takes the states in an order that differs from the slots and rearranges them so that variant
     * 0's casts line up: scale goes to primary, offsetX to secondary, offsetY to tertiary,
     * screenWidth to quaternary and screenHeight to quinary.
     */
    constructor(
        scale: MutableFloatState,
        screenWidth: IntState,
        screenHeight: IntState,
        offsetX: MutableFloatState,
        offsetY: MutableFloatState
    ) : this(scale, offsetX, offsetY, screenWidth, screenHeight, 0)

    /**
     * p1 and p4 are not read. p2 is the pan Offset in the gesture branches and the page index Int
     * in the page branches, and p3 is the zoom factor for gestures only. A value of the wrong type
     * causes a ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any {
        // Values 0 to 5 have their own branches, and any other value falls through to the zoom
        // handler that uses accumulated offsets.
        when (variant) {
            0 -> {
                val scale = primary as MutableFloatState
                val screenWidth = quaternary as IntState
                val screenHeight = quinary as IntState
                val offsetX = secondary as MutableFloatState
                val offsetY = tertiary as MutableFloatState

                val pan = p2 as Offset
                val zoom = p3 as Float?

                // Update scale
                val newScale = (scale.floatValue * zoom!!).coerceIn(1f, 5f)
                // The scale is written back before the bounds are computed, so the bounds follow
                // the clamped scale. For example, scale 2 and zoom 1.5 give 3, and scale 4 and
                // zoom 2 give 8, which is clamped to 5. zoom must not be null, because the !!
                // throws.
                scale.floatValue = newScale

                // Calculate max offset for panning when zoomed in
                if (newScale > 1f) {
                    // Half of the extra width created by zooming, so the content edge can move up
                    // to the screen edge. With screenWidth 1080 and scale 3, the limit is 1080 * 2
                    // / 2 = 1080.
                    val maxOffsetX = (screenWidth.intValue.toFloat() * (newScale - 1f)) / 2
                    val maxOffsetY = (screenHeight.intValue.toFloat() * (newScale - 1f)) / 2

                    // The pan delta is added to the stored offset and the sum is clamped. For
                    // example, 1000 + 200 gives 1200, which is clamped to 1080.
                    val newOffsetX = (
                            offsetX.floatValue + pan.x
                    ).coerceIn(-maxOffsetX, maxOffsetX)
                    val newOffsetY = (
                            offsetY.floatValue + pan.y
                    ).coerceIn(-maxOffsetY, maxOffsetY)

                    offsetX.floatValue = newOffsetX
                    offsetY.floatValue = newOffsetY
                } else {
                    // Reset position when scale is 1
                    offsetX.floatValue = 0f
                    // When the scale is clamped back to 1, for example 2 * 0.4 = 0.8 raised to 1,
                    // both offsets return to 0 so the content snaps back to centre.
                    offsetY.floatValue = 0f
                }
            }
            1 -> {
                val toolsData = primary as ToolsData
                val accordionState = secondary as ToolsAccordionState
                @Suppress("UNCHECKED_CAST")
                val onToolClick = tertiary as (Any?, Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val selectedPlaceId = quaternary as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val selectedPlaceName = quinary as MutableState<String>
                val page = p2 as Int
                // getOrNull means that a page past the end of the categories list gives a null
                // category and an empty tool list instead of throwing.
                val category = toolsData.categories.getOrNull(page)
                val pageTools = category?.tools ?: emptyList()

                // The content is built from the pageTools list computed above, padded by 12 dp
                // horizontally with 8 dp between entries.
                androidx.room.p0_2.d(
                    Modifier.testTag("mandir_temple_offerings_tool_list"),
                    null,
                    PaddingValues(horizontal = 12.dp),
                    Arrangement.spacedBy(8.dp),
                    null,
                    null,
                    false,
                    null
                ) {
                    // Each card receives the current values of the selected place states, not the
                    // states themselves, so this block reads them again when they change.
                    items(pageTools) { tool ->
                        ToolMenuCard(
                            data = tool,
                            category = category,
                            accordionState = accordionState,
                            onToolClick = onToolClick,
                            selectedPlaceId = selectedPlaceId.value,
                            selectedPlaceName = selectedPlaceName.value
                        )
                    }
                }
            }
            2 -> {
                val carouselWidget = primary as SkuCarouselWidget
                @Suppress("UNCHECKED_CAST")
                val qtyMap = secondary as Map<String, Int>
                @Suppress("UNCHECKED_CAST")
                val onAddClick = tertiary as (String) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onSelectChange = quaternary as (String, String) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onImageSelect = quinary as ((String, String) -> Unit)?
                val page = p2 as Int
                // The page must be a valid index into items, otherwise an
                // IndexOutOfBoundsException is thrown.
                val item = carouselWidget.items[page]
                // An item without an id uses the empty string as its key for the quantity lookup
                // and for every callback below.
                val itemId = item.id ?: ""
                // Items that have no entry in the map show a quantity of 0.
                val qty = qtyMap[itemId] ?: 0
                // The callbacks are wrapped so that each one carries this item's id. The image
                // callback is passed as null when onImageSelect is null.
                android.support.v4.media.session.b_2.Q(
                    item,
                    qty,
                    { onAddClick(itemId) },
                    { selectedId: String ->
                        onSelectChange(itemId, selectedId)
                    },
                    onImageSelect?.let { onSelect ->
                        { url: String -> onSelect(itemId, url) }
                    },
                    Modifier
                        .fillMaxSize()
                        .testTag("teltaza_widgets_sku_carousel_item")
                )
            }
            3 -> {
                val state = primary as BooksListState
                val onAction = secondary as ChapterClickHandler
                val bookDeepLink = tertiary as String
                val linkTopic = quaternary as String
                val deepLinkHandler = quinary as DeeplinkHandler
                val page = p2 as Int
                // The page indexes chapters directly, so it must be below the chapter count.
                val chapter = state.chapters[page]
                // The click handler forwards the deep link, topic, chapter, page index and
                // deeplink handler that were captured in the slots.
                ChapterCardItem(
                    chapter = chapter,
                    onClick = {
                        onAction.onChapterClick(bookDeepLink, linkTopic, chapter, page, deepLinkHandler)
                    },
                    modifier = Modifier.testTag("bhakti_chapter_list_item")
                )
            }
            4 -> {
                val widget = primary as BannerWidget
                @Suppress("UNCHECKED_CAST")
                val onAction = secondary as ((Any?, Any?) -> Unit)?
                val mediaPlayerHandle = tertiary as AudioPlayerHolder?
                val pagerState = quaternary as PagerState
                val placeholder = quinary as Painter
                val page = p2 as Int
                // The page must be a valid index into the banner items.
                val item = widget.items[page]

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(widget.cornerRadius.dp))
                        .then(
                            if (item.cta != null && onAction != null) {
                                // The item is clickable only when it has a cta and an action
                                // callback is supplied. Otherwise the plain Modifier leaves the
                                // box unclickable.
                                Modifier.utmClickable {
                                    onAction(item, item.cta)
                                }
                            } else {
                                Modifier
                            }
                        )
                ) {
                    // Video is used only when a player holder exists and isVideo accepts the item.
                    // Every other case falls back to an image.
                    if (mediaPlayerHandle != null && isVideo(item)) {
                        // shouldPlay is true only for the page the pager is currently on, so pages
                        // that are off screen do not play.
                        ExoplayerWidget(
                            playerHolder = mediaPlayerHandle,
                            mediaUrl = item.url,
                            shouldPlay = page == pagerState.currentPage,
                            placeholder = placeholder,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("bhakti_banner_widget_content_video")
                        )
                    } else {
                        // The same painter is used both while loading and on error.
                        NetworkImage(
                            url = item.url,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("bhakti_banner_widget_content_image"),
                            placeholder = placeholder,
                            error = placeholder
                        )
                    }
                }
            }
            5 -> {
                val widget = primary as ImageCarouselWidget
                @Suppress("UNCHECKED_CAST")
                val onAction = secondary as ((Any?, Any?) -> Unit)?
                val mediaPlayerHandle = tertiary as AudioPlayerHolder?
                val pagerState = quaternary as PagerState
                val placeholder = quinary as Painter
                val page = p2 as Int
                // Both the cta and the item are read by page index, so the page must be within the
                // carousel's items.
                val ctaComponent = widget.items[page].cta
                val widgetItem = widget.items[page]

                // The value is used as the clip's corner radius: 12 dp when the widget asks for
                // rounded corners, otherwise square.
                val dynamicPadding = if (widget.roundedCorners) 12.dp else 0.dp

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dynamicPadding))
                        .then(
                            if (ctaComponent != null && onAction != null) {
                                Modifier.utmClickable {
                                    // Unlike the banner branch, the callback receives the whole
                                    // widget rather than the single item, together with the item's
                                    // cta.
                                    onAction(widget, ctaComponent)
                                }
                            } else {
                                Modifier
                            }
                        )
                ) {
                    when {
                        // Video is chosen by file extension, ignoring case, so "clip.MP4" and
                        // "a.webm" both play as long as a player holder is present.
                        mediaPlayerHandle != null &&
                                (widgetItem.url.endsWith(".mp4", true) ||
                                        widgetItem.url.endsWith(".webm", true)) -> {
                            ExoplayerWidget(
                                playerHolder = mediaPlayerHandle,
                                mediaUrl = widgetItem.url,
                                shouldPlay = page == pagerState.currentPage,
                                placeholder = placeholder,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("bhakti_image_carousel_widget_content_video")
                            )
                        }
                        else -> {
                            NetworkImage(
                                url = widget.items[page].url,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("bhakti_image_carousel_widget_content_image"),
                                placeholder = placeholder,
                                error = placeholder
                            )
                        }
                    }
                }
            }
            else -> {
                // The fallback branch has the same scale logic as variant 0, but its offset limits
                // come from two accumulated offset states instead of the screen size.
                val scale = primary as MutableFloatState
                val accumulatedOffsetX = secondary as MutableFloatState
                val accumulatedOffsetY = tertiary as MutableFloatState
                val offsetX = quaternary as MutableFloatState
                val offsetY = quinary as MutableFloatState

                val pan = p2 as Offset
                val zoom = p3 as Float?

                // Update scale
                val newScale = (scale.floatValue * zoom!!).coerceIn(1f, 5f)
                scale.floatValue = newScale

                // Calculate bounds based on accumulated offset
                val maxOffsetX = (accumulatedOffsetX.floatValue * (newScale - 1f)) / 2
                // The limits scale with the accumulated values. For example, an accumulated X of
                // 400 at scale 3 gives 400 * 2 / 2 = 400, so offsetX stays within -400 and 400.
                val maxOffsetY = (accumulatedOffsetY.floatValue * (newScale - 1f)) / 2

                // Update offset, clamped to the bounds while zoomed in
                if (newScale > 1f) {
                    // coerceIn throws if the computed maximum is negative, so a negative
                    // accumulated offset while zoomed would raise an exception here.
                    val newOffsetX = (
                            offsetX.floatValue + pan.x
                    ).coerceIn(-maxOffsetX, maxOffsetX)
                    val newOffsetY = (
                            offsetY.floatValue + pan.y
                    ).coerceIn(-maxOffsetY, maxOffsetY)
                    offsetX.floatValue = newOffsetX
                    offsetY.floatValue = newOffsetY
                } else {
                    offsetX.floatValue = 0f
                    // At scale 1 both offsets are reset to 0 and the accumulated states are left
                    // unchanged.
                    offsetY.floatValue = 0f
                }
            }
        }
        // The gesture branches have already written to the shared states and the page branches
        // have already emitted their UI, so the returned value carries nothing.
        return Unit
    }

}
