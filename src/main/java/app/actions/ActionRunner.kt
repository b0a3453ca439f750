/*
 * Packs the arguments for one of five different calls into a single two-argument function object,
 * so it can be passed where a (Any?, Any?) -> Any? is expected. Each constructor records a fixed
 * kind and spreads its arguments over the same nine untyped fields, each in its own order. invoke
 * switches on kind and casts the fields back to the types that constructor took. Kinds 0 to 3
 * forward everything to a content function, with p1 as the Composer. Kind 4 handles an OTP text
 * change, with p1 as the text and p2 as a completeness flag.
 */
package app.actions

import analytics4.AnalyticsTracker
import app.auth.analytics.AuthAnalytics
import app.auth.analytics.RetryGate
import app.auth.otp.trackOtpEntryOnce
import app.batch.allCategoriesSheet
import app.cart.teltazaCartScreen
import app.checkout.CheckoutViewModel
import app.coroutine.LoginSuccess
import app.coroutine.LoginUiStateLoading
import app.coroutine.LoginViewModel
import app.flow4.AlarmAnalytics
import app.music.model.AlarmConfigData
import app.payment2.PaymentViewModel
import app.preferences.TokenManager
import app.ui3.AlarmHelpers
import com.fennevia.common.navigation.DeeplinkHandler
import f3.r_2
import ga.p_2
import j80.l_2
import app.compose4.i_2
import androidx.compose.runtime.Composer as o_2
import androidx.compose.runtime.MutableState as z0_2
import t1.w_2

class ActionRunner : (Any?, Any?) -> Any? {

    /**
     * Fixed at construction: 0 to 3 for the four content forwarders and 4 for the OTP handler. It
     * is the only thing invoke uses to decide how to read the other fields.
     */
    val kind: Int
    /**
     * These fields hold different types per kind. A cast in invoke only succeeds when it matches
     * the slot that the constructor for that kind filled. A mismatch fails with ClassCastException
     * when invoke runs, not at compile time.
     */
    val owner: Any?
    val key: Any?
    val tag: Any?
    val label: Any?
    val extra: Any?
    val items: Any?
    val callback: Any?
    val session: Any?
    val onDone: Any?

    constructor(
        owner: p_2,
        key: String,
        tag: String,
        label: String,
        extra: CheckoutViewModel,
        items: TokenManager,
        callback: DeeplinkHandler,
        session: AnalyticsTracker,
        onDone: PaymentViewModel,
        changed: Int,
    ) {
        // Kind 2 forwards to teltazaCartScreen; here owner holds the p_2 and extra holds the
        // CheckoutViewModel.
        this.kind = 2
        this.owner = owner
        this.key = key
        this.tag = tag
        this.label = label
        this.extra = extra
        this.items = items
        this.callback = callback
        this.session = session
        this.onDone = onDone
    }

    constructor(
        key: String,
        tag: String,
        label: String,
        items: List<*>,
        callback: (Any?) -> Any?,
        session: r_2,
        owner: String,
        extra: String,
        onDone: () -> Unit,
        changed: Int,
    ) {
        // Kind 0 forwards to SpecialEventsCard; in this layout owner and extra are plain strings.
        this.kind = 0
        this.key = key
        this.tag = tag
        this.label = label
        this.items = items
        this.callback = callback
        this.session = session
        this.owner = owner
        this.extra = extra
        this.onDone = onDone
    }

    constructor(
        items: List<*>,
        tag: Map<*, *>,
        key: String,
        callback: (Any?) -> Any?,
        onDone: () -> Unit,
        label: () -> Unit,
        owner: l_2,
        extra: (Any?, Any?) -> Any?,
        session: l_2,
        changed: Int,
    ) {
        // Kind 3 forwards to allCategoriesSheet; owner and session both hold l_2 values, and label
        // is a no-argument callback.
        this.kind = 3
        this.items = items
        this.tag = tag
        this.key = key
        this.callback = callback
        this.onDone = onDone
        this.label = label
        this.owner = owner
        this.extra = extra
        this.session = session
    }

    constructor(
        items: List<*>,
        key: AlarmConfigData,
        tag: List<*>,
        label: w_2,
        owner: (Any?, Any?) -> Any?,
        onDone: () -> Unit,
        callback: (Any?) -> Any?,
        extra: (Any?) -> Any?,
        session: AlarmAnalytics,
        changed: Int,
    ) {
        // Kind 1 forwards to AlarmHelpers.AlarmSetupContent; key holds the AlarmConfigData and
        // owner holds a two-argument callback.
        this.kind = 1
        this.items = items
        this.key = key
        this.tag = tag
        this.label = label
        this.owner = owner
        this.onDone = onDone
        this.callback = callback
        this.extra = extra
        this.session = session
    }

