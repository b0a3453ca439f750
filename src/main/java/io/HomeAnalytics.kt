package io

import analytics4.AnalyticsTracker
import analytics4.EventAction
import app.navigation2.ScreenElement
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

/**
 * The Bhakti home feed's (Home tab) events: one session from first display to leaving the tab,
 * the first load time, scroll-depth milestones, one impression per feed element and the CTAs
 * shown and tapped. Every event is screen HOME with current screen "Home".
 */
class HomeAnalytics(
    private val tracker: AnalyticsTracker,
) {
    fun trackScreenView() {
        tracker.track(ScreenName.HOME, Action.IMPRESSION, mapOf(EventProperty.CURRENT_SCREEN to "Home"))
    }

    /** The page entry, sent as a viewed Page_load of Home. */
    fun startSession() {
        tracker.trackWidget(ScreenName.HOME, Widget.PAGE, Action.ENTRY, mapOf(
            EventProperty.ACTION_TYPE to EventAction.VIEWED.value,
            EventProperty.ELEMENT_TYPE to "Page_load",
            EventProperty.ELEMENT_NAME to "Home",
            EventProperty.CURRENT_SCREEN to "Home",
        ))
    }

    /**
     * The page-exit event (the decompiled ScreenExitTracker kind 2). [openedAt] is when the tab was
     * first shown; [contentLoadedAt] is null when the tab was left before the first page arrived,
     * and the load time is then "NA". The time spent is left out when it is zero or negative.
     */
    fun logSessionEnd(openedAt: Long, contentLoadedAt: Long?) {
        val timeSpentMs = System.currentTimeMillis() - openedAt
        tracker.trackWidget(ScreenName.HOME, Widget.PAGE, Action.EXIT) {
            put(EventProperty.ACTION_TYPE, Action.EXIT.value)
            put(EventProperty.ELEMENT_TYPE, "Page_load")
            put(EventProperty.ELEMENT_NAME, "Home")
            put(EventProperty.CURRENT_SCREEN, "Home")
            put(EventProperty.PAGE_LOAD_TIME_MS, contentLoadedAt?.let { (it - openedAt).toString() } ?: "NA")
            if (timeSpentMs > 0L) put(EventProperty.TIME_SPENT_ON_PAGE, timeSpentMs.toString())
        }
    }

    fun logContentLoaded(loadTimeMs: Long) {
        tracker.trackWidget(ScreenName.HOME, Widget.PAGE, Action.SUCCESS) {
            put(EventProperty.CURRENT_SCREEN, "Home")
            put(EventProperty.LOAD_TIME_MS, loadTimeMs.toString())
        }
    }

    /** [percent] is one of the milestones 25, 50, 75, 100. */
    fun logScrollDepth(percent: Int) {
        tracker.trackWidget(ScreenName.HOME, Widget.PAGE, Action.SCROLL) {
            put(EventProperty.CURRENT_SCREEN, "Home")
            put(EventProperty.SCROLL_DEPTH_PERCENTAGE, percent.toString())
        }
    }

    /** A feed element seen for the first time; its own event params go with it. */
    fun logImpression(item: Any) {
        val element = item as? ScreenElement
        tracker.trackWidget(ScreenName.HOME, Widget.SECTION, Action.IMPRESSION) {
            put(EventProperty.CURRENT_SCREEN, "Home")
            element?.id?.let { put(EventProperty.ELEMENT_ID, it) }
            element?.eventParams?.forEach { (key, value) ->
                val property = EventProperty.fromValue(key)
                if (property != null && value != null) put(property, value.toString())
            }
        }
    }

    fun logCtaImpression(cta: String) {
        tracker.trackWidget(ScreenName.HOME, Widget.SECTION, Action.IMPRESSION) {
            put(EventProperty.CURRENT_SCREEN, "Home")
            put(EventProperty.CTA_NAME, cta)
        }
    }

    fun logCtaClick(cta: String) {
        tracker.trackWidget(ScreenName.HOME, Widget.SECTION, Action.CLICK) {
            put(EventProperty.CURRENT_SCREEN, "Home")
            put(EventProperty.CTA_NAME, cta)
        }
    }
}
