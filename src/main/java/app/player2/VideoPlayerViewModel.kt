package app.player2

import androidx.lifecycle.ViewModel
import app.flow11.M3u8Resolver
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for the video page: exposes the video URL and loading state as [StateFlow]s
 * and reports page-level analytics events.
 */
class VideoPlayerViewModel(
    val m3u8Repository: M3u8Resolver,
) : ViewModel() {

    val _url = MutableStateFlow<String?>(null)
    val url: StateFlow<String?> = _url.asStateFlow()
    val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    var isReady: Boolean = false

    var hasFailed: Boolean = false

    /** Prevents duplicate PAGE_LOAD_FAILED events from double-firing. */
    var failureReported = false

    /** Prevents duplicate EXIT events — set when the exit event is first reported in onCleared(). */
    var exitReported = false

    var playbackTime: TimeSource.Monotonic.ValueTimeMark? = null
    var analytics: VideoAnalytics? = null
    var playbackContext: VideoAnalyticsContext = VideoAnalyticsContext(
        currentScreen = "Video_page",
        previousScreen = "",
        deeplink = "",
        videoUrl = "",
    )

    var isClosed: Boolean = false

    var isPlaying: Boolean = false

    /**
     * Fires a PAGE_LOAD_FAILED analytics event at most once.
     */
    fun reportLoadFailure(reason: String, errorMessage: String) {
        // Nothing is reported once the model is closed or a failure has already gone out.
        if (failureReported || isClosed) return
        // The flag is set before the tracker check, so without analytics the failure is dropped,
        // never sent later.
        failureReported = true
        val videoAnalytics = analytics ?: return
        val ctx = playbackContext
        // Zero when no start mark was recorded.
        val loadTimeMs = playbackTime?.let { it.elapsedNow().inWholeMilliseconds } ?: 0L
        val props = VideoAnalytics.buildEventProperties(
            ctx = ctx, elementType = "Page_load", sectionName = "Page",
            elementName = "Video_page", position = null, details = "NA",
        )
        // The error message is cut to 120 characters, and a blank message is sent as "NA".
        videoAnalytics.tracker.trackWidget(
            screen = ScreenName.VIDEO, widget = Widget.PAGE, action = Action.FAILED,
            properties = buildMap<Property, String> { putAll(props); put(EventProperty.ACTION_TYPE, Action.FAILED.value); put(EventProperty.FAILURE_REASON, reason.ifBlank { "NA" }); put(EventProperty.ERROR_MESSAGE, errorMessage.take(120).ifBlank { "NA" }); put(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs.toString()) },
        )
    }

    var exitType: String = "back"

    override fun onCleared() {
        // An exit is reported only for a page that became ready, and at most once.
        if (isReady && !exitReported) {
            exitReported = true
            val videoAnalytics = analytics
            if (videoAnalytics != null) {
                val ctx = playbackContext
                // Time on page runs from the same mark as load time, or is 0 without a mark.
                val loadTimeMs = playbackTime?.let { it.elapsedNow().inWholeMilliseconds } ?: 0L
                val props = VideoAnalytics.buildEventProperties(
                    ctx = ctx, elementType = "Page_load", sectionName = "Page",
                    elementName = "Video_page", position = null, details = "NA",
                )
                videoAnalytics.tracker.trackWidget(
                    screen = ScreenName.VIDEO, widget = Widget.PAGE, action = Action.EXIT,
                    properties = buildMap<Property, String> { putAll(props); put(EventProperty.ACTION_TYPE, Action.EXIT.value); put(EventProperty.EXIT_TYPE, exitType.ifBlank { "NA" }); put(EventProperty.TIME_SPENT_ON_PAGE, loadTimeMs.toString()) },
                )
            }
        }
        // The base cleanup runs whether or not the exit event was sent.
        super.onCleared()
    }

}
