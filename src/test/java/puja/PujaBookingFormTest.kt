package puja

import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * From the `puja` link to the booking form: the Ganesh Puja card opens its L2 page, whose book button
 * opens the package list; its first package goes on to the cart review and its Proceed to the
 * sankalp form. The form refuses an empty name, then a name shorter than the field's minimum, with
 * the field's message.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaBookingFormTest {

    @Test
    fun emptyAndShortNamesAreRefused() = openLink("shrineapp://app/puja") { ui ->
        assertTrue(ui.awaitText("Ganesh Puja"))
        ui.tap("Ganesh Puja")
        assertTrue(ui.awaitText("501"))
        ui.click("puja_screen_bottom_bar_cta")
        assertTrue("packages: ${ui.texts()}", ui.awaitSheet())
        ui.click("puja_generic_sdui_bottom_sheet_cta")
        assertTrue("cart review: ${ui.texts()}", ui.awaitText("Proceed"))
        assertTrue(ui.texts().toString(), "₹501" in ui.texts())
        ui.tap("Proceed")
        assertTrue("form: ${ui.texts()}", ui.awaitText("Names for the sankalp"))

        val name = "lorvirel_field_member_details.0.name"
        ui.click("lorvirel_submit")
        assertTrue("empty name marked", SemanticsProperties.Error in ui.node(name).config)
        assertFalse("Enter at least 2 letters" in ui.texts())

        ui.type(name, "A")
        ui.click("lorvirel_submit")
        assertTrue("short name: ${ui.texts()}", "Enter at least 2 letters" in ui.texts())
        assertTrue(SemanticsProperties.Error in ui.node(name).config)
    }
}
