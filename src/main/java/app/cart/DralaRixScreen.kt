package app.cart

import analytics.transaction.PaymentEventTracker
import app.analytics2.CartEventTracker
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.checkout.CheckoutViewModel
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.Section
import app.payment.PlaceOrderResponse
import app.payment2.PaymentViewModel
import app.teltaza.CheckoutBar
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.widgets.AstroAddOnWidget
import app.widgets.DonationAmountOption
import app.widgets.DonationWidget
import app.widgets.SkuCartSectionWidget
import checkout.ColorInterpolator
import donation.DonationItem
import app.ui6.ErrorSource
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.flow.filter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import teltaza.data.CartState
import teltaza.data.TeltazaOrderMember
import text.AppText

/**
 * The Teltaza cart page (the TeltazaCheckout route): the store's [CheckoutViewModel] posts the
 * cart kept for [storeId] and the page draws its answer: a top bar, the cart's widgets in a list
 * and the pay footer, whose Pay places the order and opens its payment (the PaymentGateway route).
 */
@Composable
fun teltazaCartScreen(
    navController: NavController,
    storeId: String,
    name: String?,
    serviceFfType: String?,
    viewModel: CheckoutViewModel = koinViewModel(key = "teltaza_cart_$storeId") { parametersOf(storeId, name.orEmpty(), serviceFfType.orEmpty()) },
    deeplinkHandler: DeeplinkHandler = koinInject(),
    tracker: AnalyticsTracker = koinInject(),
    paymentViewModel: PaymentViewModel = koinInject(),
) {
    val state by viewModel.state.collectAsState()
    val tipState = viewModel.tipAmount.collectAsState()
    val quantities = viewModel.quantities.collectAsState()
    val listState = rememberLazyListState()
    // The screen the cart was opened from, fixed on first composition.
    val previousScreen = remember { CurrentScreenHolder.previousScreen.takeUnless { it.isBlank() } }
    val exitReason = remember { mutableStateOf<String?>(null) }
    val startTime = remember { System.currentTimeMillis() }
    val cartEntered = remember { mutableStateOf(false) }
    LaunchedEffect(state) {
        trackCartPageLoad(tracker, storeId, previousScreen, viewModel, state, cartEntered, startTime, tipState.value, quantities.value)
    }

    // Pay's order is placed through the payment view model (or, pending, the one placed last is
    // taken), then paid on the payment page, which opens the order's gateway.
    LaunchedEffect(viewModel) {
        viewModel.placeOrderEvents.collect { (body, resume) ->
            keepCartDetails(viewModel)
            val response = if (resume) paymentViewModel.responseState.value else paymentViewModel.initiatePayment(this, body) ?: return@collect
            val responseJson = response?.let { Json.encodeToString(PlaceOrderResponse.serializer(), it) }
            navController.navigate(Screen.PaymentGateway(body.toString(), "", "teltaza", responseJson))
        }
    }

    // The server dropping every item of the cart leaves it as an error, back to the Teltaza home
    // when that is on the back stack, else one step up (the first commit's TeltazaErrorCollector);
    // a delivery event leaves it as a back, past the pitru details form that led here, else one
    // step up (BackNavigationCollector). The exit reason is set before navigating.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect {
            exitReason.value = "error"
            if (!navController.popBackStack(Screen.Teltaza::class, false)) navController.navigateUp()
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.deliveryEvents.collect {
            exitReason.value = "back"
            if (!navController.popBackStack(Screen.TeltazaPitruDetails::class, true)) navController.navigateUp()
        }
    }

    when (val current = state) {
        is ApiStateSuccess<*> -> DralaRixScreen(
            data = current.data as CartState,
            storeId = storeId,
            previousScreen = previousScreen,
            billDetails = null,
            viewModel = viewModel,
            navController = navController,
            listState = listState,
            deeplinkHandler = deeplinkHandler,
            tracker = tracker,
            tipState = tipState,
            cartItemsState = quantities,
            exitReason = exitReason,
        )
        is BackendError -> ErrorScreen(
            if (current.type == ErrorSource.NETWORK) NoInternetError else GenericError(current.message),
            null,
        )
        else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.testTag("teltaza_cart_loader"))
        }
    }
}

/**
 * The cart review body: a top bar, a weighted list and the pay footer (while the cart has a
 * summary), inside a box and a column. A tap outside a field clears the focus.
 */
