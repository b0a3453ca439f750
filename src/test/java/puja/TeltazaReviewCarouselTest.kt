package puja

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * A store whose page carries a review_carousel widget draws it with the first commit's carousel and
 * review card: the section title, the first review's name, place, rating and text; a swipe shows the next.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaReviewCarouselTest {
    @Test
    fun storePageShowsItsReviews() = openLink("shrineapp://app/teltaza/store?store_id=siddhivinayak") { ui ->
        assertTrue("store: ${ui.texts()}", ui.awaitText("What devotees say"))
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Meera S.", "Pune", "5.0", "The modak bhog was offered in my family's name and the video came the same evening.")))
        ui.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "teltaza_widgets_review_carousel_pager" }
            .config[SemanticsActions.ScrollToIndex].action!!(1)
        assertTrue("next review: ${ui.texts()}", ui.awaitText("Rohan K."))
    }
}
