/*
 * Runs one of three click handlers as a Function0, chosen by caseIndex, which each public
 * constructor fixes. The private primary constructor stores every argument in untyped slots such
 * as tracker, details, source, target, handler, primaryState and secondaryState. invoke casts
 * those slots back, so what a slot holds depends on caseIndex. Cases 0 and 1 build an analytics
 * property map from the tip and cart item states and then act: case 0 navigates back and case 1
 * starts payment. Case 2 sends a widget click and a page exit event for a transaction. Build
 * instances only through the public constructors so the slots match the casts in invoke.
 */
package app.cart

import analytics.transaction.PaymentEventTracker
import analytics.transaction.TransactionAnalytics
import analytics4.EventAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics2.CartEventTracker
import app.checkout.CheckoutViewModel
import app.checkout.membersJson
import app.details.buildTransactionContext
import androidx.navigation.NavController as Navigator
import teltaza.data.CartState
import teltaza.data.TeltazaOrderMember
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlin.time.TimeSource
import kotlinx.serialization.builtins.ListSerializer

/**
 * Shared click handler: [caseIndex] 0 is the cart back button, 1 the cart payment CTA,
 * 2 the "view details" action of a transaction.
 */
class CartActionLambda private constructor(
    val caseIndex: Int,
    val tracker: Any,
    val storeId: String,
    val previousScreen: String?,
    val details: Any?,
    val source: Any?,
    val target: Any?,
    val handler: Any?,
    val primaryState: State<*>,
    val secondaryState: State<*>,
) : Function0<Unit> {

    /**
     * Case 2 slots: details and source hold strings, and target, handler and primaryState are
     * passed in that order to buildTransactionContext. secondaryState must hold a nullable
     * monotonic time mark.
     */
    constructor(
        transactionAnalytics: TransactionAnalytics,
        storeId: String,
        previousScreen: String?,
        details: String,
        source: String,
        target: MutableState<*>,
        handler: MutableState<*>,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
    ) : this(2, transactionAnalytics, storeId, previousScreen, details, source, target, handler, primaryState, secondaryState)

    /**
     * Case 1 slots: source holds the view model, target holds cartState and handler holds
     * paymentEventTracker. This is the opposite of case 0, where target holds the exit reason and
     * handler holds the navigator.
     */
    constructor(
        cartEventTracker: CartEventTracker,
        storeId: String,
        previousScreen: String?,
        billDetails: Map<*, *>?,
        cartViewModel: CheckoutViewModel,
        paymentEventTracker: PaymentEventTracker,
        cartState: CartState,
        tipState: State<*>,
        cartItemsState: State<*>,
    ) : this(1, cartEventTracker, storeId, previousScreen, billDetails, cartViewModel, cartState, paymentEventTracker, tipState, cartItemsState)

    /**
     * Case 0 slots: target holds exitReason, which must be a MutableState<String>, and handler
     * holds the navigator.
     */
    constructor(
        cartEventTracker: CartEventTracker,
        storeId: String,
        previousScreen: String?,
        billDetails: Map<*, *>?,
        cartViewModel: CheckoutViewModel,
        navigator: Navigator,
        tipState: State<*>,
        cartItemsState: State<*>,
        exitReason: MutableState<*>,
    ) : this(0, cartEventTracker, storeId, previousScreen, billDetails, cartViewModel, exitReason, navigator, tipState, cartItemsState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Each branch casts the slots to the types its constructor stored, so a slot of the wrong
        // type throws ClassCastException here.
        when (caseIndex) {
            0 -> {
                val cartAnalytics = tracker as CartEventTracker
                val billDetails = details as Map<*, *>?
                val cartViewModel = source as CheckoutViewModel
                val navigator = handler as Navigator
                val exitReason = target as MutableState<String>
                // tipState must hold an Int or null. The cart items state must hold a map, and
                // toCartItemList may return null, in which case CART_ITEMS is left out.
                val tipAmount = primaryState.value as Int?
                val mappedCartItems = (secondaryState.value as Map<String, Any?>).toCartItemList()
                // Worked values: a tip of 20 gives TIP_SELECTED "true" and TIP_AMOUNT "20". A tip
                // of 0 gives TIP_SELECTED "false" but still sends TIP_AMOUNT "0". A null tip gives
                // "false" and no TIP_AMOUNT.
                val hasTip = tipAmount != null && tipAmount > 0
                val tipAmountStr = tipAmount?.toString()
                // A blank fulfilment type becomes null here, so FULFILMENT_TYPE is left out of the
                // map.
                val ft = cartViewModel.fulfilmentType.takeIf { it.isNotBlank() }
                val poweredBy = cartViewModel.poweredBy()

                // Optional entries are added only when their value is non-null, and for strings
                // only when it is also non-blank, because the map is typed Any to Any and cannot
                // hold nulls.
                val properties = buildMap<Any, Any> {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Icon")
                    put(EventProperty.ELEMENT_NAME, "Back")
                    put(EventProperty.SECTION_NAME, "Header")
                    put(EventProperty.SECTION_POSITION, 0.toString())
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_cart")
                    put(EventProperty.STORE_ID, storeId)
                    if (poweredBy != null && poweredBy.isNotBlank()) {
                        put(EventProperty.POWERED_BY, poweredBy)
                    }
                    if (ft != null && ft.isNotBlank()) {
                        put(EventProperty.FULFILMENT_TYPE, ft)
                    }
                    if (previousScreen != null) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                    if (mappedCartItems != null) {
                        put(EventProperty.CART_ITEMS, mappedCartItems)
                    }
                    put(EventProperty.TIP_SELECTED, hasTip.toString())
                    if (tipAmountStr != null) {
                        put(EventProperty.TIP_AMOUNT, tipAmountStr)
                    }
                    if (billDetails != null) {
                        put(EventProperty.BILL_DETAILS, billDetails)
                    }
                }
                cartAnalytics.tracker.trackEvent(ScreenName.TELTAZA_CART, Widget.BACK, Action.CLICK, properties)

                // The event is sent first, then the exit reason is set to "back", and only after
                // that is navigateUp called.
                exitReason.value = "back"
                navigator.navigateUp()
            }
            // Builds the same property map as case 0, but names the element as the cart CTA and
            // sends no SECTION_POSITION.
            1 -> {
                val viewModel = tracker as CartEventTracker
                val paymentTrackingData = details as Map<*, *>?
                val cartViewModel = source as CheckoutViewModel
                val fulfilmentType = cartViewModel.fulfilmentType
                val paymentEventTracker = handler as PaymentEventTracker
                val cartState = target as CartState
                val tipAmount = primaryState.value as Int?
                val mappedCartItems = (secondaryState.value as Map<String, Any?>).toCartItemList()
                val hasTip = tipAmount != null && tipAmount > 0
                val tipAmountStr = tipAmount?.toString()
                val ft = fulfilmentType.takeIf { it.isNotBlank() }
                val poweredByStr = cartViewModel.poweredBy()

                val properties = buildMap<Any, Any> {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "CTA")
                    put(EventProperty.ELEMENT_NAME, "Cart_cta")
                    put(EventProperty.SECTION_NAME, "Cart_cta")
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
                    put(EventProperty.STORE_ID, storeId)
                    if (poweredByStr != null && poweredByStr.isNotBlank()) {
                        put(EventProperty.POWERED_BY, poweredByStr)
                    }
                    if (ft != null && ft.isNotBlank()) {
                        put(EventProperty.FULFILMENT_TYPE, ft)
                    }
                    if (previousScreen != null) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                    if (mappedCartItems != null) {
                        put(EventProperty.CART_ITEMS, mappedCartItems)
                    }
                    put(EventProperty.TIP_SELECTED, hasTip.toString())
                    if (tipAmountStr != null) {
                        put(EventProperty.TIP_AMOUNT, tipAmountStr)
                    }
                    if (paymentTrackingData != null) {
                        put(EventProperty.BILL_DETAILS, paymentTrackingData)
                    }
                }
                viewModel.tracker.trackEvent(ScreenName.TELTAZA_CART, Widget.PAYMENT_CTA, Action.CLICK, properties)

                // Members the offering is made for; without saved members the selected name is used.
                val membersData = cartViewModel.memberRepository.findMembers(cartViewModel.memberKey)
                // With saved members, late members come first, then living ones, each tagged with
                // its status. Without them, a single "alive" entry is built from
                // selectedMemberName.
                val participants = if (membersData != null) {
                    val livingMembers = membersData.livingMembers.map { Pair(it.name, "alive") }
                    val lateMembers = membersData.lateMembers.map { Pair(it.name, "late") }
                    lateMembers + livingMembers
                } else {
                    listOf(Pair(cartViewModel.selectedMemberName, "alive"))
                }
                // Blank names are removed before numbering, so positions stay contiguous from 1
                // and the first kept entry is "primary". Example: late ["A"] and living ["", "B"]
                // give A(1, primary, late) and B(2, secondary, alive).
                val participantsList = participants.filter { it.first.isNotBlank() }.mapIndexed { index, (name, status) ->
                    TeltazaOrderMember(index + 1, if (index == 0) "primary" else "secondary", name, status)
                }

                // The member list is serialised to a JSON string with the shared membersJson
                // configuration and sent as the participants property.
                val participantsJson = membersJson.encodeToString(
                    ListSerializer(TeltazaOrderMember.serializer()),
                    participantsList,
                )

                // The count passed is the size of the filtered list, so it matches the JSON. A
                // blank fulfilment type is sent as null.
                paymentEventTracker.trackCheckoutClick(
                    "teltaza",
                    storeId,
                    participantsList.size,
                    mappedCartItems,
                    participants = participantsJson,
                    poweredBy = cartViewModel.poweredBy(),
                    fulfilmentType = if (fulfilmentType.isNotBlank()) fulfilmentType else null,
                )

                // An order that is already pending resumes its payment instead of placing a second
                // order.
                if (cartState.hasPendingOrder) {
                    cartViewModel.resumePayment()
                } else {
                    cartViewModel.placeOrder()
                }
            }
            else -> {
                // Case 2, and any other caseIndex, is handled as a transaction "view details"
                // click.
                val cartAnalytics = tracker as TransactionAnalytics
                val trackingData = storeId.buildTransactionContext(
                    previousScreen,
                    details as String,
                    source as String,
                    target as MutableState<*>,
                    handler as MutableState<*>,
                    primaryState as MutableState<*>,
                )
                cartAnalytics.trackWidgetClick(trackingData)
                // A null start mark gives 0 seconds. Otherwise the elapsed time is truncated, so
                // 2.9 seconds on screen is reported as 2.
                val sessionStartTime = secondaryState.value as TimeSource.Monotonic.ValueTimeMark?
                val secondsOnScreen = sessionStartTime?.elapsedNow()?.inWholeSeconds ?: 0L
                // The page exit uses the same tracking context as the widget click, with the
                // reason "view_details", and is sent after the click event.
                cartAnalytics.trackPageExit(trackingData, "view_details", secondsOnScreen)
            }
        }
    }
}
