/*
 * Implements a zero-argument click or exit handler whose behaviour is set by which of four
 * constructors built it. Each constructor stores its arguments in the same ten untyped fields and
 * sets branch, and invoke casts those fields back to the types that constructor stored. Branch 0
 * launches a CartTrackingCoroutine on the given scope. Branch 1 logs a Payment_cta click on the
 * address bottom sheet, clears the sheet state and calls the payment callback. Branch 2 logs a
 * cart CTA click with filter and cart details, then navigates or opens a sheet; any other branch
 * logs a back click and page exit, then calls onBack.
 */
package app.cart

import app.analytics.EventBuilder
import app.analytics2.CartEventTracker
import app.analytics2.TeltazaAnalytics
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.Screen
import analytics.transaction.TransactionAnalytics
import app.emoji.EmojiCallback
import androidx.navigation.NavController as Navigator
import app.checkout.AddressFormViewModel
import app.checkout.CartNudge
import teltaza.data.AddressData
import teltaza.data.CheckoutCta
import teltaza.data.TeltazaCartItem
import app.widgets.FilterWidget
import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.runtime.State
import app.time.ClockUtils
import app.time.TimeSpan
import app.time.TimeUnit2
import app.coroutine.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * Click and exit handlers for the Teltaza cart and address screens; [branch] selects the action.
 */
class CheckoutEventTask : () -> Unit {
    /**
     * Each untyped field holds a different argument depending on the constructor, so its meaning
     * depends on branch. For example, tracker is a CartEventTracker in branches 0 and 1, a
     * Navigator in branch 2 and a MutableState in branch 3.
     */
    val extra: Any?
    val detail: Any?
    val label: String
    /**
     * Only the constructors set this, to 0, 1, 2 or 3. invoke handles every value other than 0, 1
     * and 2 in its else arm, which is where the third constructor's 3 lands.
     */
    val branch: Int
    val secondary: Any?
    val primary: Any?
    val tracker: Any?
    val source: Any?
    val callback: Any?
    val stateHolder: MutableState2<*>
    val coordinator: Any?

    constructor(
        analytics: TeltazaAnalytics,
        previousScreen: String,
        cta: CheckoutCta?,
        navigator: Navigator,
        filterWidgetState: State<*>,
        selectedFilterState: MutableState2<*>,
        storeIdState: State<*>,
        cartItemsState: State<*>,
        nudgeState: State<*>,
        showSheetState: MutableState2<*>,
    ) {
        // Constructor for the cart CTA. The State arguments are stored as holders and read only
        // when invoke runs, so the event reports the filter, store, cart and nudge values current
        // at click time.
        branch = 2
        primary = analytics
        label = previousScreen
        secondary = cta
        tracker = navigator
        callback = filterWidgetState
        stateHolder = selectedFilterState
        coordinator = storeIdState
        extra = cartItemsState
        detail = nudgeState
        source = showSheetState
    }

    /**
     * Constructor for the payment CTA in the address bottom sheet. The nullable details are stored
     * as given and are added to the event only when present.
     */
    constructor(
        eventTracker: CartEventTracker,
        storeId: String,
        elementDetails: EventBuilder?,
        memberDetails: Map<*, *>?,
        previousScreen: String?,
        fulfilmentType: String?,
        poweredBy: String?,
        onPayment: (AddressData) -> Unit,
        address: AddressData,
        sheetState: MutableState2<*>,
    ) {
        branch = 1
        tracker = eventTracker
        label = storeId
        primary = elementDetails
        secondary = memberDetails
        extra = previousScreen
        detail = fulfilmentType
        source = poweredBy
        callback = onPayment
        coordinator = address
        stateHolder = sheetState
    }

    /**
     * Constructor for the back/exit handler. Label, extra, detail, source and three of the states
     * go to EmojiCallback.buildEvent, and coordinator must hold a ClockUtils or null for the
     * duration value.
     */
    constructor(
        transactionAnalytics: TransactionAnalytics,
        onBack: () -> Unit,
        label: String,
        extra: String,
        detail: String,
        source: String,
        callback: MutableState2<*>,
        stateHolder: MutableState2<*>,
        tracker: MutableState2<*>,
        coordinator: MutableState2<*>,
    ) {
        branch = 3
        primary = transactionAnalytics
        secondary = onBack
        this.label = label
        this.extra = extra
        this.detail = detail
        this.source = source
        this.callback = callback
        this.stateHolder = stateHolder
        this.tracker = tracker
        this.coordinator = coordinator
    }

