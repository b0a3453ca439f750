package start

import android.content.Intent
import api.OrderApi
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import app.ui6.ApiStateSuccess
import backendstub.BackendStub
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import testing.AllWindows
import testing.Backend
import testing.WindowSemantics

/**
 * A signed-in user opens a `reels` link from inside the app (DeeplinkHandler): the Reels route shows
 * the opened reel and its player loads the stand-in's video; then a `stories` link: the first story,
 * next brings the video story (its video loaded too), previous the first again (its previous_story event sent),
 * and back closes the stories (its close event and the visit's exit sent); opened again, an upward swipe
 * on the last story closes them (its swipe_up event sent), one on the first does not;
 * then a `live` link of a placed order opens the live stream's page with the stand-in's header; its header menu's
 * FAQ opens the menu sheet with the stand-in's FAQ.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class ReelsStoriesLinkTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun reelsPlayStoriesStepAndCloseThenLive() {
        val app = RuntimeEnvironment.getApplication()
        // the stand-in's port is the app's setting, which other test runs on this machine may hold for a while
        // the stories stay up for 10 minutes (view_time) and their bars don't animate (animations off): each frame moves
        // Robolectric's clock on, so a story's bar ran its whole length in one idle and its timer was up before the test looked
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val seed = Backend.seed().apply { getAsJsonArray("story_posts").forEach { it.asJsonObject.addProperty("view_time", 600) } }
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543212")) }
            bindMediaSessions(app)
            // endless animations don't run, as in SideMenuBookingsTest: the live screen's loaders would ask for frames for ever
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(what: () -> Boolean): Boolean {
                val deadline = System.currentTimeMillis() + 30_000
                while (System.currentTimeMillis() < deadline && !what()) { ui.frames(); ui.layout(); Thread.sleep(20) }
                return what()
            }
            // the story's tap areas take taps (pointer input), not semantics clicks
            fun tap(tag: String) {
                val at = ui.node(tag).boundsInWindow.center
                val down = SystemClock.uptimeMillis()
                for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50)) {
                    root.dispatchTouchEvent(MotionEvent.obtain(down, time, action, at.x, at.y, 0))
                }
                ui.frames()
            }
            // an upward swipe from the tap area's centre, in steps
            fun swipeUp(tag: String) {
                val at = ui.node(tag).boundsInWindow.center
                val down = SystemClock.uptimeMillis()
                root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
                for (i in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, MotionEvent.ACTION_MOVE, at.x, at.y - i * 40f, 0))
                root.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, at.x, at.y - 400f, 0))
                ui.frames()
            }
            // the stand-in answered the player's request for this video
            fun videoLoaded(reel: String) = await { BackendStub.lastAuthorization("media/reels/$reel.mp4") != null }
            assertTrue("the main screen: ${tags()}", await { "app_main_screen" in tags() })
            val links = koin.get<DeeplinkHandler>()

            links.handleChain("shrineapp://app/reels?reel_id=reel_shiv")
            assertTrue("the reel: ${tags()}", await { "reels_page_reel_shiv" in tags() })
            assertTrue("the reel's video", videoLoaded("reel_shiv"))

            links.handleChain("shrineapp://app/stories")
            assertTrue("the first story: ${tags()}", await { "stories_media_image" in tags() })
            tap("stories_tap_next")
            assertTrue("the video story: ${tags()}", await { "stories_media_video" in tags() } && videoLoaded("reel_krishna"))
            tap("stories_tap_previous")
            assertTrue("the first story again: ${tags()}", await { "stories_media_image" in tags() })
            // the previous tap's story event, logged by the app's analytics clients (CAM) with the index it left
            assertTrue("the previous_story event", await { ShadowLog.getLogsForTag("CAM").any { "event: Stories_Story_Click" in it.msg && "story_position=2, action_type=previous_story" in it.msg } })
            tap("stories_back_button")
            assertTrue("stories closed: ${tags()}", await { "stories_screen" !in tags() })
            assertTrue("the close event and the visit's exit", await { ShadowLog.getLogsForTag("CAM").map { it.msg }.let { logs -> logs.any { "action_type=close" in it } && logs.any { "event: Story_Page_Exit" in it } } })
            // again: an upward swipe on the first story keeps the stories; on the last one it closes them (swipe_up)
            links.handleChain("shrineapp://app/stories")
            assertTrue("the first story: ${tags()}", await { "stories_media_image" in tags() })
            swipeUp("stories_tap_next")
            tap("stories_tap_next")
            assertTrue("the last story: ${tags()}", await { "stories_media_video" in tags() })
            swipeUp("stories_tap_next")
            assertTrue("stories closed by the swipe: ${tags()}", await { "stories_screen" !in tags() })
            assertTrue("the swipe_up event", await { ShadowLog.getLogsForTag("CAM").any { "action_type=swipe_up" in it.msg } })

            // a `live` link of a placed order: the live stream's page with the stand-in's header for it
            val orderId = Backend.client().use { client ->
                runBlocking { (OrderApi(client).placeOrder(buildJsonObject { put("service_type", "puja") }) as ApiStateSuccess).data.orderId }
            }
            links.handleChain("shrineapp://app/live?order_id=$orderId")
            assertTrue("the live stream: ${tags()}", await { "live_screen" in tags() && "live_header_container" in tags() })
            // the header's menu (a popup) lists the stand-in's items; FAQ opens the menu sheet (a window of its own) with its FAQ
            ui.click("live_header_menu_button")
            val windows = AllWindows()
            fun awaitAll(text: String) = await { windows.layout(); text in windows.texts() }
            assertTrue("the live menu: ${windows.texts()}", awaitAll("Order details"))
            windows.nodes().first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "FAQ" } == true }.config[SemanticsActions.OnClick].action!!()
            assertTrue("the FAQ sheet: ${windows.texts()}", awaitAll("When is my puja performed?"))
        } finally {
            stub.stop()
        }
    }
}
