/*
 * Wraps a paywall's content in a checkout whose screen follows the state of a PaymentViewModel.
 * Orders arriving on `placedOrders` start a payment. The view model's `uiEvents` state then
 * decides what is drawn: a loader, the Xpay WebView, the payment status screen, or the content
 * with the name sheet, the live-slot sheet and a timed message popup. Disposing the layout resets
 * the payment view model and reports it inactive. The two top-level functions route CTA clicks
 * either to the checkout view model or to the app's `CtaClickHandler`.
 */
package app.content

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.navigation2.CtaComponent
import app.payment.PlaceOrderResponse
import app.payment2.DirectSuccess
import app.payment2.Error
import app.payment2.LiveSlotIneligible
import app.payment2.PaymentFailed
import app.payment2.PaymentInitiated
import app.payment2.PaymentSuccess
import app.payment2.PaymentViewModel
import app.payment2.PlacingOrder
import app.payment2.PollingPaymentStatus
import app.payment2.VerifyingPayment
import app.payment2.XpayWebViewRequired
import app.ui6.ActionType
import app.ui6.CtaClickHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration.Companion.seconds
import org.koin.compose.koinInject
import paywall.showFormDialog
import paywall3.PaywallCheckoutState
import paywall3.PaywallViewModel2 as CheckoutViewModel
import status.PaymentStatusScreen

/**
 * Shows [message] in a popup.
 */
@Composable
fun MessagePopup(message: String?) {
    // Because `focusable` is false, the popup does not take focus, so key and back events keep
    // going to the screen beneath it.
    Popup(alignment = Alignment.BottomCenter, properties = PopupProperties(focusable = false)) {
        // A null message is drawn as empty text, though `CheckoutLayout` only calls this with a
        // non-null value.
        Text(
            message.orEmpty(),
            color = Color.White,
            modifier = Modifier
                .padding(16.dp)
                .background(Color(0xCC000000), RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 10.dp)
        )
    }
}

/**
 * The paywall's checkout around its [content]: the name sheet while the checkout asks for it,
 * each order the paywall places handed to the payment flow ([viewModel]), and while that flow runs
 * its loader, the Xpay page or the payment's status instead of the content. A live deal whose slot
 * is gone shows [liveSlotSheet] (confirm re-places the order for the next slot through
 * [onConfirmLiveSlot]); each live-slot event from [liveSlotEvents] shows its reason for 5 s.
 */
@Composable
fun CheckoutLayout(
    checkoutState: PaywallCheckoutState,
    placedOrders: Flow<PlaceOrderResponse>,
    serviceType: String,
    isSubscription: Boolean,
    title: String? = "Teltaza Booking",
    onPlaceOrder: (String) -> Unit,
    onDismissNameSheet: () -> Unit,
    onPaymentSuccess: (String) -> Unit,
    onExitPayment: () -> Unit,
    onSheetShown: (() -> Unit)?,
    onNameFieldClick: ((String) -> Unit)?,
    onSheetDismissed: ((String, String) -> Unit)?,
    onPaymentStarted: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: PaymentViewModel? = null,
    onPaymentActive: ((Boolean) -> Unit)? = null,
    serviceFfType: String?,
    liveSlotSheet: (@Composable (LiveSlotIneligible, () -> Unit, () -> Unit) -> Unit)?,
    onConfirmLiveSlot: ((LiveSlotIneligible) -> Unit)?,
    liveSlotEvents: Flow<LiveSlotIneligible>?,
    content: @Composable () -> Unit,
) {
    // When no view model is passed, an injected instance is used, and both effects below are keyed
    // on whichever instance this resolves to.
    val payment = viewModel ?: koinInject<PaymentViewModel>()
    val flowState by payment.uiEvents.collectAsState()
    val paymentDetails by payment.responseState.collectAsState()

    // Leaving the checkout ends any payment flow it started.
    val currentOnPaymentActive by rememberUpdatedState(onPaymentActive)
    // Keyed on `payment`, so switching to another view model disposes and resets the old one; the
    // callback is read through updated state so disposal calls the latest `onPaymentActive`, not
    // the one from the first composition.
    DisposableEffect(payment) {
        onDispose {
            payment.reset()
            currentOnPaymentActive?.invoke(false)
        }
    }

    // Each placed order goes to the payment flow with the checkout's latest values.
    val currentOnPaymentStarted by rememberUpdatedState(onPaymentStarted)
    val currentServiceType by rememberUpdatedState(serviceType)
    val currentIsSubscription by rememberUpdatedState(isSubscription)
    val currentServiceFfType by rememberUpdatedState(serviceFfType)
    // Changing `title` restarts the collection because it is read directly, while service type,
    // subscription flag and ff type are read through updated states, so changes to them apply to
    // the next order without restarting. The effect's coroutine scope is passed as the first
    // argument.
    LaunchedEffect(placedOrders, payment, title) {
        placedOrders.collect { order ->
            currentOnPaymentStarted?.invoke()
            // A null `title` falls back to "Teltaza Booking", and a null `serviceFfType` is sent
            // as an empty string.
            payment.startPayment(
                this,
                order,
                currentServiceType,
                isSubscription = currentIsSubscription,
                purchaseDesc = title ?: "Teltaza Booking",
                serviceFfType = currentServiceFfType.orEmpty(),
            )
        }
    }

    var message by remember { mutableStateOf<String?>(null) }
    var messageCount by remember { mutableIntStateOf(0) }
    LaunchedEffect(liveSlotEvents) {
        liveSlotEvents?.collect { event ->
            message = event.reason
            // A counter is bumped rather than keying the timer on `message`, so the same reason
            // arriving twice still restarts the timer; for example, events at 0 s and 3 s hide the
            // popup at 8 s.
            messageCount++
        }
    }
    // Each new message restarts the timer that hides it.
    LaunchedEffect(messageCount) {
        // On first composition the count is 0 and the message is null, so nothing waits; a newer
        // event cancels this delay by changing the key.
        if (message != null) {
            delay(5.seconds)
            message = null
        }
    }

    val state = flowState
    // `LiveSlotIneligible` and any other state are left out, so those states keep the content on
    // screen.
    val paymentActive = state is XpayWebViewRequired || state is PlacingOrder || state is PaymentInitiated ||
        state is VerifyingPayment || state is PollingPaymentStatus || state is PaymentSuccess ||
        state is DirectSuccess || state is PaymentFailed || state is Error
    // Runs after every successful composition, reporting the current value; the dispose handler
    // above reports false on exit.
    SideEffect { onPaymentActive?.invoke(paymentActive) }

    when {
        // `PlacingOrder` and `XpayWebViewRequired` are matched before the general `paymentActive`
        // case so they get their own screens; the loader installs no BackHandler.
        state is PlacingOrder -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        state is XpayWebViewRequired -> XpayWebView(
            state.url,
            state.callbackUrl,
            onFinished = payment::resumePendingPayment,
            onClose = payment::reset,
            modifier = modifier,
        )
        paymentActive -> {
            // Registered only while the status screen is shown, so back exits the payment instead
            // of leaving the checkout.
            BackHandler(onBack = onExitPayment)
            // `onExitPayment` fills two callback slots, and retry calls `reset` on the payment
            // view model.
            PaymentStatusScreen(
                state,
                paymentDetails,
                onPaymentSuccess,
                onExitPayment,
                onExitPayment,
                onRetry = payment::reset,
                modifier = modifier,
            )
        }
        else -> {
            content()
            // The name sheet can only appear while no payment state is active; `isError` is bound
            // to `isPlacingOrder`, and null optional callbacks become no-ops for the `onSubmit`,
            // `onValidate` and `onChange` parameters.
            if (checkoutState.isNameSheetVisible) {
                showFormDialog(
                    onDismissNameSheet,
                    onPlaceOrder,
                    isError = checkoutState.isPlacingOrder,
                    hint = null,
                    onSubmit = onSheetShown ?: {},
                    onValidate = onNameFieldClick ?: {},
                    onChange = onSheetDismissed ?: { _, _ -> },
                )
            }
            // `state` is smart-cast here; confirm resets the flow and then passes the captured
            // state to `onConfirmLiveSlot`, while dismiss only resets.
            if (state is LiveSlotIneligible && liveSlotSheet != null) {
                liveSlotSheet(
                    state,
                    {
                        payment.reset()
                        onConfirmLiveSlot?.invoke(state)
                    },
                    payment::reset,
                )
            }
            // Drawn only in this branch, so messages arriving during a payment keep their timer
            // running but are not shown.
            message?.let { MessagePopup(it) }
        }
    }
}

