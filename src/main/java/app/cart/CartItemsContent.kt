/*
 * Lays out the cart screen's body inside a lazy list, choosing a composable for each entry of
 * cartState.items by its runtime widget type. Quantities, the donation amount and the donation
 * flag arrive as Compose State, so reading their value inside an item makes that item recompose
 * when they change. The MutableState holders for the last-added SKU, the selected SKU and the
 * delivery info are handed down to the callback objects. Most branches build their callbacks with
 * remember so they survive recomposition, and fire a shown event from a LaunchedEffect keyed on
 * the widget's key or SKU id. Types without their own branch fall through to a generic renderer
 * with deeplink actions.
 */
package app.cart

import cart.AstroAddOnPayload
import addonactions.AddOnDetailsAction
import addoncard.AstroAddOnCard
import app.analytics2.CartEventTracker
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.room.l
import carouseltracking.onSkuCarouselShown
import cartsection.SkuCartSection
import teltaza.data.CartState
import app.checkout.CheckoutViewModel
import com.fennevia.common.navigation.DeeplinkHandler
import details.CartDetailsSection
import donation.DonationSection
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import renderer.RenderWidget
import session.CartSession
import skutracking.onSkuItemShown
import app.ui.StateSetter
import app.widgets.AstroAddOnWidget
import widgets.CartDetailsWidget
import app.widgets.DonationWidget
import app.widgets.SkuCarouselWidget
import app.widgets.SkuCartSectionWidget
import widgets.SkuItem
import widgets.SkuItemWidget
import widgets.ViewTrackedWidget

