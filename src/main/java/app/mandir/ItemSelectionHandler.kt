/*
 * Handles a tap on an order-tracker item by storing the tapped index in the shared selection
 * state, then recording a nudge impression for that item, tagged with a screen name picked by mode
 * and the previous screen from CurrentScreenHolder.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import app.nudge.NudgeTracker
import app.ordertracker.OrderStatusTrackerItemV0
import com.fennevia.common.analytics.CurrentScreenHolder

class ItemSelectionHandler(
    val tracker: NudgeTracker,
    val selectedState: MutableState<Int>,
    val mode: Int
) : Function2<OrderStatusTrackerItemV0, Int, Unit> {
    /** Modes 0 and 1 report on the "Mandir" screen, any other mode on "Bookings". */
    override fun invoke(item: OrderStatusTrackerItemV0, index: Int) {
        // Every branch sets the index before tracking, and only the screen string differs between
        // branches.
        when (mode) {
            0 -> { selectedState.value = index; tracker.trackNudgeImpression("Mandir", CurrentScreenHolder.previousScreen, item, index, null, null) }
            1 -> { selectedState.value = index; tracker.trackNudgeImpression("Mandir", CurrentScreenHolder.previousScreen, item, index, null, null) }
            else -> { selectedState.value = index; tracker.trackNudgeImpression("Bookings", CurrentScreenHolder.previousScreen, item, index, null, null) }
        }
    }
}
