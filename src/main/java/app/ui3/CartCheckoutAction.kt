/*
 * Handles one click in one of two ways, fixed by the constructor that built the object. The
 * ringtone path logs an event and hands the rest to a coroutine. The cart path summarises the
 * cart, sends one analytics event, and then either opens checkout or raises the store picker. Both
 * constructors fill the same untyped fields with different objects, and invoke casts them back by
 * mode, so a field's meaning depends on the branch. The shared MutableValue holders are passed to
 * the coroutine or written here, which is how a click reaches the surrounding UI state.
 */
package app.ui3

import app.membership.RingtoneRepository
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.Screen
import app.analytics2.TeltazaCartAnalytics
import teltaza.data.CartItem
import teltaza.data.TeltazaCheckoutViewModel
import teltaza.data.TeltazaStore
import ga.AppNavigator
import app.cart.CartItemJsonLambda
import app.cart.StoreNames
import app.flow4.RingtoneAnalytics
import app.checkout.StoreDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.music.model.Ringtone
import alarm.RingtoneActions
import analytics4.InteractionType
import app.compose4.MutableLongValue
import app.compose4.MutableValue
import app.compose4.ObservableValue
import androidx.paging.LoadState
import app.ui6.Loaded
import app.text.split.JsonListBuilders
import z90.JsonListBuilder

/**
 * Click action with two variants picked by [mode]: 0 logs the ringtone event and launches
 * [RingtoneSetJob]; any other value handles the Teltaza cart CTA (analytics event, then
 * checkout navigation or the store picker).
 */
class CartCheckoutActionKt : () -> Unit {
    /**
     * Set only by the constructors, to 1 for the cart path and 0 for the ringtone path; invoke
     * treats every value other than 0 as the cart path.
     */
    @JvmField val mode: Int
    /**
     * Holds TeltazaCartAnalytics in mode 1 and RingtoneAnalytics in mode 0; item, host, holder,
     * handler and extra are reused the same way, and each is cast to the type its branch expects.
     */
    @JvmField val analytics: Any?
    @JvmField val storeId: String
    @JvmField val previousScreen: String?
    @JvmField val item: Any?
    @JvmField val host: Any?
    @JvmField val holder: Any?
    @JvmField val handler: Any?
    @JvmField val cartState: MutableValue<Any?>
    @JvmField val storeState: MutableValue<Any?>
    @JvmField val extra: Any?
    @JvmField val confirmationType: MutableValue<Any?>
    /**
     * Declared read-only, but the cart branch casts it to MutableValue so it can write to it; the
     * mode-1 constructor accepts only a MutableValue, so that cast holds there.
     */
    @JvmField val showSelectStore: ObservableValue<Any?>

    /**
     * Cart variant: store details go into item, the store into host, the view model into holder,
     * the navigator into handler and the fallback store name into extra.
     */
    constructor(
        analytics: TeltazaCartAnalytics,
        storeId: String,
        previousScreen: String?,
        storeDetails: StoreDetails,
        store: TeltazaStore,
        viewModel: TeltazaCheckoutViewModel,
        navigator: AppNavigator,
        cartState: MutableValue<Any?>,
        storeState: MutableValue<Any?>,
        fallbackStoreName: String,
        confirmationType: MutableValue<Any?>,
        showSelectStore: MutableValue<Any?>,
    ) {
        mode = 1
        this.analytics = analytics
        this.storeId = storeId
        this.previousScreen = previousScreen
        item = storeDetails
        host = store
        holder = viewModel
        handler = navigator
        this.cartState = cartState
        this.storeState = storeState
        extra = fallbackStoreName
        this.confirmationType = confirmationType
        this.showSelectStore = showSelectStore
    }