@Composable
fun DralaRixScreen(
    data: CartState,
    storeId: String,
    previousScreen: String?,
    billDetails: Map<*, *>?,
    viewModel: CheckoutViewModel,
    navController: NavController,
    listState: LazyListState,
    deeplinkHandler: DeeplinkHandler,
    tracker: AnalyticsTracker,
    tipState: State<Int?>,
    cartItemsState: State<Map<String, Int>>,
    exitReason: MutableState<String?>,
) {
    val focusManager = LocalFocusManager.current
    val paymentTracker = remember(tracker) { PaymentEventTracker(tracker as CamAnalyticsTracker) }
    val cartTracker = remember(tracker) { CartEventTracker(tracker) }
    // Scroll depth: each threshold the list's reach newly passes sends a Page swipe event; those
    // passed on arrival are only marked.
    LaunchedEffect(listState) {
        val seen = mutableSetOf<Int>()
        var first = true
        snapshotFlow { listState.reachPercent() }.filter { it >= 0 }.collect { pct ->
            passSwipeThresholds(seen, first, pct) { threshold, count ->
                val properties = cartClickProperties(
                    "Page", "Page", "Page", "Teltaza_cart", storeId, previousScreen, viewModel,
                    tipState.value, cartItemsState.value, billDetails,
                ) + mapOf(
                    EventProperty.ACTION_TYPE to EventAction.SCROLLED.value,
                    EventProperty.SWIPE_PERCENTAGE to threshold.toString(),
                    EventProperty.SWIPE_DIRECTION to "down",
                    EventProperty.SWIPE_COUNT to count.toString(),
                )
                tracker.trackEvent(ScreenName.TELTAZA_CART, Widget.PAGE, Action.SWIPE, properties)
            }
            first = false
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // A null header title falls back to "Review Order".
            val title = data.headerTitle ?: "Review Order"
            checkoutTopBar(title) {
                val properties = cartClickProperties(
                    "Icon", "Back", "Header", "Teltaza_cart", storeId, previousScreen, viewModel,
                    tipState.value, cartItemsState.value, billDetails,
                ) + (EventProperty.SECTION_POSITION to 0.toString())
                tracker.trackEvent(ScreenName.TELTAZA_CART, Widget.BACK, Action.CLICK, properties)
                // The exit reason is set before navigating up, so whoever reads it after leaving
                // the screen sees "back".
                exitReason.value = "back"
                navController.navigateUp()
            }
            // Weight 1 with fill lets the list take the height left over after the top bar and footer.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f).testTag("teltaza_cart_list"),
                state = listState,
                contentPadding = PaddingValues(bottom = 16.dp),
            ) {
                val onCta: (CtaComponent?) -> Unit = { cta ->
                    if (cta != null && !cta.deeplink.isNullOrBlank()) deeplinkHandler.openDeeplink(cta.deeplink, false)
                }
                itemsIndexed(data.widgets.mapNotNull { it.copyElement() }) { index, element ->
                    // The Pandit tip: a pick is the tip select, then the cart is posted with the tip.
                    if (element is DonationWidget) {
                        DonationItem(element, Modifier.fillMaxWidth(), onAction = onCta) { option, position, amount ->
                            trackPanditTipSelect(tracker, storeId, previousScreen, viewModel, index, cartItemsState.value, option, position, amount)
                            viewModel.selectTip(amount ?: 0)
                        }
                        return@itemsIndexed
                    }
                    element.RenderElement(
                        Modifier.fillMaxWidth(),
                        null,
                        null,
                        { cta: CtaComponent?, widget: BaseWidget ->
                            if (widget is AstroAddOnWidget) onAstroAddOnClick(widget, cartTracker, storeId, previousScreen, viewModel, cartItemsState.value) else onCta(cta)
                        },
                        { cta: CtaComponent?, _: Section? -> onCta(cta) },
                    )
                }
            }
            val footer = data.summary
            if (footer != null) {
                Box(modifier = Modifier.testTag("teltaza_cart_cta_pay_now")) {
                    CheckoutBar(footer) {
                        val properties = cartClickProperties(
                            "CTA", "Cart_cta", "Cart_cta", "Teltaza_Cart", storeId, previousScreen, viewModel,
                            tipState.value, cartItemsState.value, billDetails,
                        )
                        // The click event is sent before the order starts, so it is recorded even
                        // if placing the order fails.
                        tracker.trackEvent(ScreenName.TELTAZA_CART, Widget.PAYMENT_CTA, Action.CLICK, properties)

                        // Members the offering is made for; without saved members the selected name is used.
                        // Late members come before living ones, so the first late member becomes the primary
                        // participant whenever any exist.
                        val membersData = viewModel.findMembers()
                        val participants = if (membersData != null) {
                            membersData.beneficiaries.map { Pair(it.name, "late") } + membersData.performers.map { Pair(it.name, "alive") }
                        } else {
                            listOf(Pair(viewModel.selectedMemberName, "alive"))
                        }
                        // Indexing happens after blank names are dropped, so positions stay 1-based and gap-free.
                        val participantsList = participants.filter { it.first.isNotBlank() }.mapIndexed { index, (name, status) ->
                            TeltazaOrderMember(index + 1, if (index == 0) "primary" else "secondary", name, status)
                        }
                        paymentTracker.trackPaymentInitiated(
                            "teltaza",
                            storeId,
                            participantsList.size,
                            cartItemsState.value.toCartItemList(),
                            memberDetailsJson = Json.encodeToString(ListSerializer(TeltazaOrderMember.serializer()), participantsList),
                            poweredBy = viewModel.resolveStoreSystem(),
                            fulfilmentType = viewModel.fulfilmentType.takeIf { it.isNotBlank() },
                        )
                        // A pending order resumes its existing payment instead of creating a second order.
                        if (data.hasPendingOrder) viewModel.resumePayment() else viewModel.placeOrder()
                    }
                }
            }
        }
    }
}

