package puja

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * A puja's L2 page draws its package list's rows, a row's button labelled by its CTA; the button opens the package list sheet,
 * which lists that puja's packages. Its Family package goes on to the cart review at its price, and Proceed to the sankalp
 * form, whose summary names the puja, the package and the temple.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaPackageListTest {
    @Test
    fun packageListRowOpensThePackageList() = openLink("shrineapp://app/puja") { ui ->
        ui.awaitInList("Rudrabhishek", 4).let { assertTrue("cards: ${ui.texts()}", it) }
        ui.tap("Rudrabhishek")
        assertTrue("L2: ${ui.texts()}", ui.awaitText("Book for family"))
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Individual", "751", "Participate", "1501")))
        ui.tap("Book for family")
        assertTrue("sheet: ${ui.texts()}", ui.awaitSheet())
        val row = { i: Int -> ui.node("puja_generic_sdui_bottom_sheet_package_$i").let { listOf(it) + it.children }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
        assertEquals(listOf("Individual", "751"), row(0))
        assertEquals(listOf("Family", "1501"), row(1))
        ui.click("puja_generic_sdui_bottom_sheet_package_1")
        ui.click("puja_generic_sdui_bottom_sheet_cta")
        assertTrue("cart review: ${ui.texts()}", ui.awaitText("Proceed"))
        assertTrue(ui.texts().toString(), "₹1501" in ui.texts())
        ui.tap("Proceed")
        assertTrue("form: ${ui.texts()}", ui.awaitText("Rudrabhishek · Family · Kashi Vishwanath Temple"))
    }
}
