package puja

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/** A `puja/campaign` link opens the Puja L1 page of its page, asked with the link's filter: only that filter's store cards show. */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaCampaignLinkTest {
    @Test
    fun campaignLinkShowsItsFilteredCards() = openLink("shrineapp://app/puja/campaign?page=store_list_page_pooja&filters=shiva") { ui ->
        assertTrue("cards: ${ui.texts()}", ui.awaitText("Rudrabhishek"))
        assertFalse(ui.texts().toString(), "Ganesh Puja" in ui.texts())
    }
}
