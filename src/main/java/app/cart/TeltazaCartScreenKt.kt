/*
 * Renders a cart screen that collects the view model's state flows into Compose state and derives
 * bill, pricing and astro add-on values from a successful cart payload. One-off event flows for
 * navigation, back, messages and order placement are handled by separate LaunchedEffects. Several
 * states declared here are shared with the top-level helpers below. pendingNavigation marks
 * forward navigation, so exit analytics are skipped and returning to the screen unlocks checkout.
 * isPlacingOrder keeps placeOrder from running twice, and onQuantityChangeRequested holds back
 * removal of the last SKU until a second tap and a confirmation dialog.
 */
package app.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import analytics.transaction.PaymentEventTracker
import app.analytics2.CartEventTracker
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState as UiState
import app.ui6.ScreenNameResolver.resolveScreenName
import uicomponents.ContentStateLayout as ContentStates
import modifiers.noRippleClickable
import teltaza.data.CartState as CartData
import teltaza.data.SkuBottomSheetData as SkuDetail
import cart.AstroAddOnPayload
import app.payment.PlaceOrderResponse
import app.payment2.LiveSlotIneligible
import app.payment2.Error as PaymentError
import app.payment2.PaymentViewModel
import app.dispatch4.ProfileRepository
import app.theme.LocalAppTheme
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import androidx.compose.ui.window.Dialog as AppDialog
import text.AppText
import app.viewmodel.TeltazaCartViewModel
import app.widgets.AstroAddOnWidget
import app.widgets.BillSummaryWidget
import cart.AstroItemPayload as CartAddOn
import app.widgets.showNextSlotDialog as LiveSlotIneligibleDialog
import app.widgets.PricingWidget
import app.widgets.SkuLineItem
import app.cart.showSkuDetailSheet as SkuDetailSheet

val presetAmounts = listOf(25, 50, 75, 100)

/**
 * Screen entry point. The view model is created with storeId, source and content as parameters.
 * Everything else is injected unless the caller passes it in.
 */
