/*
 * Implements one three-argument callback whose behaviour depends on which constructor built it.
 * The Set-based constructor sets kind 0, which draws a row with a count label for the selected set
 * and an action it builds once and reuses until the composer reports changed inputs. The
 * CtaMetaData-based constructor sets kind 1, which handles an FAQ click: when the construction
 * flag is true, it gathers store, tab and question data into a property map and sends one click
 * event for the Puja_L2 screen. Both kinds share the same fields but store different types in
 * them, so every cast in invoke depends on kind.
 */
package app.batch

import analytics.puja.PujaEventTracker2
import analytics6.CamAnalyticsTrackerImpl
import analytics4.EventAction
import app.flow2.PujaPageState
import app.format.TabLambdas
import app.puja2.resolveStoreIdFromNav
import app.strings.AppStrings
import app.ui2.ActionLambda
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import app.work2.e0_2
import functions.ActionCallback
import puja.page.StoreHeaderWidget
import puja.payload.TabItem
import app.compose4.y0_2
import androidx.compose.runtime.MutableState as z0_2

/**
 * The primary constructor is private and only the two secondary constructors call it, so kind is
 * only ever 0 or 1, and the else branch in invoke handles kind 1.
 */
class FaqItemHandler private constructor(
    val kind: Int,
    val dataSource: Any?,
    val expanded: Boolean,
    val tabState: z0_2,
    val context: Any?,
    val selectedTab: Any?,
    val callback: Any?
) : ActionCallback {

    /**
     * For kind 0, SectionListContent passes, in order, the selected ids, the all-selected flag,
     * the selection state, the items state, all ids and the change callback, so context holds a
     * MutableState and selectedTab holds the id set.
     */
    constructor(
        dataSource: Set<*>,
        expanded: Boolean,
        tabState: z0_2,
        context: z0_2,
        selectedTab: Set<*>,
        callback: Function2<*, *, *>
    ) : this(0, dataSource, expanded, tabState, context, selectedTab, callback)

    /**
     * For kind 1, context holds the event tracker and callback holds the object that supplies the
     * selected tab index when the event is built.
     */
    constructor(
        expanded: Boolean,
        dataSource: CtaMetaData,
        selectedTab: PujaPageState?,
        context: PujaEventTracker2,
        tabState: z0_2,
        callback: y0_2
    ) : this(1, dataSource, expanded, tabState, context, selectedTab, callback)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val selected = dataSource as Set<*>
                val contextState = context as z0_2
                val allIds = selectedTab as Set<*>
                val onChange = callback as Function2<*, *, *>
                val composer = p2 as r2.s_2
                val changedFlags = p3 as Int
                // Only bits 0x01 and 0x10 are tested: flags 0x10 give 16, so shouldRun is false,
                // while 0x11 gives 17 and 0 gives 0, so both make it true.
                val shouldRun = (changedFlags and 0x11) != 16
                if (composer.U(changedFlags and 1, shouldRun)) {
                    // The label is formatted from selectedCountLabel with the set size as its only
                    // argument; three selected ids give the argument 3.
                    val label = xb.p_2.M(
                        AppStrings.selectedCountLabel.value as e0_2,
                        arrayOf<Any>(selected.size),
                        composer
                    )
                    val state = tabState
                    // The non-short-circuit or passes all five inputs to the composer on every
                    // pass, in a fixed order, even after one of them has already reported true.
                    val invalid = composer.g(state) or composer.h(expanded) or composer.g(contextState) or
                        composer.g(allIds) or composer.g(onChange)
                    var onClick = composer.R()
                    // A new ActionLambda is built and handed to o0 only when an input check
                    // reports true or the stored value equals r2.n_2.a; otherwise the previously
                    // stored action is reused.
                    if (invalid || onClick == r2.n_2.a) {
                        val action = ActionLambda(state, expanded, allIds, onChange, contextState)
                        composer.o0(action)
                        onClick = action
                    }
                    selectAllRow(label, expanded, onClick as Function0<*>, composer, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                val navArgs = dataSource as CtaMetaData
                val pageState = selectedTab as PujaPageState?
                val tracker = context as PujaEventTracker2
                val tabIndex = callback as y0_2
                val question = p1 as String
                val position = p2 as Int
                val isExpanded = p3 as Boolean
                // Nothing is tracked when the flag given at construction is false; the call just
                // returns Unit.
                if (expanded) {
                    val storeId = resolveStoreIdFromNav(navArgs)
                    var storeName: String? = null
                    if (pageState != null) {
                        val widgets: Iterable<*>? = pageState.data.widgets
                        if (widgets != null) {
                            // The first StoreHeaderWidget wins. If there is no page state, no
                            // widget list or no header, storeName stays null and is sent as an
                            // empty string.
                            val header = widgets.filterIsInstance<StoreHeaderWidget>().firstOrNull()
                            storeName = header?.header?.store?.name
                        }
                    }
                    val storeDetails = mapOf("store_name" to (storeName ?: ""), "store_id" to storeId)
                    val tabs = tabState.value as List<*>
                    // An index outside the tab list gives null and then "": index 5 with three
                    // tabs yields an empty name, and SELECTED_TAB is left out further down.
                    val selectedTabName = (tabs.getOrNull((tabIndex as r2.f1_2).h()) as TabItem?)?.name ?: ""
                    // All tabs are joined with commas through TabLambdas(15). If buildTabDetails
                    // returns null for that text, TAB_DETAILS is omitted.
                    val tabDetails = (tabState.value as List<*>).joinToString(
                        ",",
                        transform = TabLambdas(15) as (Any?) -> CharSequence
                    )
                    val analytics = tracker.analytics
                    val properties = w70.h<EventProperty, Any>()
                    properties.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    properties.put(EventProperty.ELEMENT_TYPE, "Widget")
                    properties.put(EventProperty.ELEMENT_NAME, question)
                    properties.put(EventProperty.ELEMENT_POSITION, position.toString())
                    val elementDetails = z90.c0_2()
                    yi.f0_2.f(elementDetails, "question", question)
                    yi.f0_2.e(elementDetails, "position", position)
                    properties.put(EventProperty.ELEMENT_DETAILS, elementDetails.a())
                    properties.put(EventProperty.FAQ_QUESTION, question)
                    properties.put(EventProperty.POSITION_INDEX, position.toString())
                    properties.put(EventProperty.SECTION_NAME, "FAQ")
                    properties.put(EventProperty.SECTION_POSITION, "4")
                    properties.put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                    properties.put(EventProperty.STORE_ID, storeId)
                    // p3 gives the new expansion state, so true sends "expand" and false sends
                    // "collapse".
                    properties.put(EventProperty.CLICK_TYPE, if (isExpanded) "expand" else "collapse")
                    if (storeDetails.isNotEmpty()) {
                        properties.put(EventProperty.STORE_DETAILS, storeDetails)
                    }
                    if (!selectedTabName.isBlank()) {
                        properties.put(EventProperty.SELECTED_TAB, selectedTabName)
                    }
                    val tabJson = PujaEventTracker2.buildTabDetails(tabDetails)
                    if (tabJson != null) {
                        properties.put(EventProperty.TAB_DETAILS, tabJson)
                    }
                    (analytics as CamAnalyticsTrackerImpl).trackEvent(
                        ScreenName.PUJA_L2,
                        Widget.FAQ,
                        Action.CLICK,
                        properties.b()
                    )
                }
                return Unit
            }
        }
    }
}
