package start

import analytics4.AnalyticsTracker
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.media3.ui.PlayerView
import app.auth.AuthRepository
import app.preferences.TokenManager
import backendstub.BackendStub
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import java.lang.reflect.Proxy
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AllWindows
import testing.Backend
import testing.windowViews

/**
 * A `reels` link opens the first commit's reel page (renderReelScreen) on the stand-in's feed: the
 * collection hint over the reel's chip opens the collection sheet, a reel picked there plays, next
 * brings the reel after it, whose like and share are tapped (share opens the share sheet), and the pager's
 * page-down the one after that; each plays its own video. The chip, next, like and share send their clicks.
 * Paged on, the feed's last reel and then its transition page show; the transition's back closes the reels.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class ReelScreenTest {
    @Test
    fun reelsLinkPicksFromTheCollectionThenNextThenSwipe() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543213")) }
            bindMediaSessions(app)
            // The element names of the section clicks tracked, passed on to the app's tracker
            val clicks = mutableListOf<Any?>()
            val tracker = koin.get<AnalyticsTracker>()
            koin.loadModules(listOf(module { single<AnalyticsTracker> {
                Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
                    if (args?.size == 4 && args[1] == Widget.SECTION) clicks += (args[3] as Map<*, *>)[EventProperty.ELEMENT_NAME]
                    method.invoke(tracker, *args.orEmpty())
                } as AnalyticsTracker
            } }), allowOverride = true)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            val ui = AllWindows()
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(what: () -> Boolean): Boolean {
                val deadline = System.currentTimeMillis() + 30_000
                while (System.currentTimeMillis() < deadline && !what()) { ui.frames(); ui.layout(); Thread.sleep(20) }
                return what()
            }
            fun videoLoaded(reel: String) = await { BackendStub.lastAuthorization("media/reels/$reel.mp4") != null }
            assertTrue("the main screen: ${tags()}", await { "app_main_screen" in tags() })

            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/reels?reel_id=reel_shiv")
            assertTrue("the reel: ${tags()}", await { "reels_page_reel_shiv" in tags() } && videoLoaded("reel_shiv"))
            // its video is drawn at the reel's 9:16, not square (the player's volume once stood for its ratio)
            val video = windowViews().flatMap { it.allViews }.filterIsInstance<PlayerView>().first { it.player?.currentMediaItem?.localConfiguration?.uri.toString().endsWith("reel_shiv.mp4") }
            assertTrue("the video's box: ${video.width}x${video.height}", video.height > 0 && abs(video.width / video.height.toFloat() - 0.5625f) < 0.01f)
            // Darshan's hint: its chip opens the collection sheet (the feed's shiv, ganesh and ram)
            assertTrue("the collection hint: ${tags()}", await { "reel_collection_ftux" in tags() })
            ui.nodes().first { "Darshan" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!()
            assertTrue("the sheet: ${ui.texts()}", await { "Ram Navami" in ui.texts() || "Ganesh Vandana" in ui.texts() && "Krishna Leela" !in ui.texts() })
            ui.nodes().first { "Ganesh Vandana" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!()
            assertTrue("the picked reel plays", videoLoaded("reel_ganesh"))
            assertTrue("hint gone, controls up: ${tags()}", await { "reel_next" in tags() && "reel_collection_ftux" !in tags() })

            ui.click("reel_next")
            assertTrue("the next reel plays", videoLoaded("reel_durga"))
            // like (the heart reaction) and share on the reel now in view: the share sheet opens with the reel's text
            ui.click("reel_reaction_heart")
            while (shadowOf(app).nextStartedActivity != null) Unit
            ui.click("reel_share")
            assertTrue("the share sheet", shadowOf(app).nextStartedActivity?.action == Intent.ACTION_CHOOSER)
            assertTrue("section clicks: $clicks", clicks.containsAll(listOf("collection_strip", "Next_reel", "heart", "Share")))

            // the pager turns the page (its page-down, as a swipe up does)
            ui.nodes().first { SemanticsActions.PageDown in it.config }.config[SemanticsActions.PageDown].action!!()
            assertTrue("paged to the reel after: ${tags()}", videoLoaded("reel_ram"))
            // the feed's last reel, then its transition page (the first commit's TransitionScreens), whose back leaves the reels
            ui.nodes().first { SemanticsActions.PageDown in it.config }.config[SemanticsActions.PageDown].action!!()
            assertTrue("the feed's last reel: ${tags()}", videoLoaded("reel_lakshmi"))
            ui.nodes().first { SemanticsActions.PageDown in it.config }.config[SemanticsActions.PageDown].action!!()
            assertTrue("the transition page: ${ui.texts()}", await { "reels_page_transition" in tags() && "Up next" in ui.texts() && "You have seen all the reels for today" in ui.texts() })
            ui.click("reel_transition_back")
            assertTrue("reels closed: ${tags()}", await { "reels_screen" !in tags() && "app_main_screen" in tags() })
        } finally {
            stub.stop()
        }
    }
}
