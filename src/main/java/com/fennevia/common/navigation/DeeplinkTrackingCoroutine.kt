/*
 * Holds two delayed jobs on DeeplinkHandler. One clears the loading flag after a delay. The other
 * sends a deeplink page-open success event after DEFERRED_TIMEOUT. That event goes out only if its
 * generation still equals resolutionId, a pending context is stored, and resolved was not already
 * set. It reports the pending context's URL, source, route and query parameters.
 */
package com.fennevia.common.navigation

import android.util.Log
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Despite its name, deeplinkUrl is the delay length in milliseconds.
 */
internal suspend fun DeeplinkHandler.clearLoadingAfterDelay(deeplinkUrl: Long) {
    delay(deeplinkUrl.milliseconds)
    loadingFlow.value = false
}

internal suspend fun DeeplinkHandler.trackDeferredPageOpen(generation: Long) {
    delay(DeeplinkHandler.DEFERRED_TIMEOUT)
    // Skips the event when a newer resolution started during the delay.
    if (resolutionId != generation) {
        return
    }
    val deeplinkUrl = storedPending ?: return
    // Check-and-set under the handler's lock, so this path does not track once resolved is already
    // true.
    synchronized(this) {
        if (resolved) {
            return
        }
        resolved = true
    }
    val deeplinkAnalytics = analytics
    val url = deeplinkUrl.url
    val queryParams = deeplinkUrl.queryParams
    val source = deeplinkUrl.source
    val route = deeplinkUrl.route
    Log.d(
        "DeeplinkAnalytics",
        "\uD83D\uDD25 App_Page_Success: deeplink_page_open route=$route source=$source"
    )
    val properties = buildMap<Property, Any> {
        this[EventProperty.ELEMENT_NAME] = "deeplink_page_open"
        this[EventProperty.ELEMENT_TYPE] = "Deeplink_Page_Load"
        deeplinkAnalytics.putEntrySource(this)
        // URL and route are each capped at 200 characters.
        this[EventProperty.DEEPLINK] = url.take(200)
        this[EventProperty.SOURCE] = source
        deeplinkAnalytics.putResultState(source, this)
        this[EventProperty.CURRENT_SCREEN] = route.take(200)
        deeplinkAnalytics.putDestinationScreen(route, this)
        // Page details are added only when queryParams holds non-blank text.
        if (queryParams.isNotBlank()) {
            this[EventProperty.PAGE_DETAILS] = queryParams
        }
    }
    deeplinkAnalytics.tracker.trackWidget(ScreenName.APP, Widget.PAGE, Action.SUCCESS, properties)
}
