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
 * review card: the section title, the first review's name, place, rating and text; a swipe shows the next. Below its
 * items, its featured stores card shows a store a page, and a page's CTA opens that store.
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
        // below its items, the featured stores card (the first commit's FeaturedStoresCard): a page a store, a
        // swipe the next, and a page's footer CTA opens its store
        ui.node("teltaza_l2_list").config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        assertTrue("featured: ${ui.texts()}", ui.awaitText("Bilva patra and Ganga jal at the Vishwanath jyotirlinga"))
        val pager = { ui.node("teltaza_widgets_featured_stores_card_pager").config[SemanticsActions.ScrollToIndex].action!! }
        pager()(1)
        assertTrue("next store: ${ui.texts()}", ui.awaitText("Pind daan at Gaya for your ancestors"))
        pager()(0)
        assertTrue(ui.awaitText("Bilva patra and Ganga jal at the Vishwanath jyotirlinga"))
        ui.nodes().first { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Visit store" } }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue("featured store: ${ui.texts()}", ui.awaitText("Bilva patra offering"))
    }
}
