/*
 * Turns flow emissions into analytics events in one of two ways, fixed by the mode each secondary
 * constructor picks. Address form edits become data-entry events, with the field label looked up
 * in the form by the edit's index. Scroll percentages become one swipe event per crossed quarter
 * threshold, and the shared threshold set keeps each one from firing twice. The generic slots hold
 * different objects per mode and emit casts them back, so a slot of the wrong type fails only at
 * emit time.
 */
package app.cart

import app.analytics2.CartEventTracker
import app.analytics2.TeltazaAnalytics
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import teltaza.data.TeltazaAddressFormResponse
import app.checkout.AddressFieldEdit
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.flow.FlowCollector
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import app.widgets.FilterWidget
import app.widgets.StoreCardWidget

/**
 * Mode 0 reports address form field edits, mode 1 reports scroll depth
 * thresholds of the offerings list.
 */
@Suppress("UNCHECKED_CAST")
class CardSwipeEmitter private constructor(
    val mode: Int,
    val source: Any?,
    val sink: Any?,
    val screen: String,
    val detail: Any?,
    val handler: Any?,
    val selection: Any?,
    val dataState: State<*>,
    val extraState: State<*>,
) : FlowCollector<Any?> {

    /**
     * Address-form mode (0): pageName goes into detail, flowName into handler, itemId into
     * selection, the values map into dataState and fillType into extraState, which is where emit
     * reads them.
     */
    constructor(
        form: TeltazaAddressFormResponse,
        tracker: CartEventTracker,
        screen: String,
        pageName: String?,
        flowName: String?,
        itemId: String?,
        values: State<*>,
        fillType: State<*>,
    ) : this(0, form, tracker, screen, pageName, flowName, itemId, values, fillType)

    /**
     * Scroll mode (1): the fired-threshold set becomes source, the paged list sink, previousScreen
     * screen, the scroll state detail, the tracker handler, selectedFilter selection, sectionItems
     * dataState and lastSwipePct extraState.
     */
    constructor(
        firedThresholds: MutableSet<Int>,
        widgetList: LazyPagingItems<*>,
        scrollState: LazyListState,
        cartTracker: TeltazaAnalytics,
        previousScreen: String,
        sectionItems: State<FilterWidget?>,
        selectedFilter: MutableState<String?>,
        lastSwipePct: MutableIntState,
    ) : this(1, firedThresholds, widgetList, previousScreen, scrollState, cartTracker, selectedFilter, sectionItems, lastSwipePct)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Each value must be an AddressFieldEdit; getOrNull yields null for an index
                // outside the form's field list, which triggers the name fallback below.
                val edit = value as AddressFieldEdit
                val field = (source as TeltazaAddressFormResponse).fields.getOrNull(edit.index)
                val tracker = sink as CartEventTracker
                // A missing or blank label falls back to the edited field's own name.
                val elementName = field?.label?.takeUnless { it.isBlank() } ?: edit.name
                // A blank entry is reported as null rather than as an empty string.
                val enteredValue = edit.value.takeUnless { it.isBlank() }
                // The values map is copied with a fill_type entry holding the fill-type map,
                // replacing any fill_type key it already had.
                val properties = (dataState.value as Map<String, Any?>) + ("fill_type" to (extraState.value as Map<*, *>?))
                tracker.trackDataEntry(
                    screen,
                    elementName,
                    "Data_entry",
                    enteredValue,
                    properties,
                    detail as String?,
                    edit.index,
                    handler as String?,
                    selection as String?,
                )
            }
            else -> {
                // Any Number is accepted and truncated to Int; thresholds are checked in ascending
                // order, so a jump from 0 to 60 fires the 25 and then the 50 event in the same
                // call.
                val pct = (value as Number).toInt()
                val widgetList = sink as LazyPagingItems<*>
                val selectedFilter = selection as MutableState<String?>
                for (t in listOf(25, 50, 75, 100)) {
                    // add returns false for a threshold already in the shared set, so each
                    // threshold fires once for the set's lifetime however often the percentage
                    // passes it again.
                    if (pct >= t && (source as MutableSet<Int>).add(t)) {
                        val visibleCount = widgetList.itemCount
                        val storeCards = (detail as LazyListState).layoutInfo.let { info ->
                            info.visibleItemsInfo.mapNotNull { visible ->
                                val idx = visible.index.takeIf { it in 0 until visibleCount } ?: return@mapNotNull null
                                val card = widgetList.f(idx) as? StoreCardWidget ?: return@mapNotNull null
                                idx to card.title
                            }
                        }
                        // Positions and titles are joined in visible order; for example, cards at
                        // 2 and 3 give "[2,3]".
                        val cardPositions = storeCards.joinToString(prefix = "[", postfix = "]", separator = ",") { it.first.toString() }
                        val cardNames = storeCards.joinToString(prefix = "[", postfix = "]", separator = ",") { it.second }
                        // The position is the index of the filter item whose id equals the
                        // selected filter; no selection or no match gives null, which is sent as
                        // NA.
                        val filterPos = (dataState.value as FilterWidget?)?.items?.indexOfFirst { it.id == selectedFilter.value }?.takeIf { it >= 0 }
                        val cartTracker = handler as TeltazaAnalytics
                        // The swipe count is whatever the int state passed as lastSwipePct holds
                        // when the threshold fires.
                        val swipeCount = (extraState as MutableIntState).intValue
                        val filterApplied = selectedFilter.value != null
                        val filterSelected = selectedFilter.value ?: ""
                        val tracker = cartTracker.tracker
                        val properties = buildMap {
                            put(EventProperty.ACTION_TYPE, EventAction.VERTICAL_SCROLLED.value)
                            put(EventProperty.ELEMENT_TYPE, "Card")
                            put(EventProperty.ELEMENT_NAME, "Teltaza_L1")
                            put(EventProperty.SECTION_NAME, "Offerings")
                            put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                            put(ScreenProperty.PREVIOUS_SCREEN, if (screen.isBlank()) "NA" else screen)
                            put(EventProperty.SWIPE_PERCENTAGE, t.toString())
                            put(EventProperty.SWIPE_DIRECTION, "down")
                            put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                            if (!cardPositions.isBlank()) {
                                put(EventProperty.CARD_POSITION, cardPositions)
                            }
                            if (!cardNames.isBlank()) {
                                put(EventProperty.CARD_NAME, cardNames)
                            }
                            put(EventProperty.FILTER_APPLIED, filterApplied.toString())
                            put(EventProperty.FILTER_POSITION, filterPos?.toString() ?: "NA")
                            put(EventProperty.FILTER_SELECTED, if (filterSelected.isBlank()) "NA" else filterSelected)
                        }
                        (tracker as CamAnalyticsTracker).logEvent(ScreenName.TELTAZA_L1, Widget.PAGE, Action.SWIPE, properties)
                    }
                }
            }
        }
    }
}
