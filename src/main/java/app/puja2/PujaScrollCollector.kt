/*
 * Watches a list's scroll percentage on the puja-l1 and puja-l2 screens and hands each distinct
 * value to SwipeEventCollector. Shared mutable counters are created here and passed to the
 * collector with the screen states. collect suspends for as long as collection runs, so it needs a
 * coroutine scope.
 */
package app.puja2

import analytics.puja.PujaEventTracker
import analytics.puja.PujaEventTracker2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import lazylayout.ListState
import com.fennevia.common.navigation.CtaMetaData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged

class PujaScrollCollector(
    val resumeLabel: String,
    val scrollState: ListState,
    val analytics: PujaEventTracker,
    val filterSource: PujaViewModel,
    val navigationState: CtaMetaData?,
    val bannerState: CheckoutSuccessState?,
    val pujaAnalytics: PujaEventTracker2,
    val selectedTabs: MutableState<*>,
    val packageState: MutableIntState,
    val scrollPosition: MutableState<*>,
    val storeSelectionState: MutableState<*>,
    val priceState: MutableIntState
) {
    suspend fun collect() {
        val label = resumeLabel
        // For any other label it returns at once without collecting.
        if (label != "puja-l1" && label != "puja-l2") {
            return
        }
        // Scroll depth milestones, in percent
        val thresholds = setOf(25, 50, 75, 90)
        // IntRef boxes a mutable Int the collector can update across emissions; lastIndex starts
        // at -1, while the other refs start at 0.
        val lastIndex = Ref.IntRef()
        lastIndex.element = -1
        val fromIndex = Ref.IntRef()
        val toIndex = Ref.IntRef()
        val reachedDepth = Ref.IntRef()
        // snapshotFlow re-reads scrollPercentage when the snapshot state it reads changes, and
        // distinctUntilChanged drops repeats, so the same percent twice in a row gives one
        // emission.
        val scrollFlow = snapshotFlow { scrollState.scrollPercentage() }.distinctUntilChanged()
        val collector = SwipeEventCollector(
            lastIndex,
            fromIndex,
            toIndex,
            thresholds,
            reachedDepth,
            label,
            analytics,
            filterSource,
            navigationState,
            bannerState,
            pujaAnalytics,
            selectedTabs,
            packageState,
            scrollPosition,
            storeSelectionState,
            priceState
        )
        scrollFlow.collect(collector)
    }
}
