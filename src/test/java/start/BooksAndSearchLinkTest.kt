package start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.WindowSemantics

/**
 * A signed-in user on Home is handed `books` links (the books screen, without an id as well; with `id=vrat` the
 * Vrat books of the stand-in's "vrat" collection show; a book's card opens its chapters, a chapter's card its PDF, whose back button reports the Back click and returns)
 * and a `search/{q}` link (the query's results from the stand-in's catalog show, not the search landing); first, the Puja
 * tab's nav bar search button opens an empty search (the search landing, its sections in the first commit's order).
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class BooksAndSearchLinkTest {
    @Test
    fun booksAndSearchLinksOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        // the stand-in's port is the app's setting, which other test runs on this machine may hold for a while
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543212")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val root = controller.get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun open(link: String, tag: String, text: String? = null): Boolean {
                controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
                repeat(400) { ui.frames(); ui.layout(); if (tag in tags() && (text == null || text in ui.texts())) return true; Thread.sleep(20) }
                return false
            }
            ui.awaitText("Today's bhakti")

            // an empty search: the Puja tab's nav bar search button opens the search landing
            fun present(tag: String) = (1..400).any { ui.frames(); ui.layout(); Thread.sleep(20); tag in tags() }
            ui.click("app_bottom_nav_item_1")
            assertTrue("the Puja tab's nav bar: ${tags()}", present("puja_common_nav_bar_search"))
            ui.click("puja_common_nav_bar_search")
            assertTrue("search landing: ${tags()} ${ui.texts()}", present("search_landing_list") && "search_results_list" !in tags())
            // its sections in the first commit's order: the flow tags, the popular tags under their title, the feature tabs
            ui.node("search_landing_list").config[SemanticsActions.ScrollToIndex].action!!(1)
            val sections = listOf("Shiv", "Popular among devotees", "Ganesh puja", "Pujas")
            // a .cvr record fills its span with zero-width spaces after the words
            fun SemanticsNode.shown() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text.trimEnd('\u200B') }
            assertTrue("landing: ${ui.texts()}", (1..400).any { ui.frames(); ui.layout(); Thread.sleep(20); ui.nodes().flatMap { it.shown() }.containsAll(sections) })
            val tops = sections.map { t -> ui.nodes().first { t in it.shown() }.boundsInRoot.top }
            assertTrue("order: $sections $tops", tops == tops.sorted())
            // its popular tags as the first commit's search chips
            assertTrue("search chips: ${tags()}", present("search_chips_item") && "Ganesh puja" in ui.texts())
            controller.get().onBackPressedDispatcher.onBackPressed()
            assertTrue("back on the tabs: ${tags()}", present("app_bottom_nav_item_0"))

            assertTrue("books without an id: ${tags()}", open("shrineapp://open/books", "bhakti_books_list_screen"))
            assertTrue("books: ${tags()} ${ui.texts()}", open("shrineapp://open/books?id=vrat", "bhakti_books_list_screen", "Ekadashi Vrat Katha"))
            // a book's card opens its chapters through its link, a chapter's card its PDF
            fun tap(text: String) = ui.nodes().first { n -> SemanticsActions.OnClick in n.config && text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.config[SemanticsActions.OnClick].action!!()
            fun shows(tag: String, text: String) = (1..400).any { ui.frames(); ui.layout(); Thread.sleep(20); tag in tags() && text in ui.texts() }
            tap("Ekadashi Vrat Katha")
            assertTrue("chapters: ${tags()} ${ui.texts()}", shows("bhakti_chapter_list", "Utpanna Ekadashi"))
            val events = puja.recordEvents()
            tap("Utpanna Ekadashi")
            assertTrue("its PDF: ${tags()} ${ui.texts()}", shows("puja_pdf_viewer_screen", "Utpanna Ekadashi"))
            // its back button reports the Back click with the PDF's url and title (app/puja2/ShareLambda), then the chapters show again
            ui.click("puja_pdf_viewer_back_button")
            assertTrue("back: $events", events.any { it["element_name"] == "Back" && it["element_details"].toString().let { d -> d.startsWith("{url: http") && d.endsWith(", title: Utpanna Ekadashi}") } })
            assertTrue("chapters again: ${tags()}", shows("bhakti_chapter_list", "Utpanna Ekadashi") && "puja_pdf_viewer_screen" !in tags())
            assertTrue("search results: ${tags()} ${ui.texts()}", open("shrineapp://open/search/ganesh", "search_results_list", "Sankashti Chaturthi Ganesh Puja"))
            assertTrue("the query's clear button: ${tags()}", "search_topbar_clear_button" in tags())
        } finally {
            stub.stop()
        }
    }
}