/**
 * The astro add-on's tap: the widget's selected flag (not the quantities) decides the toggle, a
 * selected add-on going to 0, any other to 1. The click is logged first, with the cart's items
 * before the tap, then the quantity change is sent; an add-on without an id does neither.
 */
private fun onAstroAddOnClick(
    widget: AstroAddOnWidget,
    cartTracker: CartEventTracker,
    storeId: String,
    previousScreen: String?,
    viewModel: CheckoutViewModel,
    quantities: Map<String, Int>,
) {
    val item = widget.payload.item ?: return
    if (item.id.isBlank()) return
    val isSelected = widget.payload.isAddonCartSelected
    val newQuantity = if (isSelected) 0 else 1
    val elementDetails = buildJsonObject {
        put("title", item.title)
        put("position", 0)
        put("price", item.price)
        put("item_flag", if (widget.payload.visibility.equals("SHOW", ignoreCase = true)) "shown" else "hidden")
    }
    cartTracker.trackAstroAddOnClick(
        storeId, "Astro Add on", if (isSelected) "remove" else "add", newQuantity, elementDetails, previousScreen,
        quantities.toCartItemList(), viewModel.resolveStoreSystem(), viewModel.fulfilmentType.takeIf { it.isNotBlank() },
    )
    viewModel.updateQuantity(item.id, item.sId, newQuantity, item.price, item.originalPrice, null, true)
}

/**
 * What the payment page's transaction events read of the cart (checkout.ColorInterpolator), kept as
 * the order is placed (the first commit's CartDetailsCollector): the total's digits and dots, so
 * "₹1,250.00" is kept as "1250.00", and the cart's details: the units in it, its items with their
 * quantities, a positive tip and the bill's items (this version's cart carries no bill summary, so
 * none). A blank value keeps what was kept before.
 */
private fun keepCartDetails(viewModel: CheckoutViewModel) {
    val cart = (viewModel.state.value as? ApiStateSuccess<*>)?.data as? CartState
    val totalAmount = cart?.summary?.totalAmount?.filter { it.isDigit() || it == '.' } ?: ""
    val quantities = viewModel.quantities.value
    val selectedTip = viewModel.tipAmount.value
    val details = runCatching {
        buildJsonObject {
            put("cart_item_count", quantities.values.filter { it > 0 }.sum())
            put("items", buildJsonArray {
                quantities.entries.filter { it.value > 0 }.forEach { (id, qty) ->
                    add(buildJsonObject {
                        put("id", id)
                        put("quantity", qty)
                    })
                }
            })
            selectedTip?.takeIf { it > 0 }?.let { put("tip_amount", it) }
            put("bill_items", buildJsonArray {})
        }.toString()
    }.getOrDefault("")
    if (totalAmount.isNotBlank()) ColorInterpolator.cartValueDiscounted = totalAmount
    if (details.isNotBlank()) ColorInterpolator.cartDetailsJson = details
}

