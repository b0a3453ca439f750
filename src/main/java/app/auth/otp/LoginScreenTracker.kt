/*
 * Records the impression analytics of one login screen, chosen by variant: 0 is email entry, 1 is
 * email OTP, 2 is the login-method choice, 3 is phone number entry and any other value is phone
 * OTP. Each variant sends its event only while sentFlag is false, and it sets the flag to true
 * first, so repeated calls with the same state send once. Variants 0 to 2 also update
 * CurrentScreenHolder on every call, and variants 0 and 1 set the method to email every time. All
 * events take their source from shared values, and a blank sourceLocation is replaced by
 * fallbackLocation.
 */
package app.auth.otp

import androidx.compose.runtime.MutableState
import analytics4.MethodTracker
import app.auth.analytics.AuthAnalytics
import app.puja.common.appOpenSource
import app.puja.common.fallbackLocation
import app.puja.common.sourceLocation
import app.puja.common.utmCampaign
import app.puja.common.utmMedium
import app.puja.common.utmSource
import app.auth.analytics.LoginTrigger as MediaUtils
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import kotlinx.coroutines.CoroutineScope

// Sends the impression event of one login screen, picked by variant; sentFlag keeps it from
// being sent again for the same screen.
class LoginScreenTracker(
    private val analytics: AuthAnalytics,
    private val sentFlag: MutableState<Boolean>,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                CurrentScreenHolder.update("App_login_email")
                MethodTracker.primary.setMethod("email")
                // The flag is set before tracking, so if the analytics call throws, the event is
                // not tried again on the next call.
                if (!sentFlag.value) {
                    sentFlag.value = true
                    val loginTrigger = MediaUtils.defaultEventType
                    // A sourceLocation of "" or "  " becomes fallbackLocation; any other value is
                    // passed as is.
                    val effectiveSourceLocation = if (sourceLocation.isBlank()) fallbackLocation else sourceLocation
                    analytics.trackEntryImpression(loginTrigger, appOpenSource, effectiveSourceLocation, utmSource, utmMedium, utmCampaign, "App_login_email", "email_entry", "email")
                }
            }
            1 -> {
                CurrentScreenHolder.update("App_login_otp")
                MethodTracker.primary.setMethod("email")
                if (!sentFlag.value) {
                    sentFlag.value = true
                    val loginTrigger = MediaUtils.defaultEventType
                    val effectiveSourceLocation = if (sourceLocation.isBlank()) fallbackLocation else sourceLocation
                    analytics.trackOtpImpression(loginTrigger, appOpenSource, effectiveSourceLocation, utmSource, utmMedium, utmCampaign, "App_login_email", "email", "email")
                }
            }
            2 -> {
                CurrentScreenHolder.update("App_login_method")
                if (!sentFlag.value) {
                    sentFlag.value = true
                    // start("NA") runs only on the first call. Later calls take the else branch
                    // and restore the stored method instead.
                    MethodTracker.primary.start("NA")
                    val loginTrigger = MediaUtils.defaultEventType
                    val effectiveSourceLocation = if (sourceLocation.isBlank()) fallbackLocation else sourceLocation
                    val tracker = analytics.tracker
                    val previousScreen = analytics.previousScreen
                    tracker.trackWidget(
                        ScreenName.APP,
                        Widget.LOGIN_METHOD,
                        Action.IMPRESSION,
                        buildMap {
                            put(EventProperty.ELEMENT_TYPE, "Page")
                            put(EventProperty.CURRENT_SCREEN, "App_login_method")
                            // An empty or blank previous screen is reported as Splash_screen, and
                            // a blank loginTrigger below is reported as "NA".
                            put(ScreenProperty.PREVIOUS_SCREEN, if (previousScreen.isBlank()) "Splash_screen" else previousScreen)
                            put(EventProperty.LOGIN_TRIGGER, loginTrigger.ifBlank { "NA" })
                            put(EventProperty.AVAILABLE_METHODS, "google,facebook,email")
                            put(EventProperty.GEO, "international")
                            // These entries are added last, so if the UTM map holds any of the
                            // keys put above, its value replaces theirs.
                            putAll(AuthAnalytics.buildUtmProperties(appOpenSource, effectiveSourceLocation, utmSource, utmMedium, utmCampaign))
                        },
                    )
                } else {
                    MethodTracker.primary.setMethod(MethodTracker.method)
                }
            }
            3 -> {
                if (!sentFlag.value) {
                    sentFlag.value = true
                    val loginTrigger = MediaUtils.defaultEventType
                    val effectiveSourceLocation = if (sourceLocation.isBlank()) fallbackLocation else sourceLocation
                    // The phone variants touch neither CurrentScreenHolder nor MethodTracker; they
                    // only check the flag and send the event.
                    analytics.trackEntryImpression(loginTrigger, appOpenSource, effectiveSourceLocation, utmSource, utmMedium, utmCampaign, "App_login", "Number_entry", "phone")
                }
            }
            else -> {
                if (!sentFlag.value) {
                    sentFlag.value = true
                    val loginTrigger = MediaUtils.defaultEventType
                    val effectiveSourceLocation = if (sourceLocation.isBlank()) fallbackLocation else sourceLocation
                    // Uses the same check as variant 3, but sends the OTP impression with "phone"
                    // and "sms" as its last two arguments.
                    analytics.trackOtpImpression(loginTrigger, appOpenSource, effectiveSourceLocation, utmSource, utmMedium, utmCampaign, "App_login", "phone", "sms")
                }
            }
        }
    }
}
