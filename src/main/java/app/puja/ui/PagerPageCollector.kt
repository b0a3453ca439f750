/*
 * Turns raw pager page numbers into page-change callbacks that carry the previous and new item
 * index, a direction and the new item's link.
 */
package app.puja.ui

import kotlin.jvm.functions.Function4 as AnimatedPaymentContent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.compose4.IntStateHolder
import app.components2.MediaComponent

class PagerPageCollector(
    val pageCount: Int,
    val lastPage: Ref.IntRef,
    val scrollState: IntStateHolder,
    val onPageChange: AnimatedPaymentContent?,
    val items: ArrayList<MediaComponent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val page = (value as Number).toInt()
        val normalized = page % pageCount
        if (normalized == lastPage.element) return
        val previous = lastPage.element
        lastPage.element = normalized
        val pending = scrollState.getIntValue()
        // When the raw page equals the held value, the holder resets to -1 and no callback fires,
        // though lastPage has already moved.
        if (page == pending) {
            scrollState.setIntValue(-1)
            return
        }
        // Compares item indices only: with 3 items, moving from 2 to 0 reports "left".
        val direction = if (normalized > previous) "right" else "left"
        onPageChange!!.invoke(
            Integer(previous),
            Integer(normalized),
            direction,
            items[normalized].link ?: ""
        )
    }
}
