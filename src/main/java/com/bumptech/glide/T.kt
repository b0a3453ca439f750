/*
 * Sends the two analytics events of one detail screen, tagging each with the screen it was opened
 * over and the selected date.
 */
package com.bumptech.glide

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import org.koin.core.context.GlobalContext

/** Events of the lorsanix detail sheet (the Lorsanix screen), opened over [screenName]. */
class T(private val screenName: String) {
    /**
     * A getter, so Koin's global context is queried on every call. The object can be created
     * before Koin starts, but each tracking call needs it started.
     */
    private val tracker: AnalyticsTracker get() = GlobalContext.get().get()

    fun trackPageOpened(source: String, sourceSection: String, date: String) =
        tracker.trackWidget(ScreenName.LORSANIX, Widget.PAGE, Action.IMPRESSION, mapOf(EventProperty.CURRENT_SCREEN to screenName, EventProperty.SOURCE to source, EventProperty.SECTION_NAME to sourceSection, EventProperty.SELECTED_DATE to date))

    fun trackShare(date: String) =
        tracker.trackWidget(ScreenName.LORSANIX, Widget.SHARE, Action.CLICK, mapOf(EventProperty.CURRENT_SCREEN to screenName, EventProperty.SELECTED_DATE to date))
}
