/*
 * Records a bottom-sheet impression tagged by caseIndex, with the state's location fields, and
 * then shows message through the view model's events.
 */
package app.lanvomex

import app.calendar.LanvomexUiState
import app.calendar2.CalendarViewModel
import app.lanvomex.analytics.LanvomexAnalytics

class TrackAndShowAction(
    val analytics: LanvomexAnalytics,
    val state: LanvomexUiState,
    val viewModel: CalendarViewModel,
    val message: String,
    val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        // Only the tag differs between branches: 0 is auspicious timings, 1 is upcoming lorsanix,
        // and any other index is the page bottom.
        when (caseIndex) {
            0 -> {
                analytics.trackBottomSheetImpression("Auspicious_timings", state.location, state.locationState)
                viewModel.events.showMessage(message)
            }
            1 -> {
                analytics.trackBottomSheetImpression("Upcoming_Lorsanix", state.location, state.locationState)
                viewModel.events.showMessage(message)
            }
            else -> {
                analytics.trackBottomSheetImpression("Page_Bottom", state.location, state.locationState)
                viewModel.events.showMessage(message)
            }
        }
    }
}
