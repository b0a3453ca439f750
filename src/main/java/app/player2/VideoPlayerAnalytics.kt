package app.player2

import analytics4.AnalyticsTracker

/**
 * The video player screen's click events: each call reports one [PlayerControl] of the video in
 * [VideoContent] through [VideoAnalytics] (Video screen, page widget, clicked). Opening and
 * leaving the page are reported by [VideoPlayerViewModel] (page load failure, exit).
 */
class VideoPlayerAnalytics(tracker: AnalyticsTracker) {
    private val analytics = VideoAnalytics(tracker)

    private fun VideoContent.context() = VideoAnalyticsContext(
        videoUrl = url,
        deeplink = deeplink,
        currentScreen = pageName,
        previousScreen = sourceScreen,
    )

    /** Nothing is sent on opening; the page load is timed by the view model from here. */
    fun trackOpened(content: VideoContent) = Unit

    /** Leaving by the back button (false) or by system back (true); the exit event itself is the
     *  view model's, sent once when it is cleared. */
    fun trackExit(content: VideoContent, fromSystemBack: Boolean) = Unit

    fun trackBack(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.BACK)

    fun trackFullscreen(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.FULLSCREEN)

    fun trackPlay(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.PLAY)

    fun trackPause(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.PAUSE)

    fun trackDownload(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.DOWNLOAD_CTA)

    fun trackShare(content: VideoContent) = analytics.trackControlClick(content.context(), PlayerControl.SHARE_CTA)
}
