package app.auth.analytics

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.DeviceSuperProperty
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder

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

    /** The phone flow's CTA taps (the OTP entry, the OTP submission). */
    fun trackLoginClick(loginMethod: String, ctaText: String, triggerType: String?, attempt: Int) =
        trackLoginCtaClick(loginMethod, attempt, ctaText, triggerType, "phone")

    // The phone OTP screen's events ("App_login_otp"); attempt is the 1-based attempt number.

    // The entry impressions of the sign-in screens (app.auth.otp.LoginScreenTracker): why sign-in shows
    // ([loginTrigger], passed on as given: only the method screen's own impression reports a blank one as "NA"),
    // how the app was opened and its UTM values; loginMethod is the sign-in screen.

    fun trackEntryImpression(loginTrigger: String, appOpenSource: String, sourceLocation: String, utmSource: String, utmMedium: String, utmCampaign: String, loginMethod: String, elementName: String, authMethod: String) =
        send(Widget.LOGIN, Action.IMPRESSION, loginMethod, buildMap {
            put(EventProperty.ELEMENT_TYPE, "Page")
            put(EventProperty.ELEMENT_NAME, elementName)
            put(EventProperty.LOGIN_TRIGGER, loginTrigger)
            put(EventProperty.LOGIN_METHOD, authMethod)
            putAll(buildUtmProperties(appOpenSource, sourceLocation, utmSource, utmMedium, utmCampaign))
        })

    /** The OTP step's impression, with the channel the code went by ("sms", "email"). */
    fun trackOtpImpression(loginTrigger: String, appOpenSource: String, sourceLocation: String, utmSource: String, utmMedium: String, utmCampaign: String, loginMethod: String, authMethod: String, otpChannel: String) =
        send(Widget.OTP, Action.IMPRESSION, loginMethod, buildMap {
            put(EventProperty.ELEMENT_TYPE, "Page")
            put(EventProperty.LOGIN_TRIGGER, loginTrigger)
            put(EventProperty.LOGIN_METHOD, authMethod)
            put(EventProperty.OTP_CHANNEL, otpChannel)
            putAll(buildUtmProperties(appOpenSource, sourceLocation, utmSource, utmMedium, utmCampaign))
        })

    fun trackBackClick(attempt: Int, authMethod: String = "phone") = trackOtpScreenEvent(Widget.OTP, Action.CLICK, "Icon", "Back", attempt, authMethod)

    fun trackChangeNumberClick(attempt: Int) = trackOtpScreenEvent(Widget.OTP, Action.CLICK, "CTA", "Number_change_cta", attempt)

    /** The email OTP screen's change-email tap. */
    fun trackEmailChangeClick(attempt: Int) = trackOtpScreenEvent(Widget.OTP, Action.CLICK, "CTA", "email_change_cta", attempt, "email")

    fun trackVerifyClick(attempt: Int) = trackOtpScreenEvent(Widget.LOGIN_CTA, Action.CLICK, "CTA", "OTP_submission_cta", attempt)

    fun trackTermsClick(attempt: Int) = trackOtpScreenEvent(Widget.OTP, Action.CLICK, "Link", "TnC", attempt)

    fun trackPrivacyClick(attempt: Int) = trackOtpScreenEvent(Widget.OTP, Action.CLICK, "Link", "Privacy_policy", attempt)

    private fun trackOtpScreenEvent(widget: Widget, action: Action, elementType: String, elementName: String, attempt: Int?, authMethod: String = "phone") =
        send(widget, action, OTP_SCREEN, buildMap {
            put(EventProperty.ELEMENT_TYPE, elementType)
            put(EventProperty.ELEMENT_NAME, elementName)
            put(EventProperty.LOGIN_METHOD, authMethod)
            if (attempt != null) put(EventProperty.ATTEMPT_COUNT, attempt)
        })

    /** A social sign-in (method "google"/"facebook") or one by the login screen's state ended well. */
    fun trackLoginSuccess(method: String?) =
        send(Widget.LOGIN, Action.SUCCESS, METHOD_SCREEN, mapOf(EventProperty.LOGIN_METHOD to normalizeLoginMethod(method)))

    fun trackLoginFailure(method: String?, message: String) =
        send(Widget.LOGIN, Action.FAILED, METHOD_SCREEN, mapOf(
            EventProperty.LOGIN_METHOD to normalizeLoginMethod(method),
            EventProperty.ERROR_MESSAGE to message,
        ))

    /** A method name as the events carry it: lower case, "NA" when none was picked. */
    fun normalizeLoginMethod(method: String?): String = method?.trim()?.lowercase()?.ifEmpty { null } ?: "NA"

    /** What every sign-in event carries: the screen the user came from (the splash when unknown). */
    fun buildCommonProperties(): Map<Property, Any> =
        mapOf(ScreenProperty.PREVIOUS_SCREEN to previousScreen.ifBlank { "Splash_screen" })

    // The screen events below are sent for the screen shown (CurrentScreenHolder).

    fun trackBackClick() = trackScreenEvent(Widget.LOGIN_CTA, Action.CLICK, "Icon", "Back")

    fun trackEmailInputStarted() = trackScreenEvent(Widget.LOGIN, Action.INTERACTED, "Input", "email_entry", "email")

    fun trackSendOtpClick() = trackScreenEvent(Widget.LOGIN_CTA, Action.CLICK, "CTA", "otp_send_cta", "email")

    fun trackTermsClick() = trackScreenEvent(Widget.LOGIN_CTA, Action.CLICK, "Link", "TnC")

    fun trackPrivacyClick() = trackScreenEvent(Widget.LOGIN_CTA, Action.CLICK, "Link", "Privacy_policy")

    private fun trackScreenEvent(widget: Widget, action: Action, elementType: String, elementName: String, authMethod: String? = null) =
        send(widget, action, CurrentScreenHolder.currentScreen.ifBlank { "NA" }, buildMap {
            put(EventProperty.ELEMENT_TYPE, elementType)
            put(EventProperty.ELEMENT_NAME, elementName)
            if (authMethod != null) put(EventProperty.LOGIN_METHOD, authMethod)
        })

    private fun send(widget: Widget, action: Action, screen: String, properties: Map<Property, Any>) {
        tracker.trackWidget(ScreenName.APP, widget, action, buildMap {
            put(EventProperty.CURRENT_SCREEN, screen)
            putAll(buildCommonProperties())
            putAll(properties)
        })
    }

    companion object {
        private const val METHOD_SCREEN = "App_login_method"
        private const val OTP_SCREEN = "App_login_otp"

        /** How the app was opened (source location, open source) and its last UTM values, "NA" when blank. */
        fun buildUtmProperties(appOpenSource: String, sourceLocation: String, utmSource: String, utmMedium: String, utmCampaign: String): Map<Property, Any> =
            mapOf(
                EventProperty.SOURCE_LOCATION to sourceLocation.ifBlank { "NA" },
                DeviceSuperProperty.APP_OPEN_SOURCE to appOpenSource.ifBlank { "NA" },
                SuperProperty.UTM_SOURCE to utmSource.ifBlank { "NA" },
                SuperProperty.UTM_MEDIUM to utmMedium.ifBlank { "NA" },
                SuperProperty.UTM_CAMPAIGN to utmCampaign.ifBlank { "NA" },
            )
    }
}
