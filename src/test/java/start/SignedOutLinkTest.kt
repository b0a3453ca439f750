package start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fennevia.R
import com.fennevia.v2.main.MainActivity
import com.google.gson.JsonParser
import java.net.URL
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.WindowSemantics

/**
 * The app opened from a link by a signed-out user: DeeplinkEffect keeps the link and sends the user to sign-in
 * (phone sign-in in India's time zone); once the OTP is verified the sign-in screens defer to it and the link's
 * screen opens, not Home.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class SignedOutLinkTest {
    @Test
    fun linkOpensAfterSignIn() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            bindMediaSessions(app)
            val link = Uri.parse("https://shrine-app.example/status")
            // endless animations don't run, as in SideMenuBookingsTest: a screen behind the sign-in redirect may show its
            // loading shimmer while setup idles the main looper, and each of its frames would ask for the next, so that idle
            // would never end
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
            val root = controller.get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(tag: String): Boolean { repeat(1500) { ui.frames(); if (tag in tags()) return true; Thread.sleep(20) }; return false }
            assertTrue("login: ${tags()}", await("auth_login_screen"))
            val number = "9876543210"
            ui.type("auth_login_mobile_field", number); ui.click("auth_login_cta_get_otp")
            assertTrue("otp: ${tags()}", await("auth_otp_screen"))
            val otp = JsonParser.parseString(URL(app.getString(R.string.api_base_url) + "__stub/otp?country_code=91&phone_number=$number").readText()).asJsonObject["otp"].asString
            ui.type("auth_otp_field", otp); ui.click("auth_otp_cta_verify")
            assertTrue("status after sign-in: ${tags()}", await("status_screen"))
        } finally {
            stub.stop()
        }
    }
}