/**
 * The Xpay payment page; reaching [callbackUrl] ends it with [onFinished] (the flow then asks the
 * backend for the payment's status), back closes it with [onClose].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun XpayWebView(
    url: String,
    callbackUrl: String?,
    onFinished: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    // Back closes the page through `onClose`, which `CheckoutLayout` binds to `reset`.
    BackHandler(onBack = onClose)
    // The factory runs once, so the WebViewClient reads the callback through this updated state to
    // always call the latest `onFinished`.
    val currentOnFinished by rememberUpdatedState(onFinished)
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    // Called for navigations inside the page, not for the initial `loadUrl` below.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        val target = request.url.toString()
                        // This is a prefix match, so the callback URL with any query string
                        // appended also matches. A null or blank `callbackUrl` means no URL ends
                        // the page. Returning true keeps the WebView from loading the callback
                        // itself.
                        if (!callbackUrl.isNullOrBlank() && target.startsWith(callbackUrl)) {
                            currentOnFinished()
                            return true
                        }
                        return false
                    }
                }
                // The URL is loaded once at creation; with no update block, a later `url` value
                // does not reload the page.
                loadUrl(url)
            }
        },
        modifier = modifier.fillMaxSize(),
    )
}

/**
 * A checkout CTA: OPEN_USER_NAME_BOTTOM_SHEET opens the name sheet, PLACE_ORDER places the order
 * for [userName] (ignored while one is being placed), any other action goes to [onUnhandled].
 */
fun handleCheckoutEvent(
    type: ActionType?,
    viewModel: CheckoutViewModel,
    userName: String? = "",
    onUnhandled: () -> Unit = {},
) {
    // A null action type, as from an unknown key, falls to `onUnhandled`.
    when (type) {
        ActionType.OPEN_USER_NAME_BOTTOM_SHEET -> viewModel.showNameSheet()
        ActionType.PLACE_ORDER -> viewModel.placeOrder(userName)
        else -> onUnhandled()
    }
}

/**
 * The paywall widgets' CTA handler: checkout actions through [handleCheckoutEvent], the rest
 * through the app's [CtaClickHandler] (deeplinks, shares), which calls [onHandled] for others.
 */
fun ctaClickHandler(
    viewModel: CheckoutViewModel,
    clickHandler: CtaClickHandler,
    onHandled: (() -> Unit)? = null,
): (CtaComponent) -> Unit = { cta ->
    handleCheckoutEvent(ActionType.findByKey(cta.actionType), viewModel) {
        // No `userName` is passed, so a PLACE_ORDER CTA places the order with the default empty
        // name.
        clickHandler.handleCta(cta, onHandled)
    }
}