// Renders each cart widget according to its type.
fun LazyListScope.CartItemsContent(
    cartState: CartState,
    quantities: State<Map<String, Int>>,
    analytics: CartEventTracker,
    screenName: String,
    session: CartSession,
    viewModel: CheckoutViewModel,
    addOnPayload: AstroAddOnPayload,
    selectedDonationAmount: State<Int?>,
    cartMetadata: Map<String, Any?>,
    deeplinkHandler: DeeplinkHandler,
    pageSource: String,
    lastAddedSkuId: MutableState<String?>,
    showAddedToCart: MutableState<Boolean>,
    lastAddedSkuTitle: MutableState<String?>,
    lastAddedSkuPrice: MutableState<Double?>,
    selectedSkuId: MutableState<String?>,
    showDeliveryInfo: MutableState<Boolean>,
    isDonationSelected: State<Boolean?>
) {
    // Items are addressed only by position, so each slot's remembered values follow the index
    // rather than a widget identity; an empty items list emits nothing.
    items(cartState.items.size) { index ->
        when (val item = cartState.items[index]) {
            is SkuCarouselWidget -> {
                // An invisible carousel emits no UI and no shown event for its slot.
                if (item.visible) {
                    // The effect runs when the item enters composition and again only if item.key
                    // changes; a lazy item scrolled out and back in is composed anew, so the event
                    // can fire again.
                    LaunchedEffect(item.key) {
                        onSkuCarouselShown(item, analytics, screenName, index, pageSource, session, viewModel, quantities)
                    }
                    // Reading quantities.value here subscribes this item to quantity changes, so
                    // any quantity update recomposes the carousel.
                    val quantityMap = quantities.value
                    val modifier = Modifier.padding(top = item.topMargin)
                    // The handler is rebuilt only when one of the listed keys changes; otherwise
                    // the same instance is reused across recompositions.
                    val onQuantityChange = remember(item, quantities, analytics, screenName, index, session, viewModel, addOnPayload) {
                        SkuQuantityChangeHandler(
                            item, analytics, screenName, index, pageSource, session, viewModel, quantities,
                            addOnPayload, lastAddedSkuId, showAddedToCart, lastAddedSkuTitle, lastAddedSkuPrice
                        )
                    }
                    val onSkuClick = remember(item, analytics, screenName, quantities, index, session, viewModel) {
                        SkuClickHandler(item, analytics, screenName, index, pageSource, session, viewModel, quantities)
                    }
                    val onSkuSelect = remember(item, quantities, analytics, screenName, index, session, viewModel) {
                        SkuSelectHandler(item, analytics, screenName, index, pageSource, session, viewModel, quantities, selectedSkuId)
                    }
                    // This callback is passed to the carousel alongside the LaunchedEffect above,
                    // which reports the carousel as a whole.
                    val onSkuShown = remember(index, item, quantities, analytics, screenName, session, viewModel) {
                        SkuShownHandler(item, analytics, screenName, index, pageSource, session, viewModel, quantities)
                    }
                    l(item, null, quantityMap, onQuantityChange, onSkuClick, onSkuSelect, onSkuShown, modifier)
                }
            }
            is SkuCartSectionWidget -> {
                if (item.visible) {
                    // Unlike the carousel, the section's handlers take selectedDonationAmount and
                    // no session.
                    val onQuantityChange = remember(item, quantities, selectedDonationAmount, analytics, screenName, index, viewModel, addOnPayload) {
                        SkuQuantityChangeHandler(
                            item, analytics, screenName, index, pageSource, viewModel, quantities, selectedDonationAmount,
                            addOnPayload, lastAddedSkuId, showAddedToCart, lastAddedSkuTitle, lastAddedSkuPrice
                        )
                    }
                    val onSkuClick = remember(item, selectedDonationAmount, analytics, screenName, index, quantities, viewModel) {
                        SkuClickHandler(item, analytics, screenName, index, pageSource, viewModel, selectedDonationAmount, quantities)
                    }
                    // With no keys, this setter is created once for the slot and kept while the
                    // item stays composed; 17 is passed through as given.
                    val onDeliveryInfoToggle = remember { StateSetter(showDeliveryInfo, 17) }
                    // Horizontal padding is fixed at 16dp on both sides, while the top comes from
                    // the widget.
                    val modifier = Modifier
                        .padding(start = 16.dp, top = item.topMargin, end = 16.dp)
                        .testTag("teltaza_cart_screen_sku_cart_section_item")
                    // The section receives the current quantities, like the carousel, which gets
                    // quantityMap.
                    SkuCartSection(item, null, quantities.value, onQuantityChange, onSkuClick, onDeliveryInfoToggle, modifier)
                }
            }
            is SkuItemWidget -> {
                if (item.visible) {
                    // A null skuId is replaced so that the effect key and the quantity lookup
                    // below always have a non-null String.
                    val skuId = item.skuId ?: ""
                    LaunchedEffect(skuId) {
                        onSkuItemShown(analytics, screenName, item, skuId, index, pageSource, viewModel)
                    }
                    // A SKU absent from the map shows 0, e.g. {"a": 2} gives 2 for "a" and 0 for
                    // "b".
                    val quantity = quantities.value[skuId] ?: 0
                    val modifier = Modifier.padding(top = item.topMargin)
                    val onQuantityChange = remember(quantities, skuId, analytics, screenName, item, index, viewModel, addOnPayload) {
                        SkuItemQuantityHandler(
                            skuId, analytics, screenName, item, index, pageSource, viewModel, quantities,
                            addOnPayload, lastAddedSkuId, showAddedToCart, lastAddedSkuTitle, lastAddedSkuPrice
                        )
                    }
                    SkuItem(item, modifier, quantity, onQuantityChange)
                }
            }
            is AstroAddOnWidget -> {
                // The payload is read before the visibility check, so it is fetched even for
                // hidden add-ons.
                val addOn = item.payload
                if (item.visible) {
                    val addOnItem = addOn.item
                    // Event properties exist only when the add-on has an item; otherwise null is
                    // passed to both handlers.
                    val eventProperties = if (addOnItem != null) {
                        buildJsonObject {
                            put("title", addOnItem.title)
                            // Position is always reported as 0, whatever the list index.
                            put("position", 0)
                            // A null price is reported as 0.0, while discounted_price is written
                            // as it is.
                            put("price", addOnItem.price ?: 0.0)
                            put("discounted_price", addOnItem.discountedPrice)
                            // A visibility of "SHOW", "show" or "Show" gives "shown"; any other
                            // value gives "hidden".
                            put("item_flag", if (addOn.visibility.equals("SHOW", ignoreCase = true)) "shown" else "hidden")
                        }
                    } else {
                        null
                    }
                    val modifier = Modifier.padding(top = item.topMargin)
                    val onAdd = remember(addOnItem, item, analytics, screenName, eventProperties, quantities, viewModel, addOnPayload) {
                        AddOnAddHandler(
                            addOnItem, item, analytics, screenName, eventProperties, pageSource, viewModel, quantities,
                            addOnPayload, lastAddedSkuId, showAddedToCart, lastAddedSkuTitle, lastAddedSkuPrice
                        )
                    }
                    // The details action is not keyed on item, so it is rebuilt only when
                    // analytics, screenName, eventProperties, quantities or viewModel change.
                    val onDetails = remember(analytics, screenName, eventProperties, quantities, viewModel) {
                        AddOnDetailsAction(analytics, screenName, eventProperties, pageSource, viewModel, quantities, 8)
                    }
                    AstroAddOnCard(addOn, onAdd, modifier, onDetails)
                }
            }
            is DonationWidget -> {
                val options = item.options
                val key = item.key
                if (item.visible) {
                    LaunchedEffect(key) {
                        onDonationShown(
                            cartState, item, analytics, screenName, index, pageSource, session, viewModel,
                            selectedDonationAmount, quantities
                        )
                    }
                    // Index of the preselected option and its amount.
                    val initialSelection = remember(key) {
                        // indexOfFirst returns -1 when no option is selected, and getOrNull(-1) is
                        // null, so that case yields (-1, null); with the second option selected it
                        // yields (1, that option's amount).
                        val selectedIndex = options.indexOfFirst { it.selected }
                        selectedIndex to options.getOrNull(selectedIndex)?.amount
                    }
                    // The state is seeded from initialSelection on first composition only; a later
                    // key change recomputes initialSelection but does not replace this state. It
                    // is passed only to WidgetActionHandler.
                    val selection = remember { mutableStateOf(initialSelection) }
                    val selectedAmount = selectedDonationAmount.value
                    // A null flag counts as not selected.
                    val isSelected = isDonationSelected.value == true
                    // Horizontal padding is chained after the top padding only for widgets that
                    // request it.
                    var modifier: Modifier = Modifier.padding(top = item.topMargin)
                    if (item.hasHorizontalPadding) {
                        modifier = modifier.padding(horizontal = 16.dp)
                    }
                    // Two ViewModelAction instances with different numeric arguments serve the
                    // amount click and the info click, and each is rebuilt only when viewModel
                    // changes.
                    val onAmountClick = remember(viewModel) { ViewModelAction(viewModel, 1) }
                    val onAction = remember(quantities, cartState, analytics, screenName, index, session, viewModel) {
                        WidgetActionHandler(cartState, analytics, screenName, index, pageSource, session, viewModel, selection, quantities)
                    }
                    val onInfoClick = remember(viewModel) { ViewModelAction(viewModel, 2) }
                    DonationSection(item, modifier, selectedAmount, isSelected, onAmountClick, onAction, onInfoClick)
                }
            }
            else -> {
                // These values are computed for every fallback item, including invisible ones and
                // those that are not CartDetailsWidget, before the type check.
                val selectedAmount = selectedDonationAmount.value
                // Built from the current quantity map, which also subscribes this item to quantity
                // changes.
                val cartItems = toCartItemList(quantities.value)
                // Cart details get their own section and shown event; every other fallback widget
                // goes to the generic renderer below.
                if (item is CartDetailsWidget && item.visible) {
                    LaunchedEffect(item.key) {
                        onCartDetailsShown(analytics, screenName, index, pageSource, cartItems, selectedAmount, cartMetadata, viewModel)
                    }
                    val topPadded = Modifier.padding(top = item.topMargin)
                    val modifier = if (item.hasHorizontalPadding) topPadded.padding(horizontal = 16.dp) else topPadded
                    // cartItems and selectedAmount are remember keys, so a change in quantities or
                    // donation amount produces a new handler.
                    val onAction = remember(item, analytics, screenName, index, cartItems, selectedAmount, cartMetadata, viewModel) {
                        WidgetActionHandler(analytics, screenName, index, pageSource, cartItems, selectedAmount, cartMetadata, viewModel, item)
                    }
                    CartDetailsSection(item, modifier, onAction)
                } else {
                    // Only visible widgets that implement ViewTrackedWidget report being shown;
                    // other widgets render without an event.
                    if (item is ViewTrackedWidget && item.visible) {
                        LaunchedEffect(item.key) {
                            onCartWidgetShown(analytics, screenName, index, pageSource, cartItems, selectedAmount, cartMetadata, viewModel)
                        }
                    }
                    // Both deeplink actions depend only on deeplinkHandler and differ by their
                    // numeric argument.
                    val onNavigate = remember(deeplinkHandler) { DeeplinkAction(deeplinkHandler, 0) }
                    val onOpenDeeplink = remember(deeplinkHandler) { DeeplinkAction(deeplinkHandler, 1) }
                    // The generic renderer is called whether or not the widget is visible;
                    // visibility here only gates the shown event.
                    RenderWidget(item, null, null, onNavigate, onOpenDeeplink)
                }
            }
        }
    }
}
