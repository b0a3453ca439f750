/*
 * Packs two unrelated callbacks into one function object. With kind 0 it is list content that
 * receives a LazyListScope and forwards stored values to b_2.S, and with kind 1 it is a
 * quantity-change handler that receives the new quantity as an Int. Each constructor writes its
 * arguments into the same untyped fields, so a field's name matches what it holds only for kind 1,
 * and invoke casts each field back according to kind. The kind 1 path first reads cart state to
 * log a SKU card click, then passes the same states to onQuantityChangeRequested, and both paths
 * return Unit.
 */
package app.analytics3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics2.CartEventTracker
import app.analytics4.PreviousScreenTracker
import app.cart.onQuantityChangeRequested
import app.cart.toItemsPayload
import app.checkout.CheckoutViewModel
import app.coroutines2.RalmetoViewModel
import app.coroutines2.SuccessState
import app.lanvomex.CallbackAdapter
import app.ui.ChoiceItemPayload
import app.ui.LoadingHandler
import app.ui.ValueSetterLambda
import app.widgets.SkuCartSectionWidget
import app.widgets.SkuLineItem
import app.wiring.DispatchingLambda
import cart.AstroAddOnPayload
import teltaza.data.CartState
import com.bumptech.glide.b_2
import kotlinx.coroutines.CoroutineScope
import app.compose3.q6
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState

// Two callbacks share this class; [kind] selects which one runs and how the captured values are read.
class SkuListContent : (Any) -> Any {
    /**
     * Either 0 or 1, fixed by the chosen constructor; any value other than 0 takes the
     * quantity-change path in invoke.
     */
    val kind: Int
    val item: Any?
    val handler: Any?
    val listId: Any?
    val source: Any?
    val viewModel: Any?
    val state: MutableState<*>
    /**
     * For kind 0 these fields hold values unrelated to their names: for example, selectedCount
     * holds updateQuantity and pendingUpdateSku holds the CoroutineScope. Invoke casts them back
     * to those types.
     */
    val quantities: Any?
    val selectedCount: Any?
    val payload: Any?
    val addToCartResponse: Any?
    val pendingUpdateQuantity: Any?
    val pendingUpdateSku: Any?
    val pendingUpdateSource: Any?

    constructor(
        successState: SuccessState,
        onAddToCartClick: () -> Unit,
        topContentScrollContent: () -> Unit,
        localizeShareMessageUsingLang: (String) -> Unit,
        onShareClick: () -> Unit,
        pageLoadTimeMs: MutableState<String?>,
        addToCart: (String) -> Unit,
        screenTracker: PreviousScreenTracker,
        enterTimeMs: RalmetoViewModel,
        isRetrying: (Boolean, Boolean) -> Unit,
        coroutineScope: CoroutineScope,
        updateQuantity: (Int) -> Unit,
        selectedQuantity: q6,
    ) {
        // The field assignments here define how invoke unpacks kind 0, so changing either side
        // alone breaks the casts at call time.
        kind = 0
        item = successState
        handler = onAddToCartClick
        listId = topContentScrollContent
        viewModel = localizeShareMessageUsingLang
        source = onShareClick
        state = pageLoadTimeMs
        quantities = addToCart
        payload = screenTracker
        addToCartResponse = enterTimeMs
        pendingUpdateQuantity = isRetrying
        pendingUpdateSku = coroutineScope
        selectedCount = updateQuantity
        pendingUpdateSource = selectedQuantity
    }

