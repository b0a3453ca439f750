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
import androidx.compose.ui.semantics.SemanticsNode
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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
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
 * the request is asked again and answers "granted"; its back button returns to Home. Then the part's other links:
 * `library_pdf` opens the PDF viewer (its title's spaces shown as spaces), `image_viewer` the stand-in's image, `page/coins` the Generic screen with the
 * stand-in's coins page, `collection` the Bhakti route, `library?action=` the web view on its url; the Lanvomex route's
 * banner (from the seed's month card) opens its outside link in the web view.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class WebViewLinkTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun webViewLinkLoadsItsActionUrlAndBackReturnsHome() {
        val app = RuntimeEnvironment.getApplication()
        // the month's calendar card carries a banner whose link leaves the app's domains; the user is in the control group
        // of the Lanvomex tab experiment, so the `lanvomex` link opens the Lanvomex route (with its banner), not a Home tab
        val seed = Backend.seed()
        seed.getAsJsonObject("experiments").getAsJsonArray("running")
            .first { it.asJsonObject["name"].asString == "lanvomex_tab_experiment" }.asJsonObject
            .add("variants", com.google.gson.JsonArray().apply { add("control") })
        seed.apply { add("lanvomex_cards", com.google.gson.JsonParser.parseString(
            """[{"type":"calendar","calendar":{"title":"Kumbh","icon":"${Backend.baseUrl.trimEnd('/')}/media/gods/shiv.png","cta":{"deeplink":"https://www.example.org/kumbh"}}}]""")) }
        val stub = Backend.start(Backend.seedFile(dir, seed))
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

            // the nav graph's other links of the part, each handed to the running app: its screen shows the stand-in's content
            fun until(check: () -> Boolean): Boolean {
                val end = System.currentTimeMillis() + 10_000
                while (System.currentTimeMillis() < end) { ui.frames(); ui.layout(); if (check()) return true; Thread.sleep(20) }
                return false
            }
            fun shows(link: String, tag: String, check: () -> Boolean = { true }): Boolean {
                controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shrineapp://open/$link")).setPackage(app.packageName))
                if (until { tag in tags() && check() }) return true
                println("[links] $link -> ${GlobalContext.get().get<com.fennevia.common.navigation.DeeplinkHandler>().deeplinkRoute}")
                return false
            }
            val base = Backend.baseUrl.trimEnd('/')
            assertTrue("library_pdf: ${tags()} ${ui.texts()}", shows("library_pdf?id=$base/media/books/ekadashi_2.pdf&title=Ekadashi%20Vrat", "puja_pdf_viewer_screen") { "Download PDF" in ui.texts() && "Ekadashi Vrat" in ui.texts() })
            assertTrue("image viewer: ${tags()}", shows("image_viewer?media_urls=$base/media/gods/ganesh.png&selected_index=0", "common_image_viewer_screen_image"))
            assertTrue("generic page: ${tags()} ${ui.texts()}", shows("page/coins?page_title=Coins", "app_nav_graph_root") { "Earn coins by completing daily puja tasks" in ui.texts() })
            assertTrue("bhakti: ${tags()} ${ui.texts()}", shows("collection", "bhakti_header_title"))
            assertTrue("library web view: ${tags()}", shows("library?action=https%3A%2F%2Fshrine.example%2Flibrary&title=Library", "generic_web_view_screen") {
                root.webView()?.let { shadowOf(it).lastLoadedUrl } == "https://shrine.example/library" })
            // the Lanvomex route's banner, its link outside the app's domains, opens in the in-app web view
            assertTrue("lanvomex banner: ${tags()}", shows("lanvomex", "lanvomex_banner_container"))
            fun SemanticsNode.tap(): Boolean = config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: children.any { it.tap() }
            ui.node("lanvomex_banner_container").tap()
            assertTrue("its web view: ${tags()}", until { "generic_web_view_screen" in tags() && root.webView()?.let { shadowOf(it).lastLoadedUrl } == "https://www.example.org/kumbh" })
        } finally {
            stub.stop()
        }
    }
}
