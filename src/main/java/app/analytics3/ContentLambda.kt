/*
 * Implements one (Any?) -> Unit callback whose behaviour is chosen by kind. Kind 0 passes a
 * ralmeto page and a set of tab, filter and navigation callbacks, built from its fields, to a
 * single content call. Kind 1 copies a tapped Alarm into editing states, and any other kind
 * handles a tapped FilterOption. Each constructor fills the same fourteen untyped fields with
 * different objects, and invoke casts them back for its kind. The constructor used must therefore
 * match the kind, or those casts throw ClassCastException.
 */
package app.analytics3

import app.alarm.Alarm
import alarm.ui.AlarmViewModel
import app.analytics2.TeltazaAnalytics
import app.analytics4.RalmetoAnalytics
import app.cart.LoadingResetCoroutine
import app.teltaza.TeltazaLambda
import app.checkout.ProductViewModel
import app.coroutines2.RalmetoViewModel
import app.dispatch.DeferredAction
import app.json.JsonObject2
import app.live.ComposeLambda
import app.ralmeto.model.RalmetoDomainPage
import app.ralmeto.model.RalmetoTabItem
import app.ui.ChoiceItemLambda
import app.ui.SwitchLambda
import app.ui.SwitchLambda2
import app.ui.SwitchLambda3
import app.navigation2.ScreenElement
import app.ui6.ActionType
import app.widgets.FilterOption
import app.widgets.FilterWidget
import com.fennevia.common.navigation.DeeplinkHandler
import kotlin.collections.CollectionsKt
import kotlin.collections.o0_2
import kotlin.text.StringsKt
import kotlinx.coroutines.CoroutineScope
import app.compose4.d3_2
import app.compose4.f1_2
import app.compose4.y0_2
import androidx.compose.runtime.MutableState as z0_2
import t1.w_2
import x80.d0_2

/**
 * kind is fixed at construction and selects the branch in invoke. The private constructor leaves
 * every field null, and the shown code reaches it only through the three public constructors.
 */
class ContentLambda private constructor(val kind: Int) : (Any?) -> Unit {
    /**
     * A field's name says little about its content: refreshAction holds a () -> Unit in kind 0,
     * the alarm list in kind 1 and a TeltazaAnalytics in the filter kinds.
     */
    var screenModel: Any? = null
    var refreshAction: Any? = null
    var subtitleState: Any? = null
    var titleState: Any? = null
    var retryAction: Any? = null
    var saveAction: Any? = null
    var trackerHandle: Any? = null
    var categoryKey: Any? = null
    var selectedRange: Any? = null
    var dateRangeState: Any? = null
    var filterState: Any? = null
    var itemState: Any? = null
    var resultState: Any? = null
    var visibilityState: Any? = null

    /**
     * Kind 0: the ralmeto page content. The casts in branch 0 rely on this exact field
     * assignment.
     */
    constructor(
        screenModel: RalmetoDomainPage,
        refreshAction: () -> Unit,
        subtitleState: z0_2,
        retryAction: () -> Unit,
        saveAction: () -> Unit,
        trackerHandle: RalmetoAnalytics,
        categoryKey: String,
        dateRangeState: (Any?) -> Unit,
        itemState: RalmetoViewModel,
        resultState: JsonObject2,
        filterState: (Any?) -> Unit,
        selectedRange: String,
        visibilityState: DeeplinkHandler,
        titleState: z0_2,
    ) : this(0) {
        this.screenModel = screenModel
        this.refreshAction = refreshAction
        this.subtitleState = subtitleState
        this.retryAction = retryAction
        this.saveAction = saveAction
        this.trackerHandle = trackerHandle
        this.categoryKey = categoryKey
        this.dateRangeState = dateRangeState
        this.itemState = itemState
        this.resultState = resultState
        this.filterState = filterState
        this.selectedRange = selectedRange
        this.visibilityState = visibilityState
        this.titleState = titleState
    }

    /**
     * Kind 1: the alarm editor. The list is kept in refreshAction, and the twelve MutableState
     * holders receive the alarm's fields each time invoke runs.
     */
    constructor(
        screenModel: AlarmViewModel,
        list: List<*>,
        subtitleState: z0_2,
        titleState: z0_2,
        retryAction: z0_2,
        saveAction: z0_2,
        trackerHandle: z0_2,
        categoryKey: z0_2,
        selectedRange: z0_2,
        dateRangeState: z0_2,
        filterState: z0_2,
        itemState: z0_2,
        resultState: z0_2,
        visibilityState: z0_2,
    ) : this(1) {
        this.screenModel = screenModel
        this.refreshAction = list
        this.subtitleState = subtitleState
        this.titleState = titleState
        this.retryAction = retryAction
        this.saveAction = saveAction
        this.trackerHandle = trackerHandle
        this.categoryKey = categoryKey
        this.selectedRange = selectedRange
        this.dateRangeState = dateRangeState
        this.filterState = filterState
        this.itemState = itemState
        this.resultState = resultState
        this.visibilityState = visibilityState
    }