/**
 * The Pandit tip's pick (the first commit's CartClickHandler, kind 0), sent as the Pandit_tip select, a
 * null or 0 amount as taking the tip off (Remove, TIP_FLAG "NA"). The last pick is kept by the card
 * (DonationItem's selectedIndex), which hands on only a pick other than it. The prasad box and the
 * bill's item price are left out: this version's cart carries neither.
 */
private fun trackPanditTipSelect(
    tracker: AnalyticsTracker,
    storeId: String,
    previousScreen: String?,
    viewModel: CheckoutViewModel,
    sectionPosition: Int,
    quantities: Map<String, Int>,
    option: DonationAmountOption,
    position: Int,
    amount: Int?,
) {
    val added = amount != null && amount > 0
    val ft = viewModel.fulfilmentType.takeIf { it.isNotBlank() }
    val poweredBy = viewModel.resolveStoreSystem()
    val cartItems = quantities.toCartItemList()
    val properties = buildMap<Property, Any> {
        put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
        put(EventProperty.ELEMENT_TYPE, "Select")
        put(EventProperty.ELEMENT_NAME, option.label)
        put(EventProperty.ELEMENT_POSITION, position.toString())
        put(EventProperty.SECTION_NAME, "Pandit_tip")
        put(EventProperty.SECTION_POSITION, sectionPosition.toString())
        put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
        put(EventProperty.STORE_ID, storeId)
        if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
        if (ft != null) put(EventProperty.FULFILMENT_TYPE, ft)
        put(EventProperty.TIP_AMOUNT, (amount ?: 0).toString())
        put(EventProperty.TIP_SELECTED, if (added) "1" else "0")
        put(EventProperty.TIP_FLAG, if (added) option.popularBadge?.text ?: "NA" else "NA")
        put(EventProperty.CLICK_TYPE, if (added) "Add" else "Remove")
        if (previousScreen != null) put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
        if (cartItems != null) put(EventProperty.CART_ITEMS, cartItems)
        put(EventProperty.ITEM_QUANTITY, quantities.values.filter { it > 0 }.sum().toString())
    }
    tracker.trackEvent(ScreenName.TELTAZA_CART, Widget.PANDIT_TIP, Action.INTERACTION, properties)
}

/** The cart page's top bar: back and the title. */
@Composable
private fun checkoutTopBar(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack, modifier = Modifier.testTag("app_topbar_back_button")) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        AppText(text = title, style = { it.titleMedium }, maxLines = 1)
    }
}

/**
 * The properties of a cart click (back or payment CTA). Optional properties are added only when
 * present; a blank fulfilment type is left out.
 */
private fun cartClickProperties(
    elementType: String,
    elementName: String,
    sectionName: String,
    currentScreen: String,
    storeId: String,
    previousScreen: String?,
    viewModel: CheckoutViewModel,
    tipAmount: Int?,
    quantities: Map<String, Int>,
    billDetails: Map<*, *>?,
): Map<Property, Any> {
    val mappedCartItems = quantities.toCartItemList()
    // A tip of 0 still records TIP_AMOUNT "0" but TIP_SELECTED "false"; only a positive amount
    // counts as selected.
    val hasTip = tipAmount != null && tipAmount > 0
    val ft = viewModel.fulfilmentType.takeIf { it.isNotBlank() }
    val poweredBy = viewModel.resolveStoreSystem()
    return buildMap {
        put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
        put(EventProperty.ELEMENT_TYPE, elementType)
        put(EventProperty.ELEMENT_NAME, elementName)
        put(EventProperty.SECTION_NAME, sectionName)
        put(EventProperty.CURRENT_SCREEN, currentScreen)
        put(EventProperty.STORE_ID, storeId)
        if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
        if (ft != null) put(EventProperty.FULFILMENT_TYPE, ft)
        if (previousScreen != null) put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
        if (mappedCartItems != null) put(EventProperty.CART_ITEMS, mappedCartItems)
        put(EventProperty.TIP_SELECTED, hasTip.toString())
        if (tipAmount != null) put(EventProperty.TIP_AMOUNT, tipAmount.toString())
        if (billDetails != null) put(EventProperty.BILL_DETAILS, billDetails)
    }
}

