package puja

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import testing.Semantics

/**
 * A puja's L2 page, opened from its L1 store card, draws its package cards; its store card's banner opens the stand-in's
 * image in the full-screen viewer; its info box's Read More unfolds the description; a card's Participate opens the
 * package list sheet.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaPackageCardTest {
    @Test
    fun packageCardParticipateOpensThePackageList() {
        val events = recordEvents()
        openLink("shrineapp://app/puja") { ui ->
            assertTrue("cards: ${ui.texts()}", ui.awaitText("Ganesh Puja"))
            ui.tap("Ganesh Puja")
            assertTrue("L2: ${ui.texts()}", ui.awaitText("1101"))
            assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Individual", "501", "Family", "Participate")))
            ui.node("puja_screen_list").config[SemanticsActions.ScrollToIndex].action!!(2)
            ui.frames(); ui.layout()
            ui.node("puja_common_media_card_carousel").config[SemanticsActions.ScrollToIndex].action!!(1)
            val swipe = { events.firstOrNull { it["current_screen"] == "Puja_L2" && it["element_name"] == "Puja_details_banner" && it["scroll_depth"] == "0-1" } }
            assertTrue(events.toString(), (1..100).any { ui.frames(); swipe() != null })
            assertEquals("1", swipe()!!["swipe_count"])
            ui.click("puja_common_media_card_carousel_pager")
            assertTrue("viewer", (1..100).any { ui.frames(); ui.layout(); ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "common_full_screen_banner_viewer_page_image" } })
            assertEquals("Ganesh Puja", ui.node("common_full_screen_banner_viewer_page_image").config[SemanticsProperties.ContentDescription].single())
            ui.click("banner_viewer_back")
            assertTrue("back on L2", (1..100).any { ui.frames(); ui.layout(); ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "puja_screen_list" } })
            // its info box: the description folded to its lines, Read More unfolds it
            ui.node("puja_screen_list").config[SemanticsActions.ScrollToIndex].action!!(3)
            assertTrue("info box: ${ui.texts()}", ui.awaitText("About this puja") && "Read More" in ui.texts())
            ui.click("puja_l2_info_box_toggle")
            assertTrue("unfolded: ${ui.texts()}", ui.awaitText("Read Less"))
            ui.node("puja_screen_list").config[SemanticsActions.ScrollToIndex].action!!(0)
            assertTrue("L2's cards: ${ui.texts()}", ui.awaitText("Participate"))
            ui.click("puja_l2_package_card_cta")
            assertTrue("sheet: ${ui.texts()}", ui.awaitSheet())
        }
    }
}

/** Clicks the first clickable node showing [text]. */
internal fun Semantics.tap(text: String) {
    nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config }
        .config[SemanticsActions.OnClick].action!!()
    frames()
}

/** Runs frames until the package list sheet's button and its package rows (laid out after the button) show; true if they do. */
internal fun Semantics.awaitSheet(): Boolean {
    val sheet = { nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.containsAll(listOf("puja_generic_sdui_bottom_sheet_cta", "puja_generic_sdui_bottom_sheet_package_0")) }
    repeat(100) { if (!sheet()) { frames(); layout() } }
    return sheet()
}

/**
 * Runs frames until [text] shows on the puja page's list, scrolled to its item [index] (the window is short: the L1
 * page's astro-suggestions card puts its second store card below it); true if it does.
 */
internal fun Semantics.awaitInList(text: String, index: Int): Boolean {
    val deadline = System.currentTimeMillis() + 30_000
    while (text !in texts() && System.currentTimeMillis() < deadline) {
        nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "puja_screen_list" }?.config?.getOrNull(SemanticsActions.ScrollToIndex)?.action?.invoke(index)
        frames(); layout(); Thread.sleep(20)
    }
    return text in texts()
}
