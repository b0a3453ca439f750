package start

import android.content.Intent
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
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Backend
import testing.WindowSemantics

/**
 * From the Mandir tab's header and god page, as MandirScreen wires them: the coin balance opens the coins web page
 * (CoinsUrlNavigator) for the stand-in's user; the god's page opens the god listing with the stand-in's gods; the
 * header's search on this narrow screen opens the reels (NavigationHandler's reel collection); a `mandir` link with a
 * god_id opens the Mandir at that god (the stand-in lists the god the app forces first), where the god strip's reels chip
 * opens the reels and its stories icon the stories; a `mandir` link with a god_id and avatar_id opens that god at that
 * avatar's darshan (its page scrolled to it).
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class MandirNavTest {
    @Test
    fun mandirHeaderAndLinkOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            val session = runBlocking { Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210") }
            runBlocking { koin.get<TokenManager>().saveSession(session) }
            bindMediaSessions(app)
            // endless animations (the coins page's loader, shown until the WebView reports the page finished, which
            // Robolectric's never does) don't run, as in WebViewLinkTest: else no frame would let the main looper idle
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            val root = activity.window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(what: () -> Boolean): Boolean {
                val deadline = System.currentTimeMillis() + 30_000
                while (!what() && System.currentTimeMillis() < deadline) { ui.frames(); ui.layout(); Thread.sleep(20) }
                return what()
            }
            fun back() { activity.onBackPressedDispatcher.onBackPressed(); ui.frames() }
            ui.awaitText("Today's bhakti")
            ui.click("app_bottom_nav_item_2")
            assertTrue("the god's page: ${tags()}", await { "mandir_god_page_ganesh" in tags() })

            // the coin balance: the coins web page for the stand-in's user
            ui.click("mandir_coins")
            fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }
            fun loaded() = root.webView()?.let { shadowOf(it).lastLoadedUrl }.orEmpty()
            assertTrue("the coins page: ${loaded()}", await { loaded().startsWith("https://coins.host.example/?userId=${session.userId}&") })
            back()

            // the god's page: the god listing with the stand-in's gods
            assertTrue("back on the Mandir tab: ${tags()}", await { "mandir_god_page_ganesh" in tags() })
            ui.click("mandir_god_page_ganesh")
            assertTrue("the god listing: ${tags()}", await { "mandir_god_listing_card_shiv" in tags() })
            ui.click("mandir_god_listing_back")

            // the header's search (a narrow screen): the reels
            assertTrue("back on the Mandir tab: ${tags()}", await { "mandir_header_search" in tags() })
            ui.click("mandir_header_search")
            assertTrue("the reels: ${tags()}", await { tags().any { it.startsWith("reels_page_reel_") } })
            back()

            // a mandir link with a god_id: the Mandir at that god
            assertTrue(await { "app_bottom_nav_item_0" in tags() })
            ui.click("app_bottom_nav_item_0")
            // the Home tab settled (the Mandir page gone) before the link: a link's tab switch during the tap's pager
            // scroll would be undone by that scroll
            assertTrue("the Home tab: ${tags()}", await { tags().none { it.startsWith("mandir_") } })
            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/mandir?god_id=shiv")
            fun shownGod() = ui.nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("mandir_god_page_") == true && n.positionInRoot.x == 0f }
                ?.config?.getOrNull(SemanticsProperties.TestTag)
            assertTrue("the linked god: ${shownGod()} ${tags()}", await { shownGod() == "mandir_god_page_shiv" })

            // the god strip's reels chip and stories icon: the reels, then the stories
            ui.click("mandir_header_reels_chip")
            assertTrue("the reels: ${tags()}", await { tags().any { it.startsWith("reels_page_reel_") } })
            back()
            assertTrue("back on the Mandir tab: ${tags()}", await { "mandir_header_stories" in tags() })
            ui.click("mandir_header_stories")
            assertTrue("the stories: ${tags()}", await { "stories_media_image" in tags() })

            // a mandir link with a god's avatar_id: the Mandir at that god, its darshans scrolled to that avatar
            back()
            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/mandir?god_id=hanuman&avatar_id=HANUMAN")
            fun descriptions() = ui.nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            val linked = await { shownGod() == "mandir_god_page_hanuman" && "Hanuman darshan" in descriptions() }
            assertTrue("the linked avatar: ${shownGod()} ${descriptions()}", linked)
        } finally {
            stub.stop()
        }
    }
}
