package app.player2

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

/**
 * The video player screen's events through [VideoAnalytics]: each click reports one [PlayerControl]
 * of the video in [VideoContent] (Video screen, page widget, clicked); opening and leaving the page
 * report the page's Entry and Exit. The page load failure is reported by [VideoPlayerViewModel].
 */
class VideoPlayerAnalytics(tracker: AnalyticsTracker) {
    private val analytics = VideoAnalytics(tracker)

    private fun VideoContent.context() = VideoAnalyticsContext(
        videoUrl = url,
        deeplink = deeplink,
        currentScreen = pageName,
        previousScreen = sourceScreen,
    )

    /** The page opened: the Video page's Entry event. */
    fun trackOpened(content: VideoContent) = trackPage(content, Action.ENTRY)

    /** Leaving by the back button (false) or by system back (true): the Video page's Exit event. */
    fun trackExit(content: VideoContent, fromSystemBack: Boolean) =
        trackPage(content, Action.EXIT, EventProperty.EXIT_TYPE to if (fromSystemBack) "system_back" else "back")

    private fun trackPage(content: VideoContent, action: Action, vararg extra: Pair<Property, String>) =
        analytics.tracker.trackWidget(
            screen = ScreenName.VIDEO, widget = Widget.PAGE, action = action,
            properties = VideoAnalytics.buildEventProperties(content.context(), "Page_load", "Page", "Video_page", null, "NA") +
                mapOf<Property, String>(EventProperty.ACTION_TYPE to action.value, *extra),
        )

    fun trackBack(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.BACK)

    fun trackFullscreen(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.FULLSCREEN)

    fun trackPlay(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.PLAY)

    fun trackPause(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.PAUSE)

    fun trackDownload(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.DOWNLOAD_CTA)

    fun trackShare(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.SHARE_CTA)
}