/**
 * The cart's Page_load event: an impression on the first cart answer of a screen entry, with the
 * cart's SKU titles and the load time; a failure on every error answer, with its reason.
 */
private fun trackCartPageLoad(
    tracker: AnalyticsTracker,
    storeId: String,
    previousScreen: String?,
    viewModel: CheckoutViewModel,
    state: DownloadState,
    cartEntered: MutableState<Boolean>,
    startTime: Long,
    tipAmount: Int?,
    quantities: Map<String, Int>,
) {
    val ft = viewModel.fulfilmentType.takeIf { it.isNotBlank() }
    val poweredBy = viewModel.resolveStoreSystem()
    val pageLoadTime = System.currentTimeMillis() - startTime
    // The properties both answers report, then the answer's own.
    fun trackPageLoad(action: Action, extra: MutableMap<Property, Any>.() -> Unit) {
        val properties = buildMap<Property, Any> {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "Page_load")
            put(EventProperty.SECTION_NAME, "Page")
            put(EventProperty.CURRENT_SCREEN, "Teltaza_cart")
            put(EventProperty.STORE_ID, storeId)
            if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
            if (ft != null) put(EventProperty.FULFILMENT_TYPE, ft)
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            put(EventProperty.PAGE_LOAD_TIME_MS, pageLoadTime)
            extra()
        }
        tracker.trackEvent(ScreenName.TELTAZA_CART, Widget.PAGE, action, properties)
    }
    when (state) {
        is ApiStateSuccess<*> -> {
            // cartEntered gates the impression so it is sent once per screen entry, even if the
            // success state is emitted again.
            if (cartEntered.value) return
            cartEntered.value = true
            // Example: SKU items titled "Lamp" and "Flowers" give "Lamp, Flowers"; no SKU sections
            // give an empty string, and the property is then skipped.
            val skuValue = (state.data as? CartState)?.widgets.orEmpty()
                .filterIsInstance<SkuCartSectionWidget>()
                .flatMap { it.items }
                .joinToString(", ") { it.title }
            trackPageLoad(Action.IMPRESSION) {
                if (skuValue.isNotBlank()) put(EventProperty.SKU, skuValue)
            }
        }
        is BackendError -> {
            // Example: type NETWORK with message "timeout" gives "NETWORK: timeout"; a blank
            // message gives only "NETWORK".
            val failureReason = if (state.message.isNotBlank()) "${state.type.name}: ${state.message}" else state.type.name
            val cartItems = quantities.toCartItemList()
            trackPageLoad(Action.FAILED) {
                put(EventProperty.FAILURE_REASON, failureReason)
                if (cartItems != null) put(EventProperty.CART_ITEMS, cartItems)
                // A tip counts as selected only for a positive amount.
                put(EventProperty.TIP_SELECTED, ((tipAmount ?: 0) > 0).toString())
                if (tipAmount != null) put(EventProperty.TIP_AMOUNT, tipAmount.toString())
            }
        }
        else -> {}
    }
}

/** The cart's scroll-depth thresholds, in percent. */
private val swipeThresholds = listOf(25, 50, 75, 100)

/**
 * The thresholds [pct] passes that [seen] lacks, in order, each then marked seen: on the [first]
 * reach only marked (passed on arrival, never reported), later each sent with the count seen so far.
 */
fun passSwipeThresholds(seen: MutableSet<Int>, first: Boolean, pct: Int, send: (threshold: Int, count: Int) -> Unit) {
    for (t in swipeThresholds) if (pct >= t && seen.add(t) && !first) send(t, seen.size)
}

/**
 * How far down the list reaches: its last visible item's share of its items in percent (at most
 * 100); -1 while it can't scroll or shows nothing.
 */
private fun LazyListState.reachPercent(): Int {
    val last = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
    val n = layoutInfo.totalItemsCount
    return if (n > 0 && last >= 0 && (canScrollForward || canScrollBackward)) minOf(((last + 1).toFloat() / n * 100).toInt(), 100) else -1
}

/**
 * The cart's items for analytics: the entries with a positive quantity as {id, quantity}; none
 * gives null.
 */
fun Map<String, Any?>.toCartItemList(): List<Map<String, Any>>? {
    val nonZero = entries.filter { (it.value as? Int ?: 0) > 0 }.takeIf { it.isNotEmpty() } ?: return null
    return nonZero.map { entry -> mapOf("id" to entry.key, "quantity" to entry.value as Int) }
}
