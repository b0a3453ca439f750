package puja

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import testing.Semantics

/** A puja's L2 page, opened from its L1 store card, draws its package cards; a card's Participate opens the package list sheet. */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaPackageCardTest {
    @Test
    fun packageCardParticipateOpensThePackageList() = openLink("shrineapp://app/puja") { ui ->
        assertTrue("cards: ${ui.texts()}", ui.awaitText("Ganesh Puja"))
        ui.tap("Ganesh Puja")
        assertTrue("L2: ${ui.texts()}", ui.awaitText("1101"))
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Individual", "501", "Family", "Participate")))
        ui.click("puja_l2_package_card_cta")
        assertTrue("sheet: ${ui.texts()}", ui.awaitSheet())
    }
}

/** Clicks the first clickable node showing [text]. */
internal fun Semantics.tap(text: String) {
    nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config }
        .config[SemanticsActions.OnClick].action!!()
    frames()
}

/** Runs frames until the package list sheet's button shows; true if it does. */
internal fun Semantics.awaitSheet(): Boolean {
    val sheet = { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "puja_generic_sdui_bottom_sheet_cta" } }
    repeat(100) { if (!sheet()) { frames(); layout() } }
    return sheet()
}
