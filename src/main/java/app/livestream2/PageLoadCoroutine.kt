/*
 * Provides a suspending block run against a LiveStreamViewModel, with the selector choosing its
 * task. Selector 0 sends the live page's entry analytics event, guarded by the isRefreshing flag.
 * Any other selector clears the error message held in the view model's state flow.
 */
package app.livestream2

import analytics4.CamAnalyticsTracker
import app.json.LiveStreamViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PageLoadCoroutine(
    val viewModel: LiveStreamViewModel,
    val selector: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (selector) {
            0 -> {
                // The page-load event is sent only once per view model
                if (!viewModel.isRefreshing) {
                    viewModel.isRefreshing = true
                    val analytics = viewModel.analytics
                    val screenName = ScreenName.LIVE
                    val widget = Widget.PAGE
                    val action = Action.ENTRY
                    // ACTION_TYPE is put after buildParams' entries, so it replaces any value
                    // buildParams gave that key.
                    val params = buildMap {
                        putAll(analytics.buildParams("Page_load", "Page", null, "Live", null))
                        put(EventProperty.ACTION_TYPE, action.value)
                    }
                    // If the tracker is not a CamAnalyticsTracker, this throws and the event is
                    // not sent.
                    val tracker = analytics.tracker as CamAnalyticsTracker
                    tracker.trackWidget(screenName, widget, action, params)
                }
            }
            else -> {
                // update retries the copy if the state changes concurrently, and all fields other
                // than errorMessage keep their values.
                viewModel.stateFlow.update { it.copy(errorMessage = null) }
            }
        }
    }
}