    /**
     * Ringtone variant: the ringtone goes into item, the scope into host, the long state into
     * holder, the repository into handler and the actions into extra.
     */
    constructor(
        analytics: RingtoneAnalytics,
        ringtone: Ringtone,
        storeId: String,
        scope: CoroutineScope,
        longState: MutableLongValue,
        repository: RingtoneRepository,
        actions: RingtoneActions,
        cartState: MutableValue<Any?>,
        showSelectStore: ObservableValue<Any?>,
        previousScreen: String?,
        storeState: MutableValue<Any?>,
        confirmationType: MutableValue<Any?>,
    ) {
        mode = 0
        this.analytics = analytics
        item = ringtone
        this.storeId = storeId
        host = scope
        holder = longState
        handler = repository
        extra = actions
        this.cartState = cartState
        this.showSelectStore = showSelectStore
        this.previousScreen = previousScreen
        this.storeState = storeState
        this.confirmationType = confirmationType
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val ringtoneAnalytics = analytics as RingtoneAnalytics
                val ringtone = item as Ringtone
                val scope = host as CoroutineScope
                val longState = holder as MutableLongValue
                val repository = handler as RingtoneRepository
                val actions = extra as RingtoneActions
                // Read at click time, so the logged event carries the current value rather than
                // one captured when the action was built.
                val current = longState.longValue()
                ringtoneAnalytics.logEvent("Ringtone", RingtoneAnalytics.eventProperties(ringtone, current, storeId))
                val properties = RingtoneProperties.of(ringtone)
                // The job is started on the given scope with the shared state holders, and invoke
                // returns without waiting for it to finish.
                scope.launch(
                        block = RingtoneSetJob(
                                repository,
                                ringtone,
                                properties,
                                actions,
                                cartState,
                                showSelectStore,
                                previousScreen,
                                storeState,
                                confirmationType
                        )
                )
            }
            else -> {
                val cartAnalytics = analytics as TeltazaCartAnalytics
                val storeDetails = item as StoreDetails
                val store = host as TeltazaStore
                val viewModel = holder as TeltazaCheckoutViewModel
                val navigator = handler as AppNavigator
                val fallbackStoreName = extra as String
                val showSelectStore = this.showSelectStore as MutableValue<Any?>
                // The cart is expected to be a map whose values are CartItem; the keys are never
                // read.
                val cartItems = cartState.value as Map<*, CartItem>
                // Totals cover every entry, zero quantities included. Items of quantity 2 at price
                // 10.0 and quantity 1 with no price give a quantity of 3 and an amount of 20.0,
                // because a missing price counts as 0.
                val totalQty = cartItems.values.sumOf { it.quantity }
                var totalAmt = 0.0
                for (cartItem in cartItems.values) {
                    totalAmt += cartItem.quantity * (cartItem.price ?: 0.0)
                }
                val activeItems = cartItems.values.filter { it.quantity > 0 }
                // Null when no item has a positive quantity, which keeps ITEM_INFO out of the
                // event; otherwise one JSON object per active item is added in map order.
                val itemInfoJson: String? =
                        if (activeItems.isNotEmpty()) {
                            val builder = JsonListBuilder()
                            for (cartItem in activeItems) {
                                JsonListBuilders.addObject(builder, CartItemJsonLambda(cartItem, 2))
                            }
                            builder.build().toString()
                        } else null
                // Names of active items are joined in reverse map order, and items without a name
                // are dropped, so names A, B and C give "C, B, A".
                val skuName =
                        cartItems.values
                                .filter { it.quantity > 0 }
                                .mapNotNull { it.name }
                                .reversed()
                                .joinToString(", ")
                // A zero or negative total leaves ITEM_AMOUNT out; a positive total is sent in
                // Double form, such as "20.0".
                val itemAmount = if (totalAmt > 0) totalAmt.toString() else null
                // The store name comes from the loaded store only; while loading, on failure, or
                // with a blank display name, the fallback name is used.
                val storeName =
                        (storeState.value as? Loaded)?.data
                                ?.let { StoreNames.displayName(it as TeltazaStore) }
                                ?.takeIf { it.isNotBlank() } ?: fallbackStoreName
                // A blank fulfilment type becomes null, so the check in the event map leaves it
                // out.
                val fulfilmentType = storeDetails.fulfilmentType.takeUnless { it.isBlank() }
                val poweredBy = storeDetails.poweredBy
                // The fixed screen, widget, action and section entries are always sent; store,
                // SKU, amount and item details are added only when present and not blank.
                cartAnalytics.tracker.track(
                        ScreenName.TELTAZA_L2,
                        Widget.CART_CTA,
                        Action.CLICK,
                        buildMap<Any, String> {
                            put(EventProperty.ACTION_TYPE, InteractionType.CLICKED.value)
                            put(EventProperty.ELEMENT_TYPE, "Widget")
                            put(EventProperty.ELEMENT_NAME, "Cart_CTA")
                            put(EventProperty.SECTION_NAME, "Bottom_Section")
                            put(EventProperty.SECTION_POSITION, 0.toString())
                            put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
                            put(EventProperty.STORE_ID, storeId)
                            if (poweredBy != null && !poweredBy.isBlank()) {
                                put(EventProperty.POWERED_BY, poweredBy)
                            }
                            if (fulfilmentType != null && !fulfilmentType.isBlank()) {
                                put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                            }
                            if (!storeName.isBlank()) {
                                put(EventProperty.STORE_NAME, storeName)
                            }
                            // Quantity is always sent, even as 0 for an empty cart.
                            put(EventProperty.QUANTITY, totalQty.toString())
                            if (itemAmount != null) {
                                put(EventProperty.ITEM_AMOUNT, itemAmount)
                            }
                            if (previousScreen != null) {
                                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                            }
                            if (itemInfoJson != null) {
                                put(EventProperty.ITEM_INFO, itemInfoJson)
                            }
                            if (!skuName.isBlank()) {
                                put(EventProperty.SKU, skuName)
                            }
                            put(EventProperty.COINS_DISCOUNT_FLAG, false.toString())
                        }
                )
                // Only a store with these details goes on to checkout; otherwise the store picker
                // is shown and no navigation happens.
                if (store.hasPitruDetails) {
                    val itemsForCheckout =
                            cartItems.values.filter { cartItem -> cartItem.quantity > 0 }
                    // The view model receives only items with a positive quantity, and the
                    // confirmation type is set to "checkout" before the navigation call.
                    viewModel.setItems(itemsForCheckout)
                    confirmationType.value = "checkout"
                    navigator.navigate(
                            Screen.TeltazaPitruDetails(
                                    storeId,
                                    previousScreen,
                                    ScreenName.TELTAZA_L2.value
                            )
                    )
                } else {
                    showSelectStore.value = true
                }
            }
        }
    }
}