    constructor(
        sku: SkuLineItem,
        eventTracker: CartEventTracker,
        listId: String,
        source: String,
        viewModel: CheckoutViewModel,
        cartState: MutableState<DownloadState?>,
        quantities: MutableState<Map<String, Int>>,
        selectedCount: MutableState<Int?>,
        addOnPayload: AstroAddOnPayload,
        addToCartResponse: MutableState<Int>,
        pendingUpdateQuantity: MutableState<Int>,
        pendingUpdateSku: MutableState<String?>,
        pendingUpdateSource: MutableState<Double?>,
    ) {
        // Kind 1 stores each argument in the field of the same name, with item holding the SKU,
        // handler the event tracker and state the cart download state.
        kind = 1
        item = sku
        handler = eventTracker
        this.listId = listId
        this.source = source
        this.viewModel = viewModel
        state = cartState
        this.quantities = quantities
        this.selectedCount = selectedCount
        payload = addOnPayload
        this.addToCartResponse = addToCartResponse
        this.pendingUpdateQuantity = pendingUpdateQuantity
        this.pendingUpdateSku = pendingUpdateSku
        this.pendingUpdateSource = pendingUpdateSource
    }

    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                val successState = item as SuccessState
                // updateQuantity is cast once because it is used twice below, in ChoiceItemPayload
                // and in CallbackAdapter.
                val updateQuantity = selectedCount as Function1<*, *>
                val scope = arg as LazyListScope
                // The page load text is read from state on each invocation rather than captured
                // once.
                b_2.S(
                    scope,
                    successState.page,
                    state.value as String?,
                    handler as Function0<*>,
                    listId as Function0<*>,
                    ValueSetterLambda(quantities as Function1<*, *>, state, 3),
                    viewModel as Function1<*, *>,
                    source as Function0<*>,
                    DispatchingLambda(12),
                    LoadingHandler(
                        payload as PreviousScreenTracker,
                        addToCartResponse as RalmetoViewModel,
                        pendingUpdateQuantity as Function2<*, *, *>,
                        7
                    ),
                    ChoiceItemPayload(pendingUpdateSku as CoroutineScope, updateQuantity, pendingUpdateSource as q6, 11),
                    CallbackAdapter(1, updateQuantity),
                    null,
                    null,
                    null,
                    null,
                    null,
                    67047296
                )
                Unit
            }
            else -> {
                val sku = item as SkuLineItem
                val skuId = sku.id
                val eventTracker = handler as CartEventTracker
                val listIdText = listId as String
                val sourceText = source as String
                val checkoutViewModel = viewModel as CheckoutViewModel
                val quantitiesState = quantities as MutableState<Map<String, Int>>
                val selectedCountState = selectedCount as State<Int?>
                val addOnPayload = payload as AstroAddOnPayload
                val addToCartState = addToCartResponse as MutableState<Int>
                val pendingQuantityState = pendingUpdateQuantity as MutableState<Int>
                val pendingSkuState = pendingUpdateSku as MutableState<String?>
                val pendingSourceState = pendingUpdateSource as MutableState<Double?>
                // arg is the requested new quantity for this SKU.
                val quantity = arg as Int
                // Without a successful download carrying CartState, the widget list is empty and
                // the section lookup below finds nothing.
                val cartState = state.value as DownloadState?
                val widgets = ((cartState as? ApiStateSuccess)?.data as CartState?)?.widgets ?: emptyList()
                // Section holding this SKU, then the SKU's row inside that section
                val sectionIndex = widgets.indexOfFirst { widget ->
                    widget is SkuCartSectionWidget &&
                            widget.items?.any { it.id == skuId } == true
                }
                // When no section holds the SKU, sectionIndex is -1, getOrNull yields null and
                // itemIndex falls back to 0. The sectionPosition argument below clamps -1 to 0 in
                // the same way.
                val section = widgets.getOrNull(sectionIndex) as? SkuCartSectionWidget
                val itemIndex = section?.items?.indexOfFirst { it.id == skuId } ?: 0
                val price = sku.amount
                // A SKU missing from the quantities map counts as quantity 0.
                val qtyBefore = quantitiesState.value[skuId] ?: 0
                val selected = selectedCountState.value
                val currentSelectedCards = toItemsPayload(quantitiesState.value)
                // An unchanged quantity is labelled Remove: with 2 before, a request for 3 logs
                // Add, while a request for 2 or 1 logs Remove.
                val actionType = if (quantity > qtyBefore) "Add" else "Remove"
                val eventProperties = buildMap<String, Any> {
                    put("sku_id", skuId)
                    put("price", price)
                    // base_price is added only when the SKU has a base amount, while sku_id and
                    // price are always present.
                    sku.baseAmount?.let {
                        put("base_price", it)
                    }
                }
                // selectionStatus, isCartEmpty and cartId all derive from the selected-count
                // state. With 3 they become selected, true and "3"; with 0 they become an empty
                // string, false and "0"; with null they become an empty string, false and null.
                val currentSelected = selectedCountState.value
                // A blank fulfillment type is sent as a null productType.
                val fulfillmentType = checkoutViewModel.fulfillmentType
                // Tracking runs before onQuantityChangeRequested, so qtyBefore and
                // currentSelectedCards are read before the states are handed over for the change.
                eventTracker.trackSkuCardClick(
                    listId = listIdText,
                    skuId = sku.id,
                    skuName = sku.title ?: "",
                    skuLineNo = itemIndex,
                    qtyBefore = qtyBefore,
                    qtyAfter = quantity,
                    actionType = actionType,
                    sectionPosition = if (sectionIndex < 0) 0 else sectionIndex,
                    eventProperties = eventProperties,
                    selectionStatus = if (currentSelected != null && currentSelected > 0) "selected" else "",
                    quantitySelected = quantity,
                    source = sourceText,
                    currentSelectedCards = currentSelectedCards,
                    isCartEmpty = selected != null && selected > 0,
                    cartId = selected?.toString(),
                    price = price.toString(),
                    productType = fulfillmentType.takeIf { it.isNotBlank() },
                    storeSystem = checkoutViewModel.resolveStoreSystem(),
                )
                // Hands the requested quantity, along with the SKU's id, type, amounts and
                // currency, to onQuantityChangeRequested together with the shared states it may
                // update.
                onQuantityChangeRequested(
                    addOnPayload,
                    addToCartState,
                    checkoutViewModel,
                    pendingQuantityState,
                    quantitiesState,
                    pendingSkuState,
                    pendingSourceState,
                    sku.id,
                    sku.skuType,
                    quantity,
                    sku.amount,
                    sku.baseAmount,
                    sku.currency,
                    false,
                )
                // Both branches return Unit, so callers get no result from invoke.
                Unit
            }
        }
    }
}
