/*
 * Signs a user in against the in-process backend, launches MainActivity through the launcher
 * intent, waits for Home, and then delivers a deeplink to the running activity as a new intent.
 * Once the player's tagged node and a WebView appear, it takes the JavaScript interface registered
 * as "YouTubeBridge" from that WebView's shadow and calls its onError by reflection. The activity
 * each error starts is read from the application's shadow: first with nothing installed to handle
 * the watch URL, then after registering a handler. The backend is stopped in finally, whatever the
 * outcome.
 */
package start

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.WindowSemantics
import testing.Backend

/**
 * A `video/youtube` link handed to the running app for a signed-in user on Home opens the YouTube
 * player route (youTubePlayerScreen) with the video's page; when the player reports an error, the
 * video opens in the YouTube app, or in a browser when that app isn't installed (the first commit's
 * YouTubeVideoListener rule).
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class YouTubeLinkTest {
    @Test
    fun playerErrorOpensTheVideoInTheYouTubeAppOrABrowser() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            // The session is stored before the activity is built, so the app starts with a
            // signed-in user.
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // The factory must be set before the activity is built, so that the window's
            // recomposer comes from it. Throwing CancellationException cancels any infinite
            // animation, so frames can settle instead of waiting on one that never ends.
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val root = controller.get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            // Runs up to 100 rounds of frames plus a 20 ms sleep, which is about 2 s of sleeping.
            // It returns true at the first round where check passes, because any stops there.
            fun await(check: () -> Boolean) = (1..100).any { ui.frames(); Thread.sleep(20); check() }
            // Searches the view tree depth first and returns the first WebView found, or null when
            // there is none.
            fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }
            // The returned Boolean is not asserted, so a missing Home text only shows up later as
            // a failed player check.
            ui.awaitText("Today's bhakti")

            val link = "shrineapp://open/video/youtube?url=dQw4w9WgXcQ&title=Aarti"
            // The link goes to the activity that is already running, through newIntent, rather
            // than starting a new one.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
            assertTrue("the player: ${tags()}", await { "common_youtube_player_screen" in tags() && root.webView() != null })
            // The double-bang fails the test when the app registered no interface under that name.
            val bridge = shadowOf(root.webView()!!).getJavascriptInterface("YouTubeBridge")!!
            fun playerError() = bridge.javaClass.getMethod("onError").apply { isAccessible = true }.invoke(bridge)
            val watch = Uri.parse("https://www.youtube.com/watch?v=dQw4w9WgXcQ")
            val shadowApp = shadowOf(app)
            // Drains every activity started so far, so the first one read after playerError is the
            // one that the error starts.
            while (shadowApp.nextStartedActivity != null) Unit

            // no YouTube app: the browser
            playerError()
            var opened: Intent? = null
            // Reading nextStartedActivity consumes the entry, so it is captured inside the check.
            assertTrue(await { shadowApp.nextStartedActivity?.also { opened = it } != null })
            assertEquals(Intent.ACTION_VIEW, opened!!.action)
            assertEquals(watch, opened!!.data)
            // A null package leaves the VIEW intent for the system to resolve, which here means a
            // browser.
            assertNull(opened!!.`package`)

            // with the YouTube app installed: the app
            val youtube = ComponentName("com.google.android.youtube", "com.google.android.youtube.UrlActivity")
            // Registering the activity together with an https VIEW filter in the default category
            // makes a VIEW intent for the watch URL resolve to that package.
            shadowOf(app.packageManager).addActivityIfNotPresent(youtube)
            shadowOf(app.packageManager).addIntentFilterForActivity(youtube, IntentFilter(Intent.ACTION_VIEW).apply {
                addDataScheme("https"); addCategory(Intent.CATEGORY_DEFAULT)
            })
            playerError()
            // Cleared so that the assertions cannot pass on the first intent.
            opened = null
            assertTrue(await { shadowApp.nextStartedActivity?.also { opened = it } != null })
            assertEquals(watch, opened!!.data)
            assertEquals("com.google.android.youtube", opened!!.`package`)
        } finally {
            stub.stop()
        }
    }
}
