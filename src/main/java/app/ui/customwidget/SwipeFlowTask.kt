/*
 * Watches a PagerState through snapshotFlow and feeds each change of scroll state or current page
 * to a SwipeCollector, suspending until the collecting coroutine is cancelled.
 */
package app.ui.customwidget

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

class SwipeFlowTask(
    private val context: PagerState,
    private val items: List<MediaItem>,
    private val template: String,
    private val params: Map<String, String>,
    private val callback: ((String, Int, Int, String, Int, Int, String, Map<String, String>) -> Unit)?,
    private val total: Int,
    private val adapter: MutableIntState
) {
    suspend fun run() {
        // Seeding the ref with the current page means that settling back on the starting page
        // reports no swipe; the collector then updates this same ref.
        val lastIndex = Ref.IntRef().apply { element = context.currentPage }

        // Emits (scrolling, current page) whenever either changes
        snapshotFlow {
            context.isScrollInProgress to context.currentPage
        }.collect(
            SwipeCollector(
                lastIndex = lastIndex,
                items = items,
                template = template,
                params = params,
                callback = callback,
                total = total,
                adapter = adapter
            )
        )
    }
}