    constructor(
        tag: AuthAnalytics,
        label: LoginViewModel,
        key: String,
        owner: z0_2<*>,
        extra: RetryGate,
        items: z0_2<*>,
        callback: z0_2<*>,
        session: z0_2<*>,
        onDone: z0_2<*>,
    ) {
        // Kind 4 keeps mutable states. owner chooses the auto or manual source label, items is the
        // flag passed to trackOtpEntryOnce, and callback receives the text. session marks that a
        // submit has happened, and onDone holds the login UI state.
        this.kind = 4
        this.tag = tag
        this.label = label
        this.key = key
        this.owner = owner
        this.extra = extra
        this.items = items
        this.callback = callback
        this.session = session
        this.onDone = onDone
    }

    /**
     * For kinds 0 to 3, p1 must be the Composer and p2 is ignored. For kind 4, p1 must be a String
     * and p2 a Boolean. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                SpecialEventsCard(
                    key as String,
                    tag as String,
                    label as String,
                    items as List<*>,
                    callback as (Any?) -> Any?,
                    session as r_2,
                    owner as String,
                    extra as String,
                    onDone as () -> Unit,
                    p1 as o_2,
                    i_2.N(1),
                )
                return Unit
            }

            1 -> {
                AlarmHelpers.AlarmSetupContent(
                    items as List<*>,
                    key as AlarmConfigData,
                    tag as List<*>,
                    label as w_2,
                    owner as (Any?, Any?) -> Any?,
                    onDone as () -> Unit,
                    callback as (Any?) -> Any?,
                    extra as (Any?) -> Any?,
                    session as AlarmAnalytics,
                    p1 as o_2,
                    i_2.N(196681),
                )
                return Unit
            }

            2 -> {
                teltazaCartScreen(
                    owner as p_2,
                    key as String,
                    tag as String,
                    label as String,
                    extra as CheckoutViewModel,
                    items as TokenManager,
                    callback as DeeplinkHandler,
                    session as AnalyticsTracker,
                    onDone as PaymentViewModel,
                    p1 as o_2,
                    i_2.N(1),
                )
                return Unit
            }

            3 -> {
                allCategoriesSheet(
                    items as List<*>,
                    tag as Map<*, *>,
                    key as String,
                    callback as (Any?) -> Any?,
                    onDone as () -> Unit,
                    label as () -> Unit,
                    owner as l_2,
                    extra as (Any?, Any?) -> Any?,
                    session as l_2,
                    p1 as o_2,
                    i_2.N(1),
                )
                return Unit
            }

            else -> {
                // OTP input changed: track the entry, store the value and submit it once when complete.
                val value = p1 as String
                val complete = p2 as Boolean
                // Tracking is skipped for empty text, for example after the field is cleared, but
                // the empty value is still stored below.
                if (value.length > 0) {
                    trackOtpEntryOnce(
                        tracker = tag as AuthAnalytics,
                        retryGate = extra as RetryGate,
                        trackedBoolean = items as z0_2<Boolean>,
                        source = if ((owner as z0_2<*>).value as Boolean) "auto" else "manual",
                    )
                }
                (callback as z0_2<Any?>).value = value
                // Submits only when the input reports complete, session is still false, and the
                // login state is neither loading nor success. Example: a complete "123456" submits
                // and sets session to true, so a repeated complete callback does nothing more.
                if (complete && !((session as z0_2<Any?>).value as Boolean) &&
                    ((onDone as z0_2<*>).value !is LoginUiStateLoading) && ((onDone as z0_2<*>).value !is LoginSuccess)
                ) {
                    (session as z0_2<Any?>).value = true
                    // startAttempt runs once per submit and its result becomes the retry count,
                    // before the phone OTP is verified against the stored key.
                    AuthAnalytics.trackOtpSubmit(
                        tracker = tag as AuthAnalytics,
                        screenName = "App_login_otp",
                        ctaType = "OTP_submission_cta",
                        otpSource = "auto",
                        retryCount = (extra as RetryGate).startAttempt(),
                    )
                    (label as LoginViewModel).verifyPhoneOtp(key as String, value)
                }
                return Unit
            }
        }
    }
}