@Composable
fun teltazaCartScreen(
    navController: NavController,
    storeId: String,
    source: String?,
    content: String?,
    viewModel: TeltazaCartViewModel = koinViewModel { parametersOf(storeId, source, content) },
    profileRepository: ProfileRepository = koinInject(),
    deeplinkHandler: DeeplinkHandler = koinInject(),
    tracker: AnalyticsTracker = koinInject(),
    paymentViewModel: PaymentViewModel = koinInject(),
) {
    // Keyed on tracker, so the wrapper is rebuilt only when a different tracker instance is
    // injected.
    val cartTracker = remember(tracker) { CartEventTracker(tracker) }
    val paymentTracker = remember(tracker) { PaymentEventTracker(tracker as CamAnalyticsTracker) }

    // Analytics: the screen the user arrived from.
    val screenFrom = remember {
        // Computed once, because remember has no key. The holder's landedFrom value wins;
        // otherwise the current back-stack destination is resolved to a name, and a blank result
        // becomes null.
        CurrentScreenHolder.landedFrom(ScreenName.TELTAZA_CART.value)
            ?: navController.currentBackStackEntry?.destination?.let { resolveScreenName(it) }
                ?.takeIf { it.isNotBlank() }
    }
    // Stays 0 until the first LaunchedEffect stamps it. Load, exit and other durations are
    // measured from this value.
    var screenOpenedAt by remember { mutableStateOf(0L) }
    // A non-null value means a forward navigation was started from this screen. It is cleared on
    // resume and by back events.
    val pendingNavigation = remember { mutableStateOf<String?>(null) }
    val submitScope = rememberCoroutineScope()
    val json = remember { Json { ignoreUnknownKeys = true } }
    // Remembers the order id of the last placeOrder call, so the live-slot dialog can retry with
    // the same id.
    val orderId = remember { mutableStateOf("") }
    // Set while a payment is being initiated or the payment screen is open. placeOrder returns
    // early while it is true.
    val isPlacingOrder = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Observer is keyed on the lifecycle owner and removed on dispose, so it never outlives the
    // screen's lifecycle.
    DisposableEffect(lifecycleOwner) {
        // Coming back from the payment screen unlocks the checkout again.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && pendingNavigation.value != null) {
                // Only runs when a forward navigation had been recorded, so an ordinary resume
                // leaves an in-flight order locked.
                pendingNavigation.value = null
                isPlacingOrder.value = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Uses rememberSaveable, so unlike the other flags it survives configuration changes and
    // process recreation.
    val showCheckoutDetails = rememberSaveable { mutableStateOf(false) }
    val screenViewCount = remember { mutableIntStateOf(0) }
    val userId = remember { mutableStateOf("") }
    val selectedSku = remember { mutableStateOf<Pair<SkuLineItem, SkuDetail>?>(null) }
    val selectedAddOn = remember { mutableStateOf<Pair<CartAddOn, SkuDetail>?>(null) }
    // SKU id whose last-item removal was tapped once. A second tap on the same id opens the
    // confirmation dialog.
    val lastDeferredRemoveSkuId = remember { mutableStateOf<String?>(null) }
    val showRemoveDialog = remember { mutableStateOf(false) }
    // Deferred quantity update that RemoveLastItemDialog runs on confirm.
    val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    val toastMessage = remember { mutableStateOf<String?>(null) }
    // Counter bumped with every toast. Each bump restarts the hide timer, even when the message
    // text repeats.
    val toastTrigger = remember { mutableIntStateOf(0) }

    val cartState by viewModel.uiState.collectAsState()
    val skuQuantities = viewModel.quantities.collectAsState()
    val addOnQuantities = viewModel.addOnQuantities.collectAsState()
    val checkoutState = viewModel.checkoutState.collectAsState()
    val quantityMessage = viewModel.quantityChangeMessage.collectAsState()

    // Recomputed only when cartState changes. It is null until the state is a success or when no
    // bill summary widget exists.
    val billPayload = remember(cartState) {
        (cartState as? ApiStateSuccess<CartData>)?.data?.widgets?.let { billSummaryPayload(it) }
    }
    // Label, price and strike price as strings, taken from the first PricingWidget. A missing
    // price yields a null slot in the triple.
    val pricing = remember(cartState) {
        (cartState as? ApiStateSuccess<CartData>)?.data?.widgets
            ?.filterIsInstance<PricingWidget>()
            ?.firstOrNull()
            ?.let { Triple(it.label, it.price?.toString(), it.strikePrice?.toString()) }
    }
    // Not remembered, so it is re-read from the widgets on every recomposition.
    val astroAddOn = (cartState as? ApiStateSuccess<CartData>)?.data?.widgets
        ?.filterIsInstance<AstroAddOnWidget>()
        ?.firstOrNull()
        ?.payload
    // Last seen astro quantity. While it is null, the first observed value is recorded without
    // tracking.
    val previousAstroQuantity = remember { mutableStateOf<Int?>(null) }
    // Id set by the quantity action just before updateQuantity, so the effect below tracks only
    // changes the user requested.
    val pendingQuantityUpdate = remember { mutableStateOf<String?>(null) }
    val astroQuantity = astroAddOn?.item?.quantity

    // Example: the cart loads with the astro item at 1, so previous is null and only 1 is stored.
    // The user changes the astro item, pendingQuantityUpdate becomes its id, and the quantity
    // arrives as 2. Previous is now non-null and the ids match, so one update event is sent and
    // the marker is cleared.
    LaunchedEffect(astroQuantity) {
        if (astroAddOn == null) return@LaunchedEffect
        val previous = previousAstroQuantity.value
        previousAstroQuantity.value = astroQuantity
        if (previous != null && pendingQuantityUpdate.value == astroAddOn.item?.id) {
            pendingQuantityUpdate.value = null
            cartTracker.trackAstroAddOnUpdated(storeId, screenFrom, astroAddOn, viewModel.cartId, skuQuantities.value)
        }
    }

    val userAttributes = remember { mutableStateOf(emptyMap<String, Any?>()) }
    // Runs once per entry into composition. The timestamp is set before the suspending profile
    // calls, and the viewed event waits for both calls.
    LaunchedEffect(Unit) {
        screenOpenedAt = System.currentTimeMillis()
        screenViewCount.intValue += 1
        userId.value = profileRepository.getUserId().orEmpty()
        userAttributes.value = profileRepository.getUserAttributes()
        cartTracker.trackCartViewed(storeId, screenFrom, viewModel.cartId, userAttributes.value)
    }

    // Ensures the loaded event fires only on the first success, not on later reloads or retries.
    val cartLoadTracked = remember { mutableStateOf(false) }
    LaunchedEffect(cartState) {
        if (cartState is ApiStateSuccess<*> && !cartLoadTracked.value) {
            cartLoadTracked.value = true
            cartTracker.trackCartLoaded(
                storeId,
                screenFrom,
                viewModel.cartId,
                System.currentTimeMillis() - screenOpenedAt,
                addOnQuantities.value,
                skuQuantities.value,
            )
        }
    }

    // The exit event fires on dispose only if no forward navigation was recorded. backEvents clear
    // pendingNavigation first, so a back press still counts as an exit. billPayload is read
    // through latestBillPayload, so the latest value is logged.
    val latestBillPayload by rememberUpdatedState(billPayload)
    // Keyed on storeId, so the exit check also runs when the store changes, not only when the
    // screen leaves composition.
    DisposableEffect(storeId) {
        onDispose {
            // Forward navigation leaves pendingNavigation set, so the exit event is suppressed. A
            // back event has cleared it, so the exit event still fires.
            if (pendingNavigation.value == null) {
                cartTracker.trackCartExited(
                    storeId,
                    screenFrom,
                    latestBillPayload,
                    viewModel.cartId,
                    addOnQuantities.value,
                    skuQuantities.value,
                    System.currentTimeMillis() - screenOpenedAt,
                    userAttributes.value,
                )
            }
        }
    }

    // pendingNavigation is set before navigate, so by the time this screen is disposed the exit
    // check already sees the navigation.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect { route ->
            pendingNavigation.value = route.toString()
            navController.navigate(route)
        }
    }

    LaunchedEffect(viewModel) {
        // The view model decides when the checkout details form replaces the cart content.
        viewModel.checkoutDetailsEvents.collect { showCheckoutDetails.value = it }
    }

    LaunchedEffect(viewModel) {
        // Every message bumps the trigger, so identical consecutive messages still reset the hide
        // timer.
        viewModel.messages.collect { message ->
            toastMessage.value = message
            toastTrigger.intValue += 1
        }
    }

    LaunchedEffect(viewModel) {
        // Each event carries an order id and a JSON payload. placeOrder itself drops the request
        // while another is in progress.
        viewModel.placeOrderEvents.collect { (requestOrderId, payload) ->
            placeOrder(
                paymentViewModel, submitScope, navController, isPlacingOrder, orderId, pendingNavigation,
                json, userId, toastMessage, toastTrigger, requestOrderId, payload,
            )
        }
    }

    // The dialog stays up while the payment view model's latest event is LiveSlotIneligible.
    // Confirm retries placeOrder with the stored order id and the event's payload; dismiss resets
    // the payment view model.
    val liveSlotIneligible = paymentViewModel.uiEvents.collectAsState().value as? LiveSlotIneligible
    if (liveSlotIneligible != null) {
        LiveSlotIneligibleDialog(
            liveSlotIneligible,
            {
                submitScope.launch {
                    placeOrder(
                        paymentViewModel, submitScope, navController, isPlacingOrder, orderId, pendingNavigation,
                        json, userId, toastMessage, toastTrigger, orderId.value, liveSlotIneligible.payload,
                    )
                }
            },
            { paymentViewModel.reset() },
            deeplinkHandler,
        )
    }

    LaunchedEffect(viewModel) {
        viewModel.backEvents.collect {
            // Cleared before popping, so the dispose handler records this as an exit.
            pendingNavigation.value = null
            navController.popBackStack()
        }
    }

    // The message is cleared after it is copied into the toast, so the same text can be emitted
    // again and still re-trigger this effect.
    LaunchedEffect(quantityMessage.value) {
        val message = quantityMessage.value ?: return@LaunchedEffect
        toastMessage.value = message
        toastTrigger.intValue += 1
        viewModel.clearQuantityChangeMessage()
    }

    // A new trigger cancels the running delay, so the toast hides 3 seconds after the most recent
    // message.
    LaunchedEffect(toastTrigger.intValue) {
        delay(3_000)
        toastMessage.value = null
    }

    val listState = rememberLazyListState()
    // Plain set, not state. add returns true only for a new key, so each list item key is reported
    // at most once while the screen is composed.
    val trackedImpressions = remember { mutableSetOf<String>() }
    val isCartLoaded = cartState is ApiStateSuccess<*>
    // Waits until the cart is loaded, then reports newly visible item keys whenever the visible
    // set changes during scrolling.
    LaunchedEffect(listState, isCartLoaded) {
        if (!isCartLoaded) return@LaunchedEffect
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.key.toString() } }
            .collect { keys ->
                keys.filter { trackedImpressions.add(it) }.forEach { key ->
                    cartTracker.trackWidgetViewed(
                        storeId,
                        screenFrom,
                        key,
                        billPayload,
                        viewModel.cartId,
                        addOnQuantities.value,
                        skuQuantities.value,
                    )
                }
            }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppTheme.current.colors.background)
            .testTag("teltaza_cart_screen")
    ) {
        // The checkout details form replaces the cart content entirely; closing it flips the
        // saveable flag back.
        if (showCheckoutDetails.value) {
            val checkoutInfo = (cartState as? ApiStateSuccess<CartData>)?.data?.checkoutInfo
            // Blank devotee names are passed as null.
            val devoteeName = viewModel.devoteeName.takeIf { !it.isBlank() }
            CheckoutDetailsScreen(
                navController,
                storeId,
                source,
                checkoutInfo,
                devoteeName,
                viewModel.checkoutTitle(),
                { showCheckoutDetails.value = false },
                { viewModel.updateCheckoutDetails(it) },
                null,
                null,
            )
        } else {
            // Shows loading, error or retry for non-success states, and the cart content once data
            // is available.
            ContentStates(
                state = cartState,
                onRetry = { viewModel.retry() },
                background = LocalAppTheme.current.colors.background,
            ) {
                CartContent(
                    addOnQuantities = addOnQuantities,
                    skuQuantities = skuQuantities,
                    cartTracker = cartTracker,
                    storeId = storeId,
                    billPayload = billPayload,
                    viewModel = viewModel,
                    navController = navController,
                    listState = listState,
                    pricing = pricing,
                    astroAddOn = astroAddOn,
                    checkoutState = checkoutState,
                    deeplinkHandler = deeplinkHandler,
                    screenFrom = screenFrom,
                    pendingNavigation = pendingNavigation,
                    pendingAction = pendingAction,
                    pendingQuantityUpdate = pendingQuantityUpdate,
                    lastDeferredRemoveSkuId = lastDeferredRemoveSkuId,
                    showRemoveDialog = showRemoveDialog,
                    selectedSku = selectedSku,
                    selectedAddOn = selectedAddOn,
                    paymentTracker = paymentTracker,
                    isPlacingOrder = isPlacingOrder,
                )
            }
        }

        // Confirm runs the stored update and then clears it. Dismiss keeps the deferred marker, so
        // the next tap on the same row opens the dialog again.
        if (showRemoveDialog.value) {
            RemoveLastItemDialog(
                onConfirm = {
                    pendingAction.value?.invoke()
                    pendingAction.value = null
                    showRemoveDialog.value = false
                },
                onDismiss = { showRemoveDialog.value = false },
            )
        }

        // A SKU without an id is looked up and updated under the empty key, and its quantity
        // defaults to 0.
        selectedSku.value?.let { (sku, detail) ->
            val id = sku.id ?: ""
            val quantity = skuQuantities.value[id] ?: 0
            SkuDetailSheet(
                detail,
                quantity,
                { newQuantity: Int ->
                    onQuantityChangeRequested(
                        astroAddOn, pendingAction, viewModel, pendingQuantityUpdate, skuQuantities,
                        lastDeferredRemoveSkuId, showRemoveDialog, id, sku.sId, newQuantity,
                        sku.amount, sku.baseAmount, sku.title, false,
                    )
                },
                { newQuantity: Int ->
                    cartTracker.trackSkuQuantitySelected(
                        storeId, screenFrom, skuPayload(sku), pricing, viewModel.cartId, id, newQuantity,
                        toItemsPayload(skuQuantities.value),
                    )
                },
                { selectedSku.value = null },
                Modifier,
            )
        }

        // The quantity comes from the SKU map first and falls back to the add-on's own quantity.
        // isAddOn true skips the last-item guard.
        selectedAddOn.value?.let { (addOn, detail) ->
            val quantity = skuQuantities.value[addOn.id] ?: addOn.quantity
            SkuDetailSheet(
                detail,
                quantity,
                { newQuantity: Int ->
                    onQuantityChangeRequested(
                        astroAddOn, pendingAction, viewModel, pendingQuantityUpdate, skuQuantities,
                        lastDeferredRemoveSkuId, showRemoveDialog, addOn.id, addOn.sId, newQuantity,
                        addOn.price, addOn.originalPrice, addOn.title, true,
                    )
                },
                { newQuantity: Int ->
                    cartTracker.trackAddOnQuantitySelected(
                        storeId, screenFrom, addOn, viewModel.cartId, newQuantity,
                        addOnQuantities.value, skuQuantities.value,
                    )
                },
                { selectedAddOn.value = null },
                Modifier,
            )
        }

        // The toast is drawn above the bottom area, 100dp over the navigation bar, on a
        // translucent black pill.
        toastMessage.value?.let { message ->
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(start = 16.dp, end = 16.dp, bottom = 100.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20))
                        .background(Color(0xCC000000))
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    AppText(
                        text = message,
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("teltaza_guarded_quantity_change_msg"),
                        color = Color.White,
                    )
                }
            }
        }
    }
}

