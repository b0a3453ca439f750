/*
 * Logs every media transform failure and sends an analytics widget event for at most 20 distinct
 * URLs per reporter instance. The mutex guards the shared URL set, because reportFailure suspends
 * and may be called concurrently by several image loads.
 */
package app.talbevik

import analytics4.AnalyticsTracker
import app.ui6.logDebug
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MediaFailureReporter(
    private val tracker: AnalyticsTracker,
) {
    private val mutex = Mutex()
    private val reportedUrls = LinkedHashSet<String>()

    suspend fun reportFailure(failure: MediaTransformFailure) {
        logDebug(
            "AdaptiveMedia",
            "media_transform_failed ${failure.reason} ${failure.message} url=${failure.url}",
        )
        // Only the first 20 distinct URLs are reported.
        val shouldReport = mutex.withLock {
            // add returns false for a URL already in the set, so repeats are skipped. Once 20 URLs
            // are stored, new ones are dropped too, because the set is never cleared.
            if (reportedUrls.size >= 20) false else reportedUrls.add(failure.url)
        }
        if (!shouldReport) return
        tracker.trackWidget(
            widget = Widget.MEDIA,
            action = Action.FAILED,
            screen = ScreenName.APP,
            properties = buildMap {
                put(EventProperty.ELEMENT_TYPE, "Media")
                put(EventProperty.MEDIA_TYPE, failure.mediaType)
                // Failures without an HTTP status, such as decode errors, report "NA".
                put(EventProperty.ERROR_CODE, failure.httpStatus?.toString() ?: "NA")
                put(EventProperty.FAILURE_REASON, failure.reason)
                put(EventProperty.ELEMENT_DETAILS, failure.message.take(200))
                // Drop the scheme and host part of the URL.
                put(EventProperty.URL, failure.url.substringAfter("://").substringAfter('/').take(300))
                val screen = CurrentScreenHolder.currentScreen
                put(
                    EventProperty.CURRENT_SCREEN,
                    if (screen.isBlank()) "Unknown" else screen,
                )
            },
        )
    }
}
