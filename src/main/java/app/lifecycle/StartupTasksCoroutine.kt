package app.lifecycle

import com.fennevia.common.navigation.AttributionSource
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop

// Routes the stored OneLink override if the SDK has not consumed it within 30 seconds.
suspend fun runOneLinkFallback(activity: MainActivity) {
    delay(30000L)
    val handler = activity.deeplinkHandler
    val override = handler.storedOverride
    // Cleared before routing so the stored override is handled at most once.
    handler.storedOverride = null
    if (override != null) {
        handler.recordDeeplink("onelink_fallback", override)
        // Passes false as the last argument for this fallback route.
        handler.routeDeeplink(override, AttributionSource.APPSFLYER, false)
    }
}

suspend fun collectDeeplinkEvents(activity: MainActivity) {
    // Collector mode 0 handles deeplink events for this activity.
    activity.deeplinkHandler.deeplinkEvents.collect(ActivityFlowCollector(activity, 0))
}

// Skips the current language and reacts only to later changes.
suspend fun collectLanguageChanges(activity: MainActivity) {
    // Collector mode 1 handles language changes for this activity.
    activity.languageManager.languageFlow.drop(1).collect(ActivityFlowCollector(activity, 1))
}

suspend fun updateCamUserProperties(activity: MainActivity) {
    activity.camUserPropertyManager.updateUserProperties()
}

suspend fun runStoredPending(activity: MainActivity) {
    // Routes any deeplink stored earlier for later handling.
    activity.deeplinkHandler.handleStoredPending()
}
