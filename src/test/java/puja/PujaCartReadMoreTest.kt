package puja

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * On the puja cart review that a `puja/checkout` link opens, an add-on's "Read more" sends the
 * Puja_Cart add-on View_details click: the add-on's title and list position, its section's title in the details.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaCartReadMoreTest {
    @Test
    fun readMoreSendsTheAddonClick() = recordEvents().let { events -> openLink("shrineapp://app/puja/checkout?store_id=ganesh-puja&product_id=p-family") { ui ->
        assertTrue("cart review: ${ui.texts()}", ui.awaitText("Read more"))
        ui.click("dralarix_addon_read_more")
        ui.frames()
        val click = events.single { it["touchpoint"] == "cart_review" }
        assertEquals(listOf("Deep daan", "1", "Add_ons", "Puja_Cart", "NA"),
            listOf("element_name", "element_position", "section_name", "current_screen", "section_position").map { click[it] })
        assertTrue(click.toString(), "Add offerings to your puja" in click["element_details"].toString())
    } }
}
