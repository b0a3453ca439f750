/*
 * Builds AppsFlyerDeeplink and an AnalyticsReporter from real collaborators. It then calls the
 * internal initCustomerUserId through reflection and inspects Robolectric's captured log. The one
 * TokenManager instance goes to both the reporter and AppsFlyerDeeplink, so both read the session
 * saved at the start. The assertions check the exact Deeplink-tagged log line, and that no line
 * under any tag contains the access token.
 */
package app.deeplink

import analytics4.CamAnalyticsTracker
import android.app.Application
import app.analytics7.AnalyticsReporter
import app.experiment.CacheEntryMarker
import app.language.LanguageManager
import app.membership.CampaignManager
import app.membership.MembershipApiClient
import app.preferences.AppPreferences
import app.preferences.Session
import app.preferences.TokenManager
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.a4b.cam.ClientStatus
import com.a4b.cam.analyticsclients.AnalyticsClient
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.SessionTimer
import deeplink.DeeplinkAnalytics
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import speedtest.SpeedTestManager
import testing.Backend

/** AppsFlyer's start as MainApplication sets it up, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class AppsFlyerDeeplinkTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()

    /** CAM needs a client; the events themselves are not this test's subject. */
    private object QuietClient : AnalyticsClient {
        override val clientName = "Quiet"
        override val clientStatus = MutableStateFlow(ClientStatus.INITIALISED)
        override suspend fun init() = true
        override fun recordEvent(event: AnalyticsEvent) {}
        override fun setUserProperties(properties: Map<String, Any?>) {}
        override fun reset() {}
        override fun identify(userId: String) {}
        override fun setSuperProperties(properties: Map<String, Any?>) {}
    }

    /** The customer id handed to AppsFlyer (and logged) is the user id; the access token goes to neither. */
    @Test
    fun customerIdIsTheUserIdNotTheAccessToken() {
        val tracker = Backend.quietTracker()
        val tokens = TokenManager(Backend.store(dir, "auth"), tracker) { null }
        // The session must be saved before AppsFlyerDeeplink reads it, and the two values differ
        // so that a log line shows which one was used.
        runBlocking { tokens.saveSession(Session(accessToken = "access-7f3c", userId = "user-42")) }
        val prefs = AppPreferences(app)
        val cam = CAMConfig.Builder().addClient(CAMClientConfig(QuietClient)).ioDispatcher(Dispatchers.Unconfined).build()
        // A JDK dynamic proxy satisfies CacheEntryMarker without an implementation class; every
        // call on it returns null.
        val experiments = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CacheEntryMarker::class.java)) { _, _, _ -> null } as CacheEntryMarker
        val reporter = AnalyticsReporter(app, CamAnalyticsTracker(CAM.initialize(cam), app), prefs, LanguageManager(),
            SpeedTestManager(Backend.store(dir, "speed")), tokens, experiments, CampaignManager(MembershipApiClient(Backend.client()), prefs), "1.0")
        val appsFlyer = AppsFlyerDeeplink(app, "dev-key", false, CoroutineScope(Dispatchers.Unconfined),
            DeeplinkHandler(prefs, DeeplinkAnalytics(tracker), SessionTimer(), app), prefs, tokens, reporter)

        // Clears the log lines written while the objects above were built, so the checks below see
        // only what initCustomerUserId writes.
        ShadowLog.clear()
        // initCustomerUserId is internal to the app's module (its JVM name carries the module's).
        val init = AppsFlyerDeeplink::class.java.getDeclaredMethod("initCustomerUserId\$fennevia", Continuation::class.java)
        // A suspend function's JVM method takes a Continuation as its last argument and returns
        // either its result or COROUTINE_SUSPENDED. suspendCoroutineUninterceptedOrReturn accepts
        // exactly that contract, so passing it the current continuation lets runBlocking wait for
        // the call either way.
        runBlocking { suspendCoroutineUninterceptedOrReturn<Unit> { init.invoke(appsFlyer, it) } }
        val logged = ShadowLog.getLogsForTag("Deeplink").map { it.msg }
        // The equality demands exactly one Deeplink line, so a second line or a changed format
        // fails it.
        assertEquals(listOf("APPSFLYER_INIT | setCustomerUserId=user-42"), logged)
        // Searches every tag, not only Deeplink, for the token text.
        assertTrue(ShadowLog.getLogs().none { "access-7f3c" in it.msg })
    }
}
