package puja

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * A store whose page carries a review_carousel widget draws it with the first commit's carousel and
 * review card: the section title, the first review's name, place, rating and text; a swipe shows the next. Below its
 * items, its featured stores card shows a store a page, and a page's CTA opens that store. A store whose carousel moves
 * on by itself still does after a drag that broke into one of its moves.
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
        // a store whose reviews move on by themselves (auto_scroll_delay 1500 ms): past the delay, the main looper runs a task
        // at a time (its idle would run a whole move in one go, as Robolectric's frames move the clock on themselves) until
        // the next review slides in; a drag then takes the pager back in the middle of the move, and within twice the
        // delay the reviews move on again
        GlobalContext.get().get<DeeplinkHandler>().openDeeplink("shrineapp://app/teltaza/store?store_id=mahalakshmi", false)
        assertTrue("auto store: ${ui.texts()}", ui.awaitText("Asha P."))
        val looper = shadowOf(Looper.getMainLooper())
        fun within(ms: Long, step: () -> Unit, done: () -> Boolean): Boolean {
            val deadline = System.currentTimeMillis() + ms
            while (System.currentTimeMillis() < deadline && !done()) { step(); ui.layout(); Thread.sleep(5) }
            return done()
        }
        assertTrue("the move starts: ${ui.texts()}", within(10_000, looper::runOneTask) { "Vikram D." in ui.texts() })
        val root = ((ui as AppWindows).roots().first { (it as View).context is MainActivity } as View).rootView
        val at = ui.node("teltaza_widgets_review_carousel_pager").boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        for (i in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, MotionEvent.ACTION_MOVE, at.x + i * 20f, at.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, at.x + 200f, at.y, 0))
        assertTrue("dragged back: ${ui.texts()}", within(10_000, ui::frames) { "Vikram D." !in ui.texts() })
        assertTrue("moves on after the drag: ${ui.texts()}", within(2 * 1500, ui::frames) { "Vikram D." in ui.texts() })
    }
}
