/*
 * Forwards each in-app review flag to the view model, and reapplies the stored selected date on
 * every installed-apps-sent emission. collectLatest cancels unfinished handling when a newer value
 * arrives.
 */
package app.calendar2

import kotlinx.coroutines.flow.collectLatest

class ObserveCoroutine(
    private val viewModel:CalendarViewModel
) {

    suspend fun  observeInAppReview() {
        viewModel.prefsManager.showInAppReviewStateFlow
            .collectLatest { shouldShow ->
                viewModel.onInAppReviewStateChanged(shouldShow)
            }
    }
    suspend fun observeInstalledApps() {
        viewModel.prefsManager.installedAppsSentFlow
            .collectLatest {
                LoadLanvomexCoroutine(viewModel).applySelectedDate()
            }
    }
}