/**
 * Applies a quantity change, or defers it when it would empty the cart of regular SKUs. The astro
 * add-on item is ignored when counting, and add-ons never count as a last-item removal.
 */
fun onQuantityChangeRequested(
    astroAddOn: AstroAddOnPayload?,
    pendingAction: MutableState<(() -> Unit)?>,
    viewModel: TeltazaCartViewModel,
    pendingQuantityUpdate: MutableState<String?>,
    skuQuantities: State<Map<String, Int>>,
    lastDeferredRemoveSkuId: MutableState<String?>,
    showRemoveDialog: MutableState<Boolean>,
    skuId: String,
    categoryType: String?,
    newQuantity: Int,
    price: Double,
    originalPrice: Double?,
    name: String?,
    isAddOn: Boolean,
) {
    // Built up front so it can run now or be stored for the dialog. It marks the id as pending
    // before asking the view model to update.
    val action = {
        pendingQuantityUpdate.value = skuId
        viewModel.updateQuantity(skuId, categoryType, newQuantity, price, originalPrice, name, isAddOn)
    }

    val astroItemId = astroAddOn?.item?.id
    var isLastItemRemoval = false
    // Example: quantities are A=1, B=0 and astro=2, and the user sets A to 0. Only A counts as
    // non-zero and A is above 0, so this is a last-item removal. The first call stores A and
    // returns; a second call for A stores the action and shows the dialog.
    if (newQuantity == 0 && !isAddOn) {
        // Non-zero SKUs in the cart, not counting the astro add-on.
        val nonZeroCount = skuQuantities.value.count { (key, quantity) -> quantity > 0 && key != astroItemId }
        if (nonZeroCount == 1) {
            // Guards against setting an already-zero SKU to 0 while another SKU is the last one
            // left.
            if ((skuQuantities.value[skuId] ?: 0) > 0) {
                isLastItemRemoval = true
            }
        }
    }

    if (isLastItemRemoval) {
        // First click on the last remaining SKU only remembers it.
        if (lastDeferredRemoveSkuId.value != skuId) {
            lastDeferredRemoveSkuId.value = skuId
            return
        }

        // Second click on the same last row → ask for confirmation.
        pendingAction.value = action
        showRemoveDialog.value = true
        return
    }

    // Any ordinary change resets the deferred marker, so a later removal of the last SKU needs a
    // fresh double tap.
    lastDeferredRemoveSkuId.value = null
    action()
}

