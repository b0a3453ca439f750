package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.InternalComposeUiApi
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.language.LanguageManager
import com.fennevia.R
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.util.TimeZone
import kotlin.coroutines.cancellation.CancellationException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.WindowSemantics

/**
 * The start command (README): Robolectric creates the manifest's Application, then this launches the
 * manifest's launcher activity as the home screen would and goes on as a new user in India does (the app
 * gives India's time zones the phone sign-in): the language if asked, the phone number, the OTP that the
 * backend stand-in (stubs/stub.sh start) sent, then Home. This version asks no language at start: from Home
 * it goes on as a user who changes it, through the side menu that the Home header's profile button opens (its
 * English switch; the language stored is printed), then the menu's stats to Profile; or, given -Dstart.link=<uri>,
 * from Home it hands that link to the running MainActivity as a VIEW intent (onNewIntent). Each screen shown is
 * printed (by its root test tag) with a screenshot in target/screens/. Not part of the test run (pom.xml excludes it).
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private lateinit var root: View

    @Test
    fun start() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val app = RuntimeEnvironment.getApplication()
        println("[start] application: ${app.javaClass.name}")
        bindMediaSessions(app)
        // Robolectric's native graphics (android-all 15's libandroid_runtime: libnativehelper's JniConstants) keeps the
        // caller's JNIEnv in one global for its one-time set-up: two threads there first at once (Coil decodes the Mandir
        // tab's images through ImageDecoder, several at a time) let the set-up run on one thread with the other's JNIEnv,
        // and the JVM aborts ("Class not found: java/nio/...") or stops for good at a safepoint. One decode here sets it up alone.
        val png = File.createTempFile("start", ".png").apply { outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(png))
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
            ?: error("the manifest names no launcher activity that is in the build")
        val activityClass = Class.forName(info.activityInfo.name).asSubclass(android.app.Activity::class.java)
        // Launching idles the main looper until nothing is left, and Robolectric runs each frame asked for at
        // once, moving its clock on: an endless animation on screen (the drawer's menu shimmers while it loads)
        // would never let it end. As Compose's own test environment does, endless animations don't run.
        WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(NoEndlessAnimations) }
        val controller = Robolectric.buildActivity(activityClass, launch.setClassName(app, info.activityInfo.name)).create()
        root = controller.get().window.decorView
        // the graph starts on the splash, which set-up's own looper run already leaves: catch it in the frames that draw it (the last one stays)
        var splash: String? = null
        var splashShows = true
        val catchSplash = ViewTreeObserver.OnPreDrawListener {
            if (splashShows) currentScreen().let { now ->
                splashShows = splash == null || now == splash
                if (now != null && now.startsWith("splash") && splashShows) { if (splash == null) println("[start] screen: $now"); screenshot(now, say = splash == null); splash = now }
            }
            true
        }
        root.viewTreeObserver.addOnPreDrawListener(catchSplash)
        val activity = controller.start().postCreate(null).resume().visible().topActivityResumed(true).get()
        root.viewTreeObserver.removeOnPreDrawListener(catchSplash)
        if (splash == null) println("[start] no splash drawn")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(app).nextStartedActivity?.component?.className ?: activity.javaClass.name
        println("[start] screen: $shown")
        screenshot(activity.javaClass.simpleName)

        val number = "9876543210"
        var screen: String? = splash
        try {
            for (step in 1..8) {
                screen = awaitScreenOtherThan(screen) ?: break
                println("[start] screen: $screen")
                screenshot(screen)
                when (screen) {
                    "common_choose_language_screen" -> ui.click("common_choose_language_tile")
                    "auth_login_screen" -> { ui.type("auth_login_mobile_field", number); ui.click("auth_login_cta_get_otp") }
                    "auth_otp_screen" -> {
                        val otp = JsonParser.parseString(URL(app.getString(R.string.api_base_url) + "__stub/otp?country_code=91&phone_number=$number").readText())
                            .asJsonObject["otp"].asString
                        ui.type("auth_otp_field", otp)
                        ui.click("auth_otp_cta_verify")
                    }
                }
            }
            // the main screen, on its Mandir tab (the first commit's MandirScreen) or with no screen of its own
            if (screen == "app_main_screen" || screen == "mandir_home_screen") {
                // then the bottom bar's Home tab, until its feed from the backend stand-in shows (its first card's header)
                ui.click("app_bottom_nav_item_0")
                val fed = ui.awaitText("Today's bhakti")
                screen = "home_tab"
                println("[start] screen: $screen" + if (fed) "" else " (its feed did not show in 30 s)")
                screenshot(screen)
                val link = System.getProperty("start.link")
                if (link != null) {
                    // -Dstart.link: the link reaches the running app as Android hands a VIEW intent to it (onNewIntent)
                    println("[start] link: $link")
                    controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
                    var shown = awaitScreenOtherThan("app_main_screen")
                    if (shown == null) println("[start] screen: app_main_screen (the link opened no other screen in 30 s)")
                    while (shown != null) {
                        screen = shown
                        println("[start] screen: $screen")
                        screenshot(screen)
                        shown = awaitScreenOtherThan(screen, 5_000)
                    }
                    screenshot(screen) // again, after 5 s on it: its content from the stand-in has loaded by then
                    println("[start] stays on: $screen")
                    return
                }
                // then the Home header's profile button opens the side menu: its language switch (English) sets the
                // language, and its stats (the signed-in user's, once the menu has loaded for them) open Profile
                ui.click("bhakti_home_open_profile_button")
                screen = "profile_menu_sheet"
                println("[start] screen: $screen" + if (awaitShown(screen)) "" else " (did not slide in in 30 s)")
                screenshot(screen)
                val was = LanguageManager.resolveLanguage()
                ui.click("profile_menu_language_toggle")
                println("[start] language stored: ${LanguageManager.resolveLanguage()} (was $was)")
                if (awaitShown("profile_menu_stats_bar")) {
                    ui.click("profile_menu_stats_bar")
                    val profile = awaitScreenOtherThan("app_main_screen")
                    screen = profile ?: "profile_loading"
                    println("[start] screen: $screen" + if (profile != null) "" else " (Profile's content did not show in 30 s)")
                    screenshot(screen)
                } else println("[start] the side menu shows no stats (they open Profile)")
            }
        } catch (e: Throwable) {
            // where the app's own code threw (the first frame outside Android and the libraries)
            val own = generateSequence(e) { it.cause }.flatMap { it.stackTrace.asSequence() }
                .firstOrNull { f -> listOf("android", "java", "jdk.", "kotlin", "com.google", "org.", "sun.").none { f.className.startsWith(it) } }
            println("[start] the app stopped on $screen: ${generateSequence(e) { it.cause }.last()} at $own")
            throw e
        }
        println("[start] stays on: $screen")
    }

    private object NoEndlessAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("endless animations don't run")
    }

    /** The activity window's Compose content (every Compose root in it: the screen, dialogs and sheets). */
    private val ui = WindowSemantics { root }

    /** The innermost screen shown: the last root tag named *_screen (MainScreen's own, app_main_screen, if none). */
    private fun currentScreen(): String? = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        .filter { it.endsWith("_screen") }.let { tags -> tags.lastOrNull { it != "app_main_screen" } ?: tags.lastOrNull() }

    /** Runs the app (main looper frames, real time for its network calls) until another screen shows for a moment; null after [millis] (30 s). */
    private fun awaitScreenOtherThan(previous: String?, millis: Long = 30_000): String? {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            ui.frames()
            val now = currentScreen()
            if (now != null && now != previous) {
                repeat(10) { ui.frames() }
                if (currentScreen() == now) return now
            }
            Thread.sleep(20)
        }
        return null
    }

    /** Runs the app until the node at [tag] lies on screen (a drawer slides in) and has settled; false after 30 s. */
    private fun awaitShown(tag: String): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            ui.frames()
            ui.layout()
            val left = ui.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }?.boundsInRoot?.left
            if (left != null && left >= 0f) {
                repeat(10) { ui.frames(); ui.layout() }
                return true
            }
            Thread.sleep(20)
        }
        return false
    }

    private fun screenshot(name: String, say: Boolean = true) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (say) println("[start] screenshot: ${out.absolutePath}")
    }
}
