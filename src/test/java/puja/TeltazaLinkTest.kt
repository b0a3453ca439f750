package puja

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/** The `teltaza` link opens the Teltaza store listing with the stand-in's stores. */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaLinkTest {
    @Test
    fun teltazaLinkShowsTheStores() = openLink("shrineapp://app/teltaza") { ui ->
        assertTrue("stores: ${ui.texts()}", ui.awaitText("Kashi Vishwanath Temple"))
        assertTrue(ui.texts().toString(), "Gaya Pitru Paksha" in ui.texts())
    }
}
