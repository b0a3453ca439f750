/*
 * Handles a login text-field change in one of three ways chosen by mode, each casting the input to
 * String and writing shared Compose state. Mode 0 takes email input and logs an entry event once,
 * the first time text appears. Mode 1 takes an autofilled phone number and tracks a popup click
 * event with attribution properties. Any other mode, which the secondary constructor selects,
 * filters manually typed phone digits. The flag state links the modes: mode 1 sets it, and the
 * filtering mode reads it to label an entry as manual or auto.
 */
package app.auth.otp

import analytics.AnalyticsTrackerImpl
import attribution.AttributionData
import app.auth.analytics.AuthAnalytics
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import props.PropertyMapBuilder
import androidx.compose.runtime.snapshots.SnapshotMutableState

class InputChangeHandler(
    val analytics: AuthAnalytics,
    val flag: SnapshotMutableState,
    val attemptCount: SnapshotMutableState,
    val inputText: SnapshotMutableState,
    val textState: SnapshotMutableState,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Swaps the order of the first two arguments and fixes mode at 2, which falls into the else
     * branch.
     */
    constructor(
        flag: SnapshotMutableState,
        analytics: AuthAnalytics,
        attemptCount: SnapshotMutableState,
        inputText: SnapshotMutableState,
        textState: SnapshotMutableState
    ) : this(analytics, flag, attemptCount, inputText, textState, 2)

    override fun invoke(input: Any?) {
        val str = "auto"
        when (mode) {
            0 -> {
                val string = input as String
                // The flag limits the entry event to one: it is set on the first non-empty input,
                // and the event is skipped while it stays true.
                if (string.length > 0 && !(flag.value as Boolean)) {
                    flag.value = true
                    val count = (attemptCount.value as Number).toInt()
                    // An attempt count below 1 is reported as 1, so a count of 0 logs 1 while a
                    // count of 3 logs 3.
                    AuthAnalytics.logEntry(analytics, "App_login_email", "email_entry", null, if (count < 1) 1 else count, 4)
                }
                inputText.value = string
                textState.value = false
            }
            1 -> {
                val number = input as String
                flag.value = true
                val appOpenSource = AttributionData.appOpenSource
                var sourceLocation = AttributionData.sourceLocation
                // A blank source location is replaced by the fallback before it goes into the UTM
                // properties.
                if (sourceLocation.isBlank()) {
                    sourceLocation = AttributionData.fallbackSourceLocation
                }
                val utmSource = AttributionData.utmSource
                val utmMedium = AttributionData.utmMedium
                val utmCampaign = AttributionData.utmCampaign
                val tracker = analytics.tracker
                val screenName = ScreenName.APP
                val widget = Widget.POPUP
                val action = Action.CLICK
                val properties = PropertyMapBuilder()
                properties.put(EventProperty.ELEMENT_TYPE, "Popup")
                val eventProperty = EventProperty.ELEMENT_NAME
                "Number_autofill".isBlank()
                properties.put(eventProperty, "Number_autofill")
                properties.put(EventProperty.CURRENT_SCREEN, if ("App_login".isBlank()) "NA" else "App_login")
                val screenProperty = ScreenProperty.PREVIOUS_SCREEN
                val previousScreen = analytics.previousScreen
                // An empty previous screen is reported as Splash_screen.
                properties.put(screenProperty, if (previousScreen.isBlank()) "Splash_screen" else previousScreen)
                properties.putAll(AuthAnalytics.utmProperties(appOpenSource, sourceLocation, utmSource, utmMedium, utmCampaign))
                // The attempt count here is the fixed string "1", not the attemptCount state.
                properties.put(EventProperty.ATTEMPT_COUNT, "1")
                properties.put(EventProperty.LOGIN_METHOD, AuthAnalytics.loginMethodValue("phone"))
                val built = properties.build()
                (tracker as AnalyticsTrackerImpl).trackEvent(screenName, widget, action, built)
                TagListPayload.trackNumberEntry(analytics, attemptCount, inputText, "auto")
                // The number is stored only after both tracking calls.
                textState.value = number
            }
            else -> {
                val string = input as String
                // Accept at most ten characters, all of them digits.
                if (string.length <= 10) {
                    var i = 0
                    // Each character is checked in turn, and the first non-digit breaks out
                    // without touching the text state, so "12a" is dropped and "123" is stored.
                    while (true) {
                        if (i >= string.length) {
                            // An empty string still clears the text state, but no entry is logged
                            // for it.
                            if (string.length > 0) {
                                // The entry is labelled manual until mode 1 has set the flag;
                                // after that it is labelled auto.
                                TagListPayload.trackNumberEntry(analytics, attemptCount, inputText, if (!(flag.value as Boolean)) "manual" else str)
                            }
                            textState.value = string
                            break
                        }
                        if (!Character.isDigit(string[i])) {
                            break
                        }
                        i++
                    }
                }
            }
        }
    }
}
