package app.auth.analytics

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * The sign-in screens' events, sent through [tracker] as APP widget events. [previousScreen] is
 * the screen the user came to sign-in from; every event carries it.
 *
 * In the attempt events, loginMethod is the sign-in screen the event happens on ("App_login",
 * "App_login_otp", "App_login_method") and authMethod the way of signing in ("phone", "email",
 * "google", "facebook").
 */
class AuthAnalytics(val tracker: AnalyticsTracker, val previousScreen: String) {

    fun trackLoginSuccess(attempt: Int, loginMethod: String, durationMs: Long, authMethod: String?) {
        send(Widget.LOGIN, Action.SUCCESS, loginMethod, mapOf(
            EventProperty.ATTEMPT_COUNT to attempt,
            EventProperty.LOGIN_TIME to durationMs,
            EventProperty.LOGIN_METHOD to (authMethod ?: "NA"),
        ))
    }

    fun trackLoginFailure(attempt: Int, loginMethod: String, durationMs: Long, errorCode: String, authMethod: String?) {
        send(Widget.LOGIN, Action.FAILED, loginMethod, mapOf(
            EventProperty.ATTEMPT_COUNT to attempt,
            EventProperty.LOGIN_TIME to durationMs,
            EventProperty.ERROR_CODE to errorCode,
            EventProperty.LOGIN_METHOD to (authMethod ?: "NA"),
        ))
    }

    /** A tap on a sign-in call to action ([ctaText]), started by the user or by an auto-read code ([triggerType]). */
    fun trackLoginCtaClick(loginMethod: String, attempt: Int, ctaText: String, triggerType: String?, authMethod: String?) {
        send(Widget.LOGIN_CTA, Action.CLICK, loginMethod, mapOf(
            EventProperty.ELEMENT_TYPE to "CTA",
            EventProperty.ELEMENT_NAME to ctaText,
            EventProperty.CTA_TYPE to (triggerType ?: "NA"),
            EventProperty.ATTEMPT_COUNT to attempt,
            EventProperty.LOGIN_METHOD to (authMethod ?: "NA"),
        ))
    }

    /** The email screen's own events; the screen is "App_login_email". */
    fun trackScreenView() =
        send(Widget.LOGIN, Action.IMPRESSION, EMAIL_SCREEN, mapOf(EventProperty.ELEMENT_TYPE to "Page", EventProperty.LOGIN_METHOD to "email"))

    fun trackBackClick() = trackEmailScreenClick("Icon", "Back")

    fun trackEmailInputStarted() =
        send(Widget.LOGIN, Action.INTERACTED, EMAIL_SCREEN, mapOf(EventProperty.ELEMENT_TYPE to "Input", EventProperty.ELEMENT_NAME to "email_entry", EventProperty.LOGIN_METHOD to "email"))

    fun trackSendOtpClick() = trackEmailScreenClick("CTA", "otp_send_cta")

    fun trackTermsClick() = trackEmailScreenClick("Link", "TnC")

    fun trackPrivacyClick() = trackEmailScreenClick("Link", "Privacy_policy")

    private fun trackEmailScreenClick(elementType: String, elementName: String) =
        send(Widget.LOGIN_CTA, Action.CLICK, EMAIL_SCREEN, mapOf(
            EventProperty.ELEMENT_TYPE to elementType,
            EventProperty.ELEMENT_NAME to elementName,
            EventProperty.LOGIN_METHOD to "email",
        ))

    private fun send(widget: Widget, action: Action, screen: String, properties: Map<Property, Any>) {
        tracker.trackWidget(ScreenName.APP, widget, action, buildMap {
            put(EventProperty.CURRENT_SCREEN, screen)
            // A blank previous screen is reported as the splash, where the app starts.
            put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "Splash_screen" })
            putAll(properties)
        })
    }

    private companion object {
        const val EMAIL_SCREEN = "App_login_email"
    }
}