    /**
     * The caller supplies kind, and it must not be 0 or 1, since those values send invoke to
     * branches that cast the fields to the other constructors' types. productViewModel lands in
     * retryAction, scope in saveAction and navigator in visibilityState.
     */
    constructor(
        screenModel: ScreenElement,
        analytics: TeltazaAnalytics,
        categoryKey: String,
        subtitleState: z0_2,
        titleState: z0_2,
        productViewModel: ProductViewModel,
        scope: CoroutineScope,
        navigator: DeeplinkHandler,
        trackerHandle: d3_2,
        selectedRange: y0_2,
        dateRangeState: z0_2,
        filterState: z0_2,
        itemState: z0_2,
        resultState: w_2,
        kind: Int,
    ) : this(kind) {
        this.screenModel = screenModel
        this.refreshAction = analytics
        this.categoryKey = categoryKey
        this.subtitleState = subtitleState
        this.titleState = titleState
        this.retryAction = productViewModel
        this.saveAction = scope
        this.visibilityState = navigator
        this.trackerHandle = trackerHandle
        this.selectedRange = selectedRange
        this.dateRangeState = dateRangeState
        this.filterState = filterState
        this.itemState = itemState
        this.resultState = resultState
    }

    /**
     * o is the list scope for kind 0, an Alarm for kind 1 and a FilterOption otherwise; any other
     * argument type fails on the first cast.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val listScope = o as t1.g
                val selectedTab = subtitleState as z0_2
                val analytics = trackerHandle as RalmetoAnalytics
                val category = categoryKey as String
                val range = selectedRange as String
                val navigator = visibilityState as DeeplinkHandler
                // selectedTab is the same state object handed to TabSelectHandler, SwitchLambda3,
                // ComposeLambda, DeferredAction and SwitchLambda, so a write by one is seen by the
                // others. Only its current value is passed here, as a String?.
                com.bumptech.glide.b_2.S(
                    listScope,
                    screenModel as RalmetoDomainPage,
                    selectedTab.value as String?,
                    TeltazaLambda(11, retryAction as () -> Unit),
                    TeltazaLambda(12, saveAction as () -> Unit),
                    TabSelectHandler(analytics, category, dateRangeState as (RalmetoTabItem) -> Unit, itemState as RalmetoViewModel, resultState as JsonObject2, selectedTab, 0),
                    SwitchLambda3(5, analytics, category, filterState as (Any?) -> Unit, selectedTab),
                    refreshAction as () -> Unit,
                    null,
                    null,
                    null,
                    null,
                    ComposeLambda(analytics, category, range, navigator, selectedTab, 2),
                    DeferredAction(8, category, analytics, range, selectedTab),
                    SwitchLambda(analytics, category, range, navigator, selectedTab, 4),
                    ChoiceItemLambda(analytics, category, titleState as z0_2, 10),
                    SwitchLambda2(analytics, 7),
                    2097024,
                )
            }
            1 -> {
                val alarm = (o as Alarm)
                val list = refreshAction as List<*>
                (screenModel as AlarmViewModel).setSelectedAlarm(alarm)
                // Nullable text fields fall back to an empty string, while title, subtitle, hour,
                // minute and isEnabled are copied as they are. itemState becomes true only for an
                // exact, case-sensitive "DAILY", so "daily" yields false and goes to the other
                // branches.
                val repeat = alarm.repeatDays
                (subtitleState as z0_2).value = alarm.title
                (titleState as z0_2).value = alarm.subtitle
                (retryAction as z0_2).value = alarm.description ?: ""
                (saveAction as z0_2).value = alarm.soundName ?: ""
                (trackerHandle as z0_2).value = alarm.soundUrl ?: ""
                (categoryKey as z0_2).value = alarm.imageUrl ?: ""
                (selectedRange as z0_2).value = alarm.hour
                (dateRangeState as z0_2).value = alarm.minute
                (filterState as z0_2).value = alarm.isEnabled
                (itemState as z0_2).value = repeat == "DAILY"
                // Daily alarms select every day; otherwise the days are stored comma-separated
                (resultState as z0_2).value = if (repeat == "DAILY") {
                    CollectionsKt.F0(list)
                } else if (StringsKt.T(repeat)) {
                    // This check runs before the comma branch, so any repeat value it accepts
                    // never reaches that branch.
                    o0_2.a
                } else {
                    CollectionsKt.F0(StringsKt.b0(repeat, arrayOf(","), 0, 6))
                }
                (visibilityState as z0_2).value = 0
            }
            2 -> {
                val option = (o as FilterOption)
                val cta = option.cta
                // indexOf uses equals and returns the first match, or -1 when the option is
                // absent, and that number is tracked as the position. A null option value is
                // tracked as an empty string.
                val index = (screenModel as FilterWidget).items.indexOf(option)
                val value = option.value
                (refreshAction as TeltazaAnalytics).trackFilterClick(
                    ((trackerHandle as d3_2).value as Number).toInt(),
                    ((trackerHandle as d3_2).value as Number).toInt(),
                    categoryKey as String,
                    index,
                    value ?: "",
                    (selectedRange as f1_2).h(),
                    (dateRangeState as z0_2).value as String?,
                    (filterState as z0_2).value as Float?,
                )
                // Both states are passed to LoadingResetCoroutine together with resultState, so
                // any later change to them happens there and not in this method.
                val subtitle = subtitleState as z0_2
                val title = titleState as z0_2
                if (cta != null) {
                    // Only FILTER and DEEPLINK act after tracking. Any other result of
                    // ActionType.findByKey leaves the selection and the states unchanged.
                    when (ActionType.findByKey(cta.actionType)) {
                        ActionType.FILTER -> {
                            // Example: with itemState holding "price_low", an option value
                            // "price_low" leads to selectFilter(null) and "rating" leads to
                            // selectFilter("rating").
                            subtitle.value = false
                            title.value = true
                            // Tapping the selected option again clears the selection
                            (retryAction as ProductViewModel).selectFilter(if (value == (itemState as z0_2).value as String?) null else value)
                            d0_2.B((saveAction as CoroutineScope), null, null, LoadingResetCoroutine(resultState as w_2, title, subtitle, null, 0), 3)
                        }
                        ActionType.DEEPLINK -> {
                            val deeplink = cta.deeplink ?: ""
                            // A missing or empty deeplink is ignored.
                            if (deeplink.length > 0) {
                                (visibilityState as DeeplinkHandler).openDeeplink(deeplink, false)
                            }
                        }
                        else -> {}
                    }
                } else {
                    // An option without a cta is treated like FILTER, with the same state changes
                    // and toggle. Only the coroutine's last argument differs.
                    subtitle.value = false
                    title.value = true
                    (retryAction as ProductViewModel).selectFilter(if (value == (itemState as z0_2).value as String?) null else value)
                    d0_2.B((saveAction as CoroutineScope), null, null, LoadingResetCoroutine(resultState as w_2, title, subtitle, null, 1), 3)
                }
            }
            else -> {
                // Repeats the kind 2 steps for every other kind; only the final
                // LoadingResetCoroutine arguments, 2 and 3, differ. Changes to the filter flow
                // must therefore be made in both branches.
                val option = (o as FilterOption)
                val cta = option.cta
                val index = (screenModel as FilterWidget).items.indexOf(option)
                val value = option.value
                (refreshAction as TeltazaAnalytics).trackFilterClick(
                    ((trackerHandle as d3_2).value as Number).toInt(),
                    ((trackerHandle as d3_2).value as Number).toInt(),
                    categoryKey as String,
                    index,
                    value ?: "",
                    (selectedRange as f1_2).h(),
                    (dateRangeState as z0_2).value as String?,
                    (filterState as z0_2).value as Float?,
                )
                val subtitle = subtitleState as z0_2
                val title = titleState as z0_2
                if (cta != null) {
                    when (ActionType.findByKey(cta.actionType)) {
                        ActionType.FILTER -> {
                            subtitle.value = false
                            title.value = true
                            (retryAction as ProductViewModel).selectFilter(if (value == (itemState as z0_2).value as String?) null else value)
                            d0_2.B((saveAction as CoroutineScope), null, null, LoadingResetCoroutine(resultState as w_2, title, subtitle, null, 2), 3)
                        }
                        ActionType.DEEPLINK -> {
                            val deeplink = cta.deeplink ?: ""
                            if (deeplink.length > 0) {
                                (visibilityState as DeeplinkHandler).openDeeplink(deeplink, false)
                            }
                        }
                        else -> {}
                    }
                } else {
                    subtitle.value = false
                    title.value = true
                    (retryAction as ProductViewModel).selectFilter(if (value == (itemState as z0_2).value as String?) null else value)
                    d0_2.B((saveAction as CoroutineScope), null, null, LoadingResetCoroutine(resultState as w_2, title, subtitle, null, 3), 3)
                }
            }
        }
    }
}
