/*
 * Collects (scrolling, page) pairs and, each time scrolling stops on a page other than the last
 * one recorded, fires the swipe callback. The callback gets the item's name, the from and to
 * positions, the direction, the swipe counter, the total, the deeplink, and the params with a
 * swipe percentage added. lastIndex is shared with the caller and updated only after the callback,
 * so the from-position is the previous page.
 */
package app.ui.customwidget

import androidx.compose.runtime.MutableIntState
import app.inapp.support.CommonHelpers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SwipeCollector(
    private val lastIndex: Ref.IntRef,
    private val items: List<MediaItem>,
    private val template: String,
    private val params: Map<String, String>,
    private val callback: ((String, Int, Int, String, Int, Int, String, Map<String, String>) -> Unit)?,
    private val total: Int,
    private val adapter: MutableIntState
) : FlowCollector<Pair<Boolean, Int>> {

    override suspend fun emit(value: Pair<Boolean, Int>) {
        val scrolling = value.first
        val page = value.second

        // Report a swipe only once scrolling has settled on a different page
        if (!scrolling && page != lastIndex.element) {
            CommonHelpers.advance(adapter, 1)
            val direction = if (page > lastIndex.element) "left" else "right"
            // items must be non-empty here, since page % 0 throws ArithmeticException.
            val pageCount = items.size
            val item = items.getOrNull(page % pageCount)
            val deeplink = item?.deeplink.orEmpty()
            val name = item?.let { MediaWidget.resolveElementName(template, it) } ?: template
            val merged = item?.let { MediaWidget.mergeEventParams(params, it) } ?: params
            // With 4 items and page 5, position 1 gives (1 + 1) * 100 / 4 = 50.
            val pct = ((page % pageCount) + 1) * 100 / pageCount

            callback?.invoke(
                name,
                lastIndex.element % pageCount,
                page % pageCount,
                direction,
                adapter.intValue,
                total,
                deeplink,
                merged + ("_banner_swipe_percentage" to pct.toString())
            )
            lastIndex.element = page
        }
    }
}
