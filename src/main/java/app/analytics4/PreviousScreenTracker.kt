/*
 * On construction, passes a non-blank previous screen name to the tracker as a screen property; a
 * blank value triggers no call.
 */
package app.analytics4

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.ScreenProperty

class PreviousScreenTracker(private val tracker: AnalyticsTracker, previousScreen: String) {
    init {
        val sp = mutableMapOf<ScreenProperty, String>()
        if (previousScreen.isNotBlank()) sp[ScreenProperty.PREVIOUS_SCREEN] = previousScreen
        if (sp.isNotEmpty()) tracker.setScreenProperties(sp)
    }
}
