package app.music.util

import analytics.BillingInfo
import analytics4.AnalyticsTracker
import app.ui6.ErrorType
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder

/**
 * Receives the API failures that app.ui6 reports through errorReporter (MainApplication installs
 * one at start): each is tracked as a failed API call on the current screen, then handed to
 * [callback] as (HTTP status, message, request path), the status -1 when no response arrived.
 */
class ApiFailureHandler : BillingInfo {
    var tracker: AnalyticsTracker? = null
    var callback: ((Int, String, String) -> Unit)? = null

    override fun reportApiFailure(code: Int?, errorType: ErrorType, message: String, endpoint: String) {
        // A tracking failure must not keep the failure from the callback.
        runCatching {
            val screen = CurrentScreenHolder.currentScreen
            tracker?.trackWidget(
                ScreenName.APP,
                Widget.API,
                Action.FAILED,
                mapOf(
                    EventProperty.ERROR_CODE to (code?.toString() ?: "NA"),
                    EventProperty.FAILURE_REASON to "${errorType.name}: ${message.take(200)}",
                    EventProperty.URL to endpoint.take(300),
                    EventProperty.CURRENT_SCREEN to screen.ifBlank { "Unknown" },
                ),
            )
        }
        callback?.invoke(code ?: -1, message, endpoint)
    }
}
