package app.story.chrome

import analytics.StoryAnalytics
import analytics4.CamAnalyticsTracker
import app.dashboard.StoryUiItem
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

/** Tracks a single visit, ensuring the EXIT event is sent at most once. */
class StoriesVisit(val analytics: StoryAnalytics) {

    /** The page being viewed; read when the exit event is sent. */
    var storyPage: StoryUiItem? = null

    /** Index of [storyPage]. */
    var pageIndex: Int? = null

    /**
     * Never read or set here; the once-only guard is exited.
     */
    var isExitRecorded = false

    val startTimeMillis: Long = System.currentTimeMillis()
    var exited = false

    /** Sends the EXIT tracker event with time spent; guarded so it fires at most once. */
    fun sendExitEvent() {
        // A second call returns here, so repeated closes send exactly one EXIT event.
        if (exited) return
        exited = true
        // Integer division truncates: 2999 ms reports 2 seconds.
        val timeSpentMs = System.currentTimeMillis() - startTimeMillis
        val eventProperties = analytics.eventBuilder(storyPage, pageIndex) +
            mapOf(EventProperty.TIME_SPENT_SEC to timeSpentMs / 1000)
        (analytics.tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.STORY,
            widget = Widget.PAGE,
            action = Action.EXIT,
            properties = eventProperties
        )
    }
}