/**
 * Top bar with a circular back button and a single-line, ellipsized title.
 */
@Composable
fun TeltazaCartTopBar(title: String, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(4.dp)
            .background(LocalAppTheme.current.colors.surface)
    ) {
        // Pads the content below the status bar while the surface background still draws behind
        // it.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .shadow(
                        elevation = 5.dp,
                        shape = CircleShape,
                        clip = false,
                        ambientColor = Color.Black.copy(alpha = 0.1f),
                        spotColor = Color.Black.copy(alpha = 0.1f),
                    )
                    .clip(CircleShape)
                    .background(LocalAppTheme.current.colors.surface)
                    .noRippleClickable(interactionSource = interactionSource, onClick = onBack)
                    .testTag("teltaza_cart_back_button"),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(32.dp)
                        .testTag("teltaza_checkout_top_bar_ic_back"),
                    tint = LocalAppTheme.current.colors.onSurface,
                )
            }
            AppText(
                text = title,
                style = { it.titleMedium },
                modifier = Modifier
                    .weight(1f)
                    .testTag("teltaza_checkout_top_bar_title"),
                color = LocalAppTheme.current.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Reserves the same 32dp as the back button on the right, so the weighted title sits
            // between equal margins.
            Spacer(Modifier.size(32.dp))
        }
    }
}