    /**
     * Constructor for the coroutine-backed handler; invoke passes these fields unchanged to
     * CartTrackingCoroutine.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: AddressFormViewModel,
        eventTracker: CartEventTracker,
        label: String,
        extra: String,
        detail: String,
        source: String,
        callback: State<*>,
        coordinator: State<*>,
        stateHolder: MutableState2<*>,
    ) {
        branch = 0
        primary = scope
        secondary = viewModel
        tracker = eventTracker
        this.label = label
        this.extra = extra
        this.detail = detail
        this.source = source
        this.callback = callback
        this.coordinator = coordinator
        this.stateHolder = stateHolder
    }

    /**
     * Every cast below must match what the constructor for that branch stored; a mismatch throws
     * ClassCastException when the handler fires.
     */
    override fun invoke() {
        when (branch) {
            0 -> {
                val scope = primary as CoroutineScope
                val viewModel = secondary as AddressFormViewModel
                val eventTracker = tracker as CartEventTracker
                val extraText = extra as String
                val detailText = detail as String
                val sourceText = source as String
                val callbackState = callback as State<*>
                val coordinatorState = coordinator as State<*>

                // The tracking work runs in a coroutine launched on the stored scope, so invoke
                // returns without waiting for it to finish.
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    CartTrackingCoroutine(
                        viewModel,
                        eventTracker,
                        label,
                        extraText,
                        detailText,
                        sourceText,
                        callbackState,
                        coordinatorState,
                        stateHolder,
                        null
                    ),
                    3
                )
            }

            1 -> {
                val eventTracker = tracker as CartEventTracker
                val elementDetails = primary as EventBuilder?
                val memberDetails = secondary as Map<*, *>?
                val previousScreen = extra as String?
                val fulfilmentType = detail as String?
                val poweredBy = source as String?
                val onPayment = callback as (AddressData) -> Unit
                val address = coordinator as AddressData
                val analyticsTracker = eventTracker.tracker
                val name = ScreenName.TELTAZA_CART
                val widget = Widget.BOTTOMSHEET
                val action = Action.CLICK
                val builder = EventBuilder()
                // The fixed properties identify the click as the Payment_cta CTA in the bottom
                // sheet of the Address_form screen; the optional properties follow.
                builder.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                builder.put(EventProperty.ELEMENT_TYPE, "CTA")
                builder.put(EventProperty.ELEMENT_NAME, "Payment_cta")
                builder.put(EventProperty.SECTION_NAME, "Bottomsheet")
                builder.put(EventProperty.CURRENT_SCREEN, "Address_form")
                builder.put(EventProperty.CLICK_TYPE, "CTA")
                // The store id comes from label and is skipped when blank. poweredBy and
                // fulfilmentType are skipped when null or blank, while elementDetails,
                // previousScreen and memberDetails are skipped only when null, so an empty
                // previousScreen is still sent.
                if (!label.isBlank()) {
                    builder.put(EventProperty.STORE_ID, label)
                }
                if (poweredBy != null && !poweredBy.isBlank()) {
                    builder.put(EventProperty.POWERED_BY, poweredBy)
                }
                if (fulfilmentType != null && !fulfilmentType.isBlank()) {
                    builder.put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                }
                if (elementDetails != null) {
                    builder.put(EventProperty.ELEMENT_DETAILS, elementDetails)
                }
                if (previousScreen != null) {
                    builder.put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                }
                if (memberDetails != null) {
                    builder.put(EventProperty.MEMBER_DETAILS_JSON, memberDetails)
                }
                val event = builder.build()
                (analyticsTracker as CamAnalyticsTracker).trackWidget(name, widget, action, event)
                (stateHolder as MutableState2<Any?>).value = null
                onPayment(address)
            }

            2 -> {
                val analytics = primary as TeltazaAnalytics
                val cta = secondary as CheckoutCta?
                val navigator = tracker as Navigator
                val filterWidgetState = callback as State<*>
                val storeIdState = coordinator as State<*>
                val cartItemsState = extra as State<*>
                val nudgeState = detail as State<*>
                val showSheetState = source as MutableState2<Boolean>
                val selectedState = stateHolder as MutableState2<String?>

                // position is the index of the first filter item whose title equals the selected
                // filter. It is null when there is no widget, no items or no match; for example,
                // titles [All, Veg] with Veg selected give 1.
                val filterWidget = (filterWidgetState.value as FilterWidget?)
                val position = filterWidget?.items?.let { items ->
                    val index = items.indexOfFirst { it.title == selectedState.value }
                    if (index >= 0) index else null
                }

                val filterDetails = buildFilterDetailsMap(filterWidget, selectedState.value)

                // A filter counts as applied whenever a selection exists, even an empty one; a
                // blank selection is still reported as NA in FILTER_SELECTED below.
                val filterApplied = selectedState.value != null
                val selectedFilter = selectedState.value ?: ""
                val storeId = storeIdState.value as String
                val storeName = cta?.storeName ?: ""

                // Only cart items with a non-null name contribute to the list. The list then
                // passes through R() and is joined with ", ", and the resulting SKU string is sent
                // only when not blank.
                val list = ArrayList<String>()
                for (item in cartItemsState.value as List<TeltazaCartItem>) {
                    item.name?.let { list.add(it) }
                }

                val skuName = list.R().joinToString(", ")

                val analyticsTracker = analytics.tracker
                val name = ScreenName.TELTAZA_L1
                val widget = Widget.CART
                val action = Action.CLICK
                val builder = EventBuilder()
                builder.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                builder.put(EventProperty.ELEMENT_TYPE, "CTA")
                builder.put(EventProperty.ELEMENT_NAME, "Cart")
                builder.put(EventProperty.SECTION_NAME, "Bottom")
                builder.put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                // Missing values are reported as the string NA: a blank previous screen, a filter
                // position with no match, and a blank selected filter.
                builder.put(
                    ScreenProperty.PREVIOUS_SCREEN,
                    if (label.isBlank()) "NA" else label
                )
                builder.put(EventProperty.FILTER_APPLIED, filterApplied.toString())
                builder.put(EventProperty.FILTER_POSITION, position?.toString() ?: "NA")
                builder.put(EventProperty.FILTER_SELECTED, if (!selectedFilter.isBlank()) selectedFilter else "NA")
                if (!filterDetails.isBlank()) {
                    builder.put(EventProperty.FILTER_DETAILS, filterDetails)
                }
                if (!storeId.isBlank()) {
                    builder.put(EventProperty.STORE_ID, storeId)
                }
                if (!skuName.isBlank()) {
                    builder.put(EventProperty.SKU, skuName)
                }
                if (!storeName.isBlank()) {
                    builder.put(EventProperty.STORE_NAME, storeName)
                }
                val event = builder.build()
                (analyticsTracker as CamAnalyticsTracker).trackWidget(name, widget, action, event)

                // A nudge with isPitru true navigates to the details screen with the current store
                // id, the label and the TELTAZA_L1 screen name value. Any other nudge, or none,
                // opens the sheet by setting showSheetState to true.
                val nudge = nudgeState.value as CartNudge?
                if (nudge?.isPitru == true) {
                    Navigator.navigate(
                        navigator,
                        Screen.TeltazaPitruDetails(
                            storeIdState.value as String,
                            label,
                            name.value
                        )
                    )
                } else {
                    showSheetState.value = true
                }
            }

            else -> {
                val transactionAnalytics = primary as TransactionAnalytics
                val onBack = secondary as () -> Unit
                val extraText = extra as String
                val detailText = detail as String
                val sourceText = source as String
                val callbackState = callback as State<*>
                val trackerState = tracker as MutableState2<*>
                val coordinatorState = coordinator as MutableState2<*>

                // The same event object feeds both the back-click call and the page-exit call.
                val event = EmojiCallback.buildEvent(
                    label,
                    extraText,
                    detailText,
                    sourceText,
                    callbackState,
                    stateHolder,
                    trackerState
                )
                transactionAnalytics.trackBackClick(event)

                // When coordinator holds a ClockUtils mark, the time elapsed since its reading is
                // converted to a Long in TimeUnit2.SECONDS; a null mark reports 0.
                val timeMark = coordinatorState.value as ClockUtils?
                val durationSeconds = if (timeMark != null) {
                    TimeSpan.toLong(
                        ClockUtils.elapsedNow(timeMark.reading),
                        TimeUnit2.SECONDS
                    )
                } else {
                    0L
                }
                transactionAnalytics.trackPageExit(event, "back", durationSeconds)
                // onBack runs only after both analytics calls, so the back click and the page exit
                // are logged before the callback starts.
                onBack()
            }
        }
    }
}
