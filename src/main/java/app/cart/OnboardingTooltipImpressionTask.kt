/*
 * Logs an onboarding tooltip impression, waits three seconds, then logs its dismissal and records
 * in preferences that the tooltip was shown. Calling invoke does nothing when the task is
 * disabled. Because the work suspends on delay, cancelling the calling coroutine during the wait
 * skips both the dismissal event and the preference write.
 */
package app.cart

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import app.analytics2.TeltazaAnalytics
import analytics4.CamAnalyticsTracker
import app.preferences.AppPreferences
import kotlinx.coroutines.delay
import kotlin.time.TimeSource

class OnboardingTooltipImpressionTask(
    private val enabled: Boolean,
    private val tracker: TeltazaAnalytics,
    private val previousScreen: String,
    private val pageLoadTime: TimeSource.Monotonic.ValueTimeMark,
    private val repository: AppPreferences
) {
    suspend operator fun invoke() {
        val screenName: String = "Teltaza_L1"
        if (!enabled) return

        // Milliseconds elapsed since the page load mark
        val loadTimeMs = pageLoadTime.elapsedNow().inWholeMilliseconds
        val camp = ((tracker.tracker as CamAnalyticsTracker))
        val screen = ScreenName.ONBOARDING
        val widget = Widget.TOOLTIP
        val action = Action.IMPRESSION
        val builder = buildMap<Property, String> {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "Popup_Widget")
            put(EventProperty.ELEMENT_NAME, "OnboardingTooltip")
            put(EventProperty.SECTION_NAME, "NA")
            put(EventProperty.SECTION_POSITION, "NA")
            put(EventProperty.CURRENT_SCREEN, screenName)
            // A blank previous screen is sent as "NA", but the dismissal call below receives the
            // original value.
            put(ScreenProperty.PREVIOUS_SCREEN, if (previousScreen.isBlank()) "NA" else previousScreen)
            put(EventProperty.ELEMENT_POSITION, "0")
            // The load time is left out when it rounds down to 0 ms.
            if (loadTimeMs > 0L) {
                put(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs.toString())
            }
        }
        (camp.trackEvent(screen, widget, action, builder))
        delay(3000L)
        tracker.trackOnboardingTooltipDismiss(0, previousScreen)
        // The preference is written only after the dismissal has been tracked.
        repository.setOnboardingCartTooltipShown(true)
    }
}
