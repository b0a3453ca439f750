package app.player2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow11.M3u8Resolver
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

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

    /** The URL the player plays ("" until [load] has resolved one). */
    val playbackUrl: StateFlow<String> = _url.map { it.orEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val isLoading: StateFlow<Boolean> get() = loading

    /** The page opened for [videoUrl]: its load time and exit time are counted from here. */
    fun onOpened(videoUrl: String) {
        playbackTime = TimeSource.Monotonic.markNow()
        playbackContext = playbackContext.copy(videoUrl = videoUrl)
    }

    /** Once the screen's lifecycle is destroyed nothing more is reported. */
    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) isClosed = true
        })
    }

    /** The page counts as ready once the player knows the video's length. */
    fun onProgress(position: Long, duration: Long) {
        if (duration > 0L) isReady = true
        isPlaying = position > 0L
    }

    /** Resolves [videoUrl] to the stream to play (an .m3u8 playlist where the backend has one). */
    fun load(videoUrl: String) {
        viewModelScope.launch {
            _loading.value = true
            _url.value = m3u8Repository.resolvePlaylistUrl(videoUrl)
            _loading.value = false
        }
    }

    /**
     * After a playback error: loads [videoUrl] again (the URL is cleared first, so the player is
     * prepared anew) up to three times; after that the failure is reported once.
     */
    fun retry(videoUrl: String, attempt: Int) {
        if (attempt > 3) {
            hasFailed = true
            reportLoadFailure("playback_error", "playback failed after $attempt attempts")
            return
        }
        _url.value = null
        load(videoUrl)
    }

    /** The user left the page; a later failure is no longer reported. */
    fun release() {
        isClosed = true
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