@Composable
fun RemoveLastItemDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Turning off the platform default width lets the dialog content size itself.
    AppDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        RemoveLastItemDialogContent(onCancel = onDismiss, onConfirm = onConfirm)
    }
}

/**
 * Starts a payment for a cart order and navigates to the payment gateway on success. On failure it
 * unlocks checkout and shows the payment error, if one is present, as a toast.
 */
suspend fun placeOrder(
    paymentViewModel: PaymentViewModel,
    scope: CoroutineScope,
    navController: NavController,
    isPlacingOrder: MutableState<Boolean>,
    orderIdState: MutableState<String>,
    pendingNavigation: MutableState<String?>,
    json: Json,
    userId: State<String>,
    toastMessage: MutableState<String?>,
    toastTrigger: MutableIntState,
    orderId: String,
    payload: JsonObject,
) {
    // Re-entry guard. The flag stays true after a successful navigation until the resume observer
    // clears it.
    if (isPlacingOrder.value) return
    isPlacingOrder.value = true
    orderIdState.value = orderId

    // A null response means initiation failed, and any error is then read from the payment view
    // model's current ui event.
    val response = paymentViewModel.initiatePayment(scope, payload)
    if (response != null) {
        // Set before navigate, so the cart's dispose handler suppresses the exit event and resume
        // later unlocks checkout.
        pendingNavigation.value = "payment"
        // If encoding fails, the gateway route receives a null response string instead of throwing
        // here.
        val responseJson = runCatching {
            json.encodeToString(PlaceOrderResponse.serializer(), response)
        }.getOrNull()
        navController.navigate(Screen.PaymentGateway(orderId, userId.value, "teltaza", responseJson))
    } else {
        isPlacingOrder.value = false
        // Only a PaymentError event produces a toast. Other event types leave the failure silent
        // apart from unlocking checkout.
        val errorMessage = (paymentViewModel.uiEvents.value as? PaymentError)?.message
        if (errorMessage != null) {
            toastMessage.value = errorMessage
            toastTrigger.intValue += 1
        }
    }
}

