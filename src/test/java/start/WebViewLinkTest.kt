package start

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import app.webbridge.JavascriptBridge
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AllWindows
import testing.Backend
import testing.WindowSemantics

/**
 * A `web_view` link handed to the running app (onNewIntent) for a signed-in user on Home: the nav graph opens the
 * web-view route (WebViewScreen), whose WebView loads the link's `action` url; the page's camera request, once declined,
 * shows the permission dialog, whose Continue asks the system and the grant answers the page; the microphone, asked through
 * the page's bridge and refused, answers the page "blocked" and its dialog opens the app's settings, and back from there
 * the request is asked again and answers "granted"; its back button returns to Home.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class WebViewLinkTest {
    @Test
    fun webViewLinkLoadsItsActionUrlAndBackReturnsHome() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // endless animations (the page's loader, shown until the WebView reports the page finished, which Robolectric's
            // never does) don't run, as in Compose's own test environment: Robolectric runs each frame asked for at once,
            // so one would never let the main looper idle
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val root = controller.get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(check: () -> Boolean) = (1..100).any { ui.frames(); Thread.sleep(20); check() }
            fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }
            ui.awaitText("Today's bhakti")

            val link = "shrineapp://open/web_view?action=https://shrine.example/help/faqs&title=Help&custom=true&bridge_type=generic"
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
            assertTrue("the web view: ${tags()}", await { "generic_web_view_screen" in tags() })
            await { root.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
            assertEquals("https://shrine.example/help/faqs", root.webView()?.let { shadowOf(it).lastLoadedUrl })

            // the page asks for the camera, which the user declined once: the rationale dialog shows over the page; its
            // Continue launches the system prompt, and the user's grant answers the page's request
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true)
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
            var answer: String? = null
            root.webView()!!.webChromeClient!!.onPermissionRequest(object : PermissionRequest() {
                override fun getOrigin() = Uri.parse("https://shrine.example/")
                override fun getResources() = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                override fun grant(resources: Array<String>) { answer = "granted" }
                override fun deny() { answer = "denied" }
            })
            val windows = AllWindows()
            fun shown(text: String) = windows.nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) } }
            assertTrue("the dialog: ${windows.texts()}", await { windows.layout(); shown("This page needs your camera") != null })
            shown("Continue")!!.config[SemanticsActions.OnClick].action!!()
            val activity = controller.get()
            assertTrue("the system prompt", await { shadowOf(activity).lastRequestedPermission != null })
            val asked = shadowOf(activity).lastRequestedPermission
            assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            assertTrue("the page's request answered: $answer", await { answer == "granted" })

            // the page asks for the microphone through its bridge; the user refuses the system prompt, the blocked dialog's
            // Open Settings opens the app's settings and the page hears "blocked"; granted there, the app's return asks again
            val page = root.webView()!!
            page.webViewClient.onPageFinished(page, page.url)
            val reply = (shadowOf(page).getJavascriptInterface("Android") as JavascriptBridge)
                .checkAndRequestMedia("""{"requestId":"mic-1","types":["microphone"],"prompt":true}""")
            val mic = arrayOf(Manifest.permission.RECORD_AUDIO)
            assertTrue("the system prompt: $reply", await { shadowOf(activity).lastRequestedPermission.requestedPermissions.contentEquals(mic) })
            val micCode = shadowOf(activity).lastRequestedPermission.requestCode
            activity.onRequestPermissionsResult(micCode, mic, intArrayOf(PackageManager.PERMISSION_DENIED))
            assertTrue("the blocked dialog: ${windows.texts()}", await { windows.layout(); shown("Open Settings") != null })
            shown("Open Settings")!!.config[SemanticsActions.OnClick].action!!()
            fun heard() = shadowOf(page).lastEvaluatedJavascript.orEmpty()
            assertTrue("the page hears the denial: ${heard()}", await { "\"microphone\":\"blocked\"" in heard() })
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity?.action)
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            controller.pause().stop().restart().start().resume()
            assertTrue("the page hears the grant: ${heard()}", await { "\"microphone\":\"granted\"" in heard() })

            ui.click("generic_web_view_back_button")
            assertTrue("back on Home: ${tags()}", await { "app_main_screen" in tags() && "generic_web_view_screen" !in tags() })
        } finally {
            stub.stop()
        }
    }
}
