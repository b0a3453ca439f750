package app.search

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import puja.openLink
import start.ProvidersTestRunner

/** A `search/{q}` link shows the stand-in's results for the query as result cards, the feature tabs after them; a tapped result opens its link's screen (the puja page, with the stand-in's store cards). */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class SearchLinkTest {
    @Test
    fun searchLinkResultOpensItsPuja() = openLink("shrineapp://open/search/ganesh") { ui ->
        assertTrue("results: ${ui.texts()}", ui.awaitText("Sankashti Chaturthi Ganesh Puja"))
        assertTrue("tabs: ${ui.texts()}", ui.awaitText("Pujas")) // the feature tabs draw after the rows
        assertTrue(ui.texts().toString(), listOf("Siddhivinayak Temple, Mumbai", "Tue, 8 Dec", "Pujas").all { it in ui.texts() })
        ui.click("search_result_item")
        assertTrue("its puja: ${ui.texts()}", ui.awaitText("Ganesh Puja"))
        val tags = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tags.toString(), "puja_screen" in tags && "search_screen" !in tags)
    }
}