/**
 * Flattens the first BillSummaryWidget into an analytics map. Example: items Fee 10 (original 15)
 * and Tax 2 with total Pay 12 become line_items with label, value and original_value only where
 * present, plus total_label Pay and total_value 12. Returns null without a bill widget.
 */
fun billSummaryPayload(widgets: List<Any?>): Map<String, Any?>? {
    val billSummary = widgets.filterIsInstance<BillSummaryWidget>().firstOrNull() ?: return null
    return buildMap {
        put(
            "line_items",
            billSummary.lineItems.map { item ->
                buildMap {
                    put("label", item.label)
                    put("value", item.value)
                    item.originalValue?.let { put("original_value", it) }
                }
            },
        )
        billSummary.total?.let {
            put("total_label", it.label)
            put("total_value", it.value)
        }
    }
}

fun toItemsPayload(quantities: Map<String, Int>): ArrayList<Map<String, Any>>? {
    // Returns null when no quantity is positive, so an empty cart sends no items list.
    val nonZero = quantities.entries.filter { it.value > 0 }.takeIf { it.isNotEmpty() } ?: return null
    // Example: A=2 and B=0 become one entry with id A and quantity 2. Entries keep the map's
    // iteration order.
    return nonZero.mapTo(ArrayList(nonZero.size)) { entry ->
        mapOf("id" to entry.key, "quantity" to entry.value)
    }
}

/**
 * Analytics map for one SKU. A missing sId is reported as NA, while the other fields pass through
 * even when null.
 */
fun skuPayload(sku: SkuLineItem?): Map<String, Any?>? {
    if (sku == null) return null
    return buildMap {
        put("name", sku.title)
        put("price", sku.amount)
        put("category_type", sku.sId ?: "NA")
        put("sku_id", sku.id)
    }
}
