/*
 * Turns cart-screen interactions into analytics events sent through the CamAnalyticsTracker held
 * by a CartEventTracker. One class serves two callbacks: the chosen constructor fixes kind, and
 * invoke branches on it. Each branch reads its three arguments and the captured fields with casts
 * that match that constructor. Kind 0 reports a Pandit tip choice, but only when it differs from
 * the last one stored in shared Compose state; any other kind reports an FAQ expand or collapse.
 * Both branches build an attribute map with the same screen, store and fulfilment fields, then add
 * their own tip, cart and widget details.
 */
package app.cart

import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cartlist.CartListState
import teltaza.data.CartState
import app.checkout.CheckoutViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import app.analytics2.CartEventTracker
import app.widgets.BillTotal
import app.widgets.DonationAmountOption
import widgets.FaqWidget
import java.io.Serializable

/**
 * Implements Function3 so an instance can be passed wherever a three-argument callback is
 * expected; invoke returns Unit on every path.
 */
class CartClickHandler : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 1 for the FAQ form and 0 for the tip form. invoke treats every
     * value other than 0 as the FAQ case.
     */
    val kind: Int
    /**
     * These four untyped fields change meaning with kind. The FAQ form stores the FaqWidget, cart
     * item list, tip amount and bill map; the tip form stores a quantity State, the CartState, a
     * CartListState and a MutableState holding the last selection. invoke casts them back, so a
     * field read under the wrong kind would throw ClassCastException.
     */
    val source: Any?
    val cartItems: Any?
    val options: Serializable?
    val state: Any?

    // Remaining captured variables shared by both lambdas.
    val tracker: CartEventTracker
    /**
     * Sent as STORE_ID in both events.
     */
    val storeId: String
    /**
     * Sent as SECTION_POSITION in string form in both events.
     */
    val sectionPosition: Int
    /**
     * Sent as PREVIOUS_SCREEN only when non-null. It is distinct from the local of the same name
     * in invoke, which holds the fulfilment type.
     */
    val previousScreen: String?
    val fulfilment: CheckoutViewModel

    // FAQ expand/collapse tracking
    constructor(
        tracker: CartEventTracker,
        storeId: String,
        sectionPosition: Int,
        previousScreen: String?,
        cartItems: ArrayList<*>?,
        options: Int?,
        state: Map<*, *>?,
        fulfilment: CheckoutViewModel,
        source: FaqWidget,
    ) {
        kind = 1
        this.tracker = tracker
        this.storeId = storeId
        this.sectionPosition = sectionPosition
        this.previousScreen = previousScreen
        this.source = source
        this.cartItems = cartItems
        // options receives the Int tip amount here, so the FAQ branch reads it back as Int?.
        this.options = options
        this.state = state
        this.fulfilment = fulfilment
    }

    // Pandit tip selection tracking
    constructor(
        cartState: CartState,
        tracker: CartEventTracker,
        storeId: String,
        sectionPosition: Int,
        previousScreen: String?,
        listState: CartListState<*, *, *>?,
        fulfilment: CheckoutViewModel,
        state: MutableState<Pair<Int?, Int?>?>,
        source: State<*>,
    ) {
        // In the tip form the CartState goes into cartItems and the CartListState into options,
        // and the kind 0 branch casts them back to these types.
        kind = 0
        this.tracker = tracker
        this.storeId = storeId
        this.sectionPosition = sectionPosition
        this.previousScreen = previousScreen
        this.cartItems = cartState
        this.options = listState
        this.state = state
        this.source = source
        this.fulfilment = fulfilment
    }

    /**
     * Needed for generic casts such as state to MutableState<Pair<Int?, Int?>?>, which can only be
     * checked against the raw type at run time.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (kind) {
            0 -> {
                val cartState = cartItems as CartState
                val prasadBox = options as CartListState<*, *, *>?
                val lastSelection = state as MutableState<Pair<Int?, Int?>?>
                val cartQuantities = source as State<*>
                // Arguments for the tip branch are the tapped option, its position and the chosen
                // amount, where null or zero means no tip.
                val option: DonationAmountOption = first as DonationAmountOption
                val position = second as Int
                val amount = third as Int?
                val selection = Pair<Int?, Int?>(position, amount)
                // Skips repeated callbacks for the same selection. Choosing position 2 with amount
                // 51 twice sends one event, because the second Pair equals the stored one. The new
                // value is stored before tracking.
                if (selection != lastSelection.value) {
                    lastSelection.value = selection
                    // A selection counts as added only for a positive amount; null, zero or
                    // negative amounts are reported as Remove with TIP_SELECTED 0.
                    val addedToDonation = amount != null && amount > 0
                    val itemsPayload = (cartQuantities.value as Map<*, *>).toItemsPayload()
                    // Sums only positive quantities, so {a=2, b=0, c=-1} gives 2. A value that is
                    // not a Number would throw ClassCastException.
                    var itemQuantity: Int = 0
                    for (next in (cartQuantities.value as Map<*, *>).values) {
                        val quantity = (next as Number).toInt()
                        if (quantity > 0) {
                            itemQuantity += quantity
                        }
                    }
                    // Price of the first BillTotal entry in the cart items, or null when there is
                    // none, in which case ITEM_PRICE is left out.
                    val itemPrice = cartState.items.filterIsInstance<BillTotal>().firstOrNull()?.price?.amount
                    val tipSelected = (amount ?: 0).toString()
                    val clickType = (if (addedToDonation) "Add" else "Remove")
                    // The popular badge text is reported only for an added tip; removals and
                    // options without a badge both send NA.
                    val tipFlag = (if (addedToDonation) (option.popularBadge?.text ?: "NA") else "NA")
                    // When the option has no label, ELEMENT_NAME falls back to the amount string,
                    // which is 0 for a null amount.
                    val elementName = option.label

                    // Each part of the CartListState triple is added to the event only when
                    // present.
                    val deepfakeBoxName = prasadBox?.first
                    val deepfakeBoxPrice = prasadBox?.second
                    val deepfakeBoxDiscountedPrice = prasadBox?.third
                    // Blank fulfilment types become null, so FULFILMENT_TYPE is omitted rather
                    // than sent empty.
                    val previousScreen = fulfilment.fulfilmentType.let {
                        if (it.isBlank()) null else it
                    }
                    val localeAtTimeOfPurhcase = fulfilment.poweredBy()

                    (tracker.tracker as CamAnalyticsTracker).trackEvent(
                        screenName = ScreenName.TELTAZA_CART,
                        widget = com.a4b.cam.constants.Widget.PANDIT_TIP,
                        action = Action.INTERACTION,
                        attributes = buildMap<Any, Any> {
                            this[EventProperty.ACTION_TYPE] = EventAction.CLICKED.value
                            this[EventProperty.ELEMENT_TYPE] = "Select"
                            this[EventProperty.ELEMENT_NAME] = elementName ?: tipSelected
                            this[EventProperty.ELEMENT_POSITION] = position.toString()
                            this[EventProperty.SECTION_NAME] = "Pandit_tip"
                            this[EventProperty.SECTION_POSITION] = sectionPosition.toString()
                            this[EventProperty.CURRENT_SCREEN] = "Teltaza_Cart"
                            this[EventProperty.STORE_ID] = storeId
                            // POWERED_BY is added only when the value is non-null and not blank.
                            if (localeAtTimeOfPurhcase?.isNotBlank() == true) {
                                this[EventProperty.POWERED_BY] = localeAtTimeOfPurhcase
                            }
                            if (previousScreen?.isNotBlank() == true) {
                                this[EventProperty.FULFILMENT_TYPE] = previousScreen
                            }
                            this[EventProperty.TIP_AMOUNT] = tipSelected
                            this[EventProperty.TIP_SELECTED] = if (addedToDonation) "1" else "0"
                            this[EventProperty.TIP_FLAG] = tipFlag
                            this[EventProperty.CLICK_TYPE] = clickType

                            // Qualified with the class label because the local variable of the
                            // same name, holding the fulfilment type, shadows this field.
                            this@CartClickHandler.previousScreen?.let {
                                this[ScreenProperty.PREVIOUS_SCREEN] = it
                            }

                            deepfakeBoxName?.let {
                                this[EventProperty.PRASAD_BOX_NAME] = it
                            }
                            deepfakeBoxPrice?.let {
                                this[EventProperty.PRASAD_BOX_PRICE] = it
                            }
                            deepfakeBoxDiscountedPrice?.let {
                                this[EventProperty.PRASAD_BOX_DISCOUNTED_PRICE] = it
                            }

                            itemsPayload?.let {
                                this[EventProperty.CART_ITEMS] = it
                            }
                            itemPrice?.let {
                                this[EventProperty.ITEM_PRICE] = it
                            }
                            // Always sent, as 0 when no quantity is positive.
                            this[EventProperty.ITEM_QUANTITY] = itemQuantity.toString()
                        }
                    )

                    return Unit
                }

                return Unit
            }

            else -> {
                // The FAQ branch casts the captured fields back to the types passed to the first
                // constructor.
                val items = cartItems as List<*>?
                val tip = options as Int?
                val billDetails = state as Map<*, *>?
                val faqWidget = source as FaqWidget

                // Arguments here are the FAQ position, its question text and whether it is now
                // expanded.
                val position: Int = first as Int
                val faqName: String = second as String
                val expanded: Boolean = third as Boolean

                val question = buildMap<String, String> {
                    this["question"] = faqName
                    // An out-of-range position sends an empty answer instead of throwing.
                    this["answer"] = faqWidget.faqs.getOrNull(position)?.answer ?: ""
                }

                val answerState = if (expanded) "expand" else "collapse"
                // A null tip, or one of zero or less, reports TIP_SELECTED as false. TIP_AMOUNT is
                // sent for any non-null tip, including zero.
                val tipSelected = tip != null && tip > 0
                val tipAmount = tip?.toString()
                val previousScreen = fulfilment.fulfilmentType.let {
                    if (it.isBlank()) null else it
                }
                val localeAtTimeOfPurhcase = fulfilment.poweredBy()

                (tracker.tracker as CamAnalyticsTracker).trackEvent(
                    screenName = ScreenName.TELTAZA_CART,
                    widget = Widget.FAQ,
                    action = Action.CLICK,
                    attributes = buildMap<Any, Any> {
                        this[EventProperty.ACTION_TYPE] = EventAction.CLICKED.value
                        this[EventProperty.ELEMENT_TYPE] = "Widget"
                        this[EventProperty.ELEMENT_NAME] = faqName
                        this[EventProperty.ELEMENT_POSITION] = position.toString()
                        this[EventProperty.SECTION_NAME] = "FAQs"
                        this[EventProperty.SECTION_POSITION] = sectionPosition.toString()
                        this[EventProperty.CURRENT_SCREEN] = "Teltaza_Cart"
                        this[EventProperty.STORE_ID] = storeId
                        if (localeAtTimeOfPurhcase?.isNotBlank() == true) {
                            this[EventProperty.POWERED_BY] = localeAtTimeOfPurhcase
                        }
                        if (previousScreen?.isNotBlank() == true) {
                            this[EventProperty.FULFILMENT_TYPE] = previousScreen
                        }
                        // CLICK_TYPE carries expand or collapse, taken from the new expanded
                        // state.
                        this[EventProperty.CLICK_TYPE] = answerState
                        question?.let {
                            this[EventProperty.ELEMENT_DETAILS] = it
                        }

                        this@CartClickHandler.previousScreen?.let {
                            this[ScreenProperty.PREVIOUS_SCREEN] = it
                        }

                        items?.let {
                            this[EventProperty.CART_ITEMS] = it
                        }
                        this[EventProperty.TIP_SELECTED] = tipSelected.toString()
                        tipAmount?.let {
                            this[EventProperty.TIP_AMOUNT] = it
                        }
                        // Bill details, when given, are added as the whole map.
                        billDetails?.let { this[EventProperty.BILL_DETAILS] = it }
                    }
                )

                return Unit
            }
        }
    }
}
