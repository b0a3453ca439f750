/*
 * Starts page-scroll tracking for a list. run builds fresh progress holders, reads scroll state
 * through a snapshot flow, drops consecutive repeated values and hands each new value to a
 * PageScrollCollector, suspending while it collects.
 */
package app.cart.addon

import app.dispatch2.distinctUntilChanged
import kotlin.jvm.internal.Ref
import analytics.events.AddonEventTracker
import app.content.ScrollStateReader
import app.compose4.snapshotFlow
import t1.ListState
import z90.JsonObject2

class ScrollTrackingRoutine(
    private val viewModel: ListState,
    private val analytics: AddonEventTracker,
    private val cartItemCount: Int,
    private val cartDetails: JsonObject2?,
    private val storeDetails: JsonObject2?
) {
    suspend fun run() {
        // Order matters here: the collector fires the first threshold in iteration order that is
        // in range, and setOf keeps this ascending order.
        val thresholds = setOf(25, 50, 75, 100)
        // -1 marks tracking as not started; PageScrollCollector starts it on the first pair whose
        // flag is true.
        val currentPage = Ref.IntRef().apply { element = -1 }
        val lastOffset = Ref.IntRef().apply { element = 0 }
        val previousPercent = Ref.IntRef().apply { element = 0 }
        val swipeCount = Ref.IntRef().apply { element = 0 }

        snapshotFlow(ScrollStateReader(viewModel, 2))
            .distinctUntilChanged()
            .collect(
                PageScrollCollector(
                    currentPage,
                    lastOffset,
                    previousPercent,
                    thresholds,
                    swipeCount,
                    analytics,
                    cartItemCount,
                    cartDetails,
                    storeDetails,
                    viewModel
                )
            )
    }
}
