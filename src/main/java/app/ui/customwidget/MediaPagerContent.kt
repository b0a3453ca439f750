/*
 * Draws a horizontal pager of fixed-width media pages inside a BoxWithConstraints scope. invoke
 * pads both sides so each page sits centered in the available width. It wraps a MediaPagerItem as
 * the content for each page and passes that, with the shared PagerState, to PagerWidget. The
 * constructor values are only forwarded to MediaPagerItem, which renders each page and handles its
 * clicks.
 */
package app.ui.customwidget

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.pager.PagerWidget
import kotlin.jvm.functions.Function2

/**
 * Acts as a three-argument content function that takes the scope, the Composer and the change
 * flags in that order.
 */
class MediaPagerContent(
    private val itemWidth: Dp,
    private val height: Dp,
    private val pagerState: PagerState,
    private val items: List<MediaItem>,
    private val container: MediaContainer,
    private val pageSpacing: Dp,
    private val onItemClick: Function4<*, *, *, *, *>,
    private val screenName: String,
    private val eventParams: Map<String, String>,
    private val itemContent: DeeplinkPrefetchJob,
    private val pageContent: Function2<*, *, *>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The arguments arrive untyped and are cast, so a value of the wrong type throws
        // ClassCastException.
        val boxWithConstraintsScope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // When the caller passed no change information for the scope, the composer is asked. For
        // example, changed = 0 with an unchanged scope becomes 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(boxWithConstraintsScope)) 4 else 2
        }

        // With changed = 2, masking with 0x13 gives 2, not 18, so the body runs. Otherwise the
        // composer decides whether it may skip.
        if (composer.shouldExecute(parametersChanged = (changed and 0x13) != 18, flags = changed and 1)) {
            // Centers the fixed-width page, never with negative padding
            val sidePadding = ((boxWithConstraintsScope.maxWidth - itemWidth) / 2).coerceAtLeast(0.dp)
            val pageSize = PageSize.Fixed(itemWidth)
            // For example, a maxWidth of 360.dp and an itemWidth of 300.dp give 30.dp per side,
            // while an itemWidth of 400.dp gives 0.dp.
            val contentPadding = PaddingValues(horizontal = sidePadding)
            val modifier = Modifier.fillMaxWidth(1.0f).height(height).testTag("common_media_widget_pager")
            // Wraps the per-page renderer so that PagerWidget can call it with each page index.
            val content = composableLambda(
                composer,
                -1474413373,
                true,
                MediaPagerItem(
                    items,
                    container,
                    itemWidth,
                    height,
                    pageSpacing,
                    onItemClick,
                    screenName,
                    eventParams,
                    itemContent,
                    pageContent
                )
            )

            PagerWidget(
                pagerState,
                modifier,
                contentPadding,
                pageSize,
                0,
                12,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                content,
                composer,
                196608,
                16336
            )
        } else {
            // Nothing relevant changed, so the output already composed is kept.
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
