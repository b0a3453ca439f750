/*
 * Handles a quantity change on an SKU widget: it finds the item by id, compares the requested
 * quantity with the stored quantity map, sends a tracking event and then hands the change to
 * updateSkuQuantity. The two public constructors fix kind, target type and payload type together,
 * so invoke casts target and payload without checks: kind 0 pairs a carousel with an optional
 * CartListState, kind 1 a cart section with a d3_2. Tracking runs before the update, so counts and
 * previous quantities in the event describe the state before the change.
 */
package app.cart

import app.analytics2.CartEventTracker
import app.checkout.CheckoutViewModel
import cart.AstroAddOnPayload
import app.compose4.MutableState2
import app.navigation2.BaseWidget
import teltaza.data.CartLineItem
import app.widgets.SkuCartSectionWidget
import app.widgets.SkuCarouselWidget
import app.widgets.SkuCardWidget
import event.EventBuilder
import app.compose4.d3_2
import state.CartListState

/**
 * Quantity change callback for SKU widgets.
 * [kind] 0 handles a carousel item, 1 handles a cart section item.
 */
class SkuUpdateAction private constructor(
    val kind: Int,
    val target: BaseWidget,
    val cartLineItems: CartEventTracker,
    val locationPermissionGranted: String,
    val maxQuantity: Int,
    val source: String,
    val payload: Any?,
    val checkoutViewModel: CheckoutViewModel,
    val addressViewModel: d3_2,
    val controller: AstroAddOnPayload,
    val navController: MutableState2,
    val cartState: MutableState2,
    val selectedAddress: MutableState2,
    val paymentMethods: MutableState2,
) : (String, Int) -> Unit {

    /**
     * Carousel form: sets kind 0 and stores baseIndex as the payload.
     */
    constructor(
        carousel: SkuCarouselWidget, cartLineItems: CartEventTracker,
        locationPermissionGranted: String, maxQuantity: Int, source: String,
        baseIndex: CartListState?, checkoutViewModel: CheckoutViewModel,
        addressViewModel: d3_2, controller: AstroAddOnPayload,
        navController: MutableState2, cartState: MutableState2,
        selectedAddress: MutableState2, paymentMethods: MutableState2,
    ) : this(
        0, carousel, cartLineItems, locationPermissionGranted, maxQuantity, source,
        baseIndex, checkoutViewModel, addressViewModel, controller,
        navController, cartState, selectedAddress, paymentMethods,
    )

    /**
     * Section form: sets kind 1 and stores selectedCount as the payload; invoke reads its value as
     * an optional Int.
     */
    constructor(
        skuSection: SkuCartSectionWidget, cartLineItems: CartEventTracker,
        locationPermissionGranted: String, maxQuantity: Int, source: String,
        checkoutViewModel: CheckoutViewModel, addressViewModel: d3_2,
        selectedCount: d3_2, controller: AstroAddOnPayload, navController: MutableState2,
        cartState: MutableState2, selectedAddress: MutableState2, paymentMethods: MutableState2,
    ) : this(
        1, skuSection, cartLineItems, locationPermissionGranted, maxQuantity, source,
        selectedCount, checkoutViewModel, addressViewModel, controller,
        navController, cartState, selectedAddress, paymentMethods,
    )

    /**
     * p1 is the item id and p2 the requested quantity; several locals reuse field names, so fields
     * are reached through this.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: String, p2: Int) {
        // Default label when the quantity does not rise; each branch overrides it only for an
        // increase.
        var action: String = "Remove"
        val payload: Any? = this.payload
        val target: BaseWidget = this.target
        when (kind) {
            0 -> {
                val carousel: SkuCarouselWidget = target as SkuCarouselWidget
                val baseIndex: CartListState? = payload as CartListState?
                val addressViewModel: String = p1
                val navController: Int = p2
                // An id missing from the carousel ends the call with neither tracking nor update.
                val paymentMethods: SkuCardWidget = carousel.items.find { it.id == addressViewModel } ?: return
                val cardIndex: Int = carousel.items.indexOf(paymentMethods)
                val imageBaseUrl: d3_2 = this.addressViewModel
                // Previous quantity from the shared map, 0 when absent.
                val models: Int = (imageBaseUrl.value as Map<String, Int>)[addressViewModel] ?: 0
                // Counts units across entries with a positive quantity, before the change.
                // Example: {a:2, b:0, c:1} with a set to 3 gives models 2, cartCount 3 and action
                // CTA.
                val cartCount: Int = (imageBaseUrl.value as Map<String, Int>).values.filter { it > 0 }.sum()
                val title: String = paymentMethods.title
                if (navController > models) {
                    action = "CTA"
                }
                val itemProps: EventBuilder = toItemMap(paymentMethods)
                // Components of the optional CartListState, each null when no state was passed.
                val stateFirst: String? = baseIndex?.first as String?
                val stateSecond: String? = baseIndex?.second as String?
                val stateThird: String? = baseIndex?.third as String?
                val cartId: Int = cardIndex
                val itemTitle: String = paymentMethods.title
                val price: String = paymentMethods.amount.toString()
                val productId: String = checkoutViewModel.productId
                // A blank product id is sent as null.
                val productIdOrNull: String? = if (!productId.isBlank()) productId else null
                this.cartLineItems.trackCarouselQuantityChange(
                    locationPermissionGranted, title, cardIndex, cartCount, action, itemProps,
                    this.maxQuantity, this.source, stateFirst, stateSecond, stateThird, cartId, itemTitle, price,
                    navController, productIdOrNull, checkoutViewModel.storeId(),
                )
                // Quantity check disabled; sId, price, base price and currency come from the
                // carousel card.
                updateSkuQuantity(
                    this.controller, this.navController, checkoutViewModel, this.cartState,
                    this.addressViewModel, this.selectedAddress, this.paymentMethods,
                    addressViewModel, paymentMethods.sId, navController, paymentMethods.amount,
                    paymentMethods.baseAmount, paymentMethods.currency, checkProductQty = false,
                )
            }
            else -> {
                val skuSection: SkuCartSectionWidget = target as SkuCartSectionWidget
                val selectedCount: d3_2 = payload as d3_2
                val coupon: String = p1
                val navController2: Int = p2
                // As in the carousel branch, an unknown id returns without any event or update.
                val lineItem: CartLineItem = skuSection.items.find { it.id == coupon } ?: return
                val amount: Double = lineItem.amount
                val lineIndex: Int = skuSection.items.indexOf(lineItem)
                val quantities: d3_2 = this.addressViewModel
                // Read from the same shared quantity map as the carousel branch, defaulting to 0.
                val previousQuantity: Int = (quantities.value as Map<String, Int>)[coupon] ?: 0
                val selectedValue: Int? = selectedCount.value as Int?
                val itemsPayload = toItemsPayload(quantities.value as Map<String, Int>)
                val title: String = lineItem.title ?: ""
                // Unlike the carousel branch, an increase is labeled Add; an equal or lower
                // quantity stays Remove.
                if (navController2 > previousQuantity) {
                    action = "Add"
                }
                val props: EventBuilder = EventBuilder()
                props.put("sku_id", coupon)
                props.put("price", amount)
                val baseAmount: Double? = lineItem.baseAmount
                // base_price is added only when the line item has a base amount.
                baseAmount?.let { value -> props.put("base_price", value) }
                val builtProps: EventBuilder = props.build()
                // A selected count above 0 yields the label selected and isSelected true; null or
                // 0 gives an empty label and false.
                val selectionLabel: String = if (selectedValue != null && selectedValue > 0) "selected" else ""
                val isSelected: Boolean = selectedValue != null && selectedValue > 0
                val selectedText: String? = selectedValue?.toString()
                val priceText: String = amount.toString()
                val productId: String = checkoutViewModel.productId
                val productIdOrNull: String? = if (!productId.isBlank()) productId else null
                this.cartLineItems.trackSectionQuantityChange(
                    locationPermissionGranted, coupon, title, lineIndex, previousQuantity, navController2, action,
                    this.maxQuantity, builtProps, selectionLabel, navController2, this.source, itemsPayload,
                    isSelected, selectedText, priceText, productIdOrNull, checkoutViewModel.storeId(),
                )
                // Same update path as the carousel branch, using the line item's sku id, prices
                // and currency.
                updateSkuQuantity(
                    this.controller, this.navController, checkoutViewModel, this.cartState,
                    this.addressViewModel, this.selectedAddress, this.paymentMethods,
                    coupon, lineItem.skuId, navController2, lineItem.amount,
                    lineItem.baseAmount, lineItem.currency, checkProductQty = false,
                )
            }
        }
    }
}
