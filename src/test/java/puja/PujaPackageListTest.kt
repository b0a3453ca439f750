package puja

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/** A puja's L2 page draws its package list's rows, a row's button labelled by its CTA; the button opens the package list sheet. */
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
    }
}
