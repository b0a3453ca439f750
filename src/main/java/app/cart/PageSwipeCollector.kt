/*
 * Turns a stream of integer positions into one-time analytics events. Each value in PROGRESS_STEPS
 * fires at most once, when the position first reaches it. The first value only seeds the set, so
 * steps already passed at the starting position are never reported. The flag and the set are owned
 * by the caller and persist across emissions.
 */
package app.cart

import app.analytics2.TeltazaAnalytics2
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.StoreSelectViewModel

import kotlin.jvm.internal.Ref

class PageSwipeCollector(
    private val firstEmission: Ref.BooleanRef,
    private val reachedPages: MutableSet<Int>,
    private val tracker: TeltazaAnalytics2,
    private val storeId: String,
    private val previousScreen: String?,
    private val pageInfo: StoreSelectViewModel
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (!firstEmission.element) {
            // On the first value, mark every threshold already passed so the
            // starting position fires no events.
            firstEmission.element = true
            reachedPages.addAll(PROGRESS_STEPS.filter { it <= value })
            return
        }

        // add returns false for steps already recorded, so repeats are skipped; a jump past
        // several steps fires one event per step, in PROGRESS_STEPS order.
        PROGRESS_STEPS.forEach { pct ->
            if (value >= pct && reachedPages.add(pct)) {
                // The count is taken after adding, so it includes the steps seeded by the first
                // emission.
                val swipeCount = reachedPages.size
                val fulfillmentType = pageInfo.fulfillmentType.takeIf { it.isNotBlank() }
                tracker.trackPageSwipe(
                    storeId = storeId,
                    swipePercentage = pct,
                    swipeCount = swipeCount,
                    poweredBy = pageInfo.poweredBy,
                    fulfillmentType = fulfillmentType,
                    previousScreen = previousScreen,
                )
            }
        }
    }
}
