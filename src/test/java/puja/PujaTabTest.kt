package puja

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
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
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.Backend
import testing.WindowSemantics

/**
 * A signed-in user on Home taps the Teltaza tab (bottom bar item 4): the stand-in's stores show; then the Puja tab (item 1):
 * the stand-in's puja cards show, its astro-suggestions card's footer opens the suggestions list (scrolled to its end, it
 * adds the stand-in's next page of suggestions after the first page's), its filter bar's chip filters the cards, and its nav bar's bookings button reports the Bookings click and opens the puja bookings
 * page; a `video?url=` link then opens the video player with the link's title.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaTabTest {
    @Test
    fun pujaAndTeltazaTabsShowTheStandInsContent() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543213")) }
            bindMediaSessions(app)
            val events = recordEvents()
            // endless animations (the bookings page's loader, which Robolectric's WebView never finishes) don't run, as in
            // Compose's own test environment (see start/WebViewLinkTest)
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val root = controller.get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(check: () -> Boolean): Boolean {
                val deadline = System.currentTimeMillis() + 30_000
                while (System.currentTimeMillis() < deadline) { ui.frames(); ui.layout(); if (check()) return true; Thread.sleep(20) }
                return false
            }
            fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }
            assertTrue("Home: ${ui.texts()}", ui.awaitText("Today's bhakti"))

            ui.click("app_bottom_nav_item_4")
            // the tab is shorter than the link's page (the bottom bar): the list is scrolled down to its stores
            assertTrue("the Teltaza tab: ${tags()} ${ui.texts()}", await {
                "Kashi Vishwanath Temple" in ui.texts() || false.also { if ("teltaza_l1_list" in tags()) ui.node("teltaza_l1_list").config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f) }
            })

            ui.click("app_bottom_nav_item_1")
            assertTrue("the Puja tab: ${ui.texts()}", await { ui.texts().containsAll(listOf("Ganesh Puja", "Siddhivinayak Temple, Mumbai")) && "puja_common_nav_bar_bookings" in tags() })
            // its astro-suggestions card shows the stand-in's suggestions; the card's footer opens their list, back returns
            assertTrue("the suggestions card: ${ui.texts()}", await { ui.texts().containsAll(listOf("Ganesh Puja for your chart", "See all suggestions")) })
            ui.nodes().first { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "See all suggestions" } }.config[SemanticsActions.OnClick].action!!()
            assertTrue("the suggestions list: ${tags()} ${ui.texts()}", await { "puja_screen" !in tags() && ui.texts().containsAll(listOf("Suggested for you", "Rudrabhishek for your chart")) })
            // the stand-in's first page holds its first 10 suggestions; scrolled to the 10th, the list loads the next page (the 11th)
            val next = "Kaal Sarp Dosh Puja for your chart"
            val suggestion = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith(" for your chart") } }
            // the suggestions shown (top to bottom) with the list scrolled to its row [index] (row 0 is its title)
            val rows = { index: Int ->
                ui.nodes().first { SemanticsActions.ScrollToIndex in it.config && it.children.any(suggestion) }.config[SemanticsActions.ScrollToIndex].action!!(index)
                ui.frames(); ui.layout()
                ui.nodes().filter(suggestion).sortedBy { it.boundsInRoot.top }.map { it.config[SemanticsProperties.Text].first().text }
            }
            assertTrue("the next page: ${ui.texts()}", await { next in rows(10) || next in rows(0) })
            assertEquals("Ganesh Puja for your chart", rows(0).first())
            assertEquals(next, rows(11).last())
            controller.get().onBackPressedDispatcher.onBackPressed()
            assertTrue("back on the Puja tab: ${tags()}", await { "puja_common_nav_bar_bookings" in tags() })
            // its filter bar's Shiva chip loads the page again with that filter: only the stand-in's Shiva puja shows
            ui.nodes().first { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Shiva" } }.config[SemanticsActions.OnClick].action!!()
            assertTrue("the filtered list: ${ui.texts()}", await { "Rudrabhishek" in ui.texts() && "Ganesh Puja" !in ui.texts() })
            ui.click("puja_common_nav_bar_bookings")
            assertTrue("bookings click: $events", await { events.any { it["element_name"] == "Bookings" } })
            assertTrue("the bookings page: ${tags()}", await { "booking_history_screen" in tags() && root.webView()?.let { shadowOf(it).lastLoadedUrl }.orEmpty().endsWith("/bookings?store_type=puja") })

            val video = "${Backend.baseUrl.trimEnd('/')}/media/aarti.m3u8"
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shrineapp://open/video?url=${Uri.encode(video)}&title=Ganesh%20Aarti")).setPackage(app.packageName))
            assertTrue("the video player: ${tags()} ${ui.texts()}", await { "common_video_player_screen" in tags() && "Ganesh Aarti" in ui.texts() })
        } finally {
            stub.stop()
        }
    }
}
