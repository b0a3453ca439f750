/*
 * One callback class serves two call sites, and the secondary constructor that builds it fixes the
 * mode. The favourites constructor stores list states, a view model, a playback controller and
 * analytics. The puja constructor stores a source string, trackers, a view model and CTA metadata.
 * Because the shared fields are typed Any, invoke casts each field back to the type its
 * constructor accepted. Reading a field under the other mode's casts fails with a
 * ClassCastException.
 */
package app.ui3

import app.compose4.ComposableLambda
import androidx.compose.runtime.State
import app.compose4.IntStateHolder
import app.compose4.MutableState2
import app.flow4.FavouritesAnalytics
import alarm.ui.FavouritesViewModel
import analytics.puja.PujaEventTracker
import analytics.puja.PujaEventTracker2
import app.flow2.PujaViewModel
import app.music.player.PlaybackController
import app.lanvomex.ListItemGetter
import app.puja2.PujaDisposeEffect
import app.ui.DispatchLambda
import com.fennevia.common.navigation.CtaMetaData
import lazylist.LazyListScope

/**
 * Mode 0 fills a lazy list, mode 1 builds the dispose effect; the untyped
 * fields hold different values depending on the mode.
 */
class ItemListResult private constructor(
    private val mode: Int,
    private val source: Any,
    private val flag: Any,
    private val owner: Any,
    private val timestamp: Long,
    private val detail: Any,
    private val handler: Any,
    private val firstState: MutableState2,
    private val secondState: MutableState2,
    private val controller: Any,
    private val tracker: Any,
    private val extra: Any,
) : Function1<Any, Any?> {

    /**
     * Arguments map by position onto the fields of the same name, with mode fixed at 1.
     */
    constructor(
        source: String,
        flag: PujaEventTracker,
        owner: PujaViewModel,
        timestamp: Long,
        detail: CtaMetaData,
        handler: PujaEventTracker2,
        firstState: MutableState2,
        secondState: MutableState2,
        controller: MutableState2,
        tracker: MutableState2,
        extra: MutableState2,
    ) : this(1, source, flag, owner, timestamp, detail, handler, firstState, secondState, controller, tracker, extra)

    /**
     * The parameter order differs from the field order, but each named argument still lands in the
     * field of the same name. For example, handler holds the FavouritesViewModel and extra holds
     * the IntStateHolder.
     */
    constructor(
        source: MutableState2,
        flag: MutableState2,
        handler: FavouritesViewModel,
        owner: MutableState2,
        controller: PlaybackController,
        tracker: FavouritesAnalytics,
        detail: MutableState2,
        timestamp: Long,
        firstState: MutableState2,
        extra: IntStateHolder,
        secondState: MutableState2,
    ) : this(0, source, flag, owner, timestamp, detail, handler, firstState, secondState, controller, tracker, extra)

    /**
     * Mode 0 returns Unit. Any other mode returns whatever PujaDisposeEffect produces.
     */
    override fun invoke(receiver: Any): Any? = when (mode) {
        0 -> {
            val listScope = receiver as LazyListScope
            // The header is emitted first, so it stays on top even when the list is empty and
            // nothing is loading.
            listScope.item(content = LanvomexContent.header)
            // The title shows when there is at least one element or when flag is true. For
            // example, an empty list with flag true still shows the title.
            if (!((source as State<*>).value as List<*>).isEmpty() || (flag as State<*>).value as Boolean) {
                listScope.item(content = LanvomexContent.sectionTitle)
            }
            // This item is added before the element rows, so while flag is true it sits between
            // the title and the first row.
            if ((flag as State<*>).value as Boolean) {
                listScope.item(content = LanvomexContent.loadingFooter)
            }
            // This one snapshot of the list feeds the count, the key lambda, the content-type
            // getter and the row lambda, so their indices agree.
            val elements = (source as State<*>).value as List<*>
            listScope.items(
                count = elements.size,
                key = DispatchLambda(11, ItemKeyLambda(20), elements),
                contentType = ListItemGetter(elements, 7),
                itemContent = ComposableLambda(
                    ItemRowLambda(
                        elements,
                        handler as FavouritesViewModel,
                        owner as State<*>,
                        controller as PlaybackController,
                        source as State<*>,
                        tracker as FavouritesAnalytics,
                        detail as State<*>,
                        timestamp,
                        firstState,
                        extra as IntStateHolder,
                        secondState,
                    ),
                    true,
                    802480018,
                ),
            )
            // The value is written out because the when expression is the function's result.
            Unit
        }
        else -> PujaDisposeEffect(
            source as String,
            flag as PujaEventTracker,
            owner as PujaViewModel,
            timestamp,
            detail as CtaMetaData,
            handler as PujaEventTracker2,
            firstState,
            secondState,
            controller as MutableState2,
            tracker as MutableState2,
            extra,
        )
    }
}
