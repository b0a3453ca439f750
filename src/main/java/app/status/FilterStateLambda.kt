/*
 * Callback that applies a chosen status filter through applyFilter, using the captured view model,
 * states, tracker and list, and then sets selectedState to false.
 */
package app.status

import analytics2.ScreenTracker
import ex.StatusViewModel
import status.network.StatusFilter

class FilterStateLambda(
    @JvmField val source: StatusViewModel,
    @JvmField val selectedState: r2.z0_2,
    @JvmField val searchState: r2.z0_2,
    @JvmField val options: ScreenTracker,
    @JvmField val items: List<Any?>,
    @JvmField val enabled: Boolean,
    @JvmField val expanded: Boolean,
    scrollState: r2.z0_2,
    @JvmField val visibleState: r2.z0_2
) : Function2<Any?, Any?, Any?> {

    @JvmField
    val scrollState: r2.d3_2 = scrollState

    override fun invoke(k: Any?, i: Any?): Any? {
        // k must be a StatusFilter and i an Int; selectedState is reset only after applyFilter
        // returns.
        applyFilter(source, searchState, options, items, enabled, expanded, scrollState, visibleState, k as StatusFilter, i as Int)
        selectedState.value = false
        return Unit
    }
}
