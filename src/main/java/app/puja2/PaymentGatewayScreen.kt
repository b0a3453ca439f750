package app.puja2

import analytics.transaction.TransactionAnalytics
import analytics.transaction.TransactionAnalyticsContext
import analytics4.CamAnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import app.lastviewed.CartStore
import app.payment.PlaceOrderResponse
import app.payment2.DirectSuccess
import app.payment2.Error
import app.payment2.LiveSlotIneligible
import app.payment2.PaymentFailed
import app.payment2.PaymentSuccess
import app.payment2.PaymentViewModel
import app.payment2.XpayWebViewRequired
import checkout.ColorInterpolator
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.navigateBack
import kotlin.time.TimeSource
import kotlinx.serialization.json.Json
import org.koin.compose.koinInject
import paymentstatus.paymentStatusContent
import paymentui.xpayWebView

val pujaGatewayHolder = Json { ignoreUnknownKeys = true }

/**
 * The puja payment page: the route carries the placed order (its place-order response JSON), whose
 * payment the view model opens at once. An XPay order is paid in a web view; once the payment ends
 * (paid, failed, erred, or a live slot that can't be booked) the status page shows; while the flow
 * runs a loader shows. Leaving the page resets the view model's payment state.
 */
@Composable
fun PujaPaymentGatewayScreen(
    route: Screen.PujaPaymentGateway,
    navController: NavController,
    viewModel: PaymentViewModel = koinInject(),
    cartStore: CartStore = koinInject(),
    deeplinkHandler: DeeplinkHandler = koinInject(),
    analytics: CamAnalyticsTracker = koinInject(),
) {
    val scope = rememberCoroutineScope()
    val flowState = viewModel.uiEvents.collectAsState()
    val order = viewModel.responseState.collectAsState()
    val tracker = remember(analytics) { TransactionAnalytics(analytics) }
    val transactionId = remember { mutableStateOf("") }
    val paymentMethod = remember { mutableStateOf("") }
    // When the status page was entered (the payment-state effect marks it).
    val statusMark = remember { mutableStateOf<TimeSource.Monotonic.ValueTimeMark?>(null) }
    val showStatus = remember {
        derivedStateOf {
            val v = flowState.value
            v is LiveSlotIneligible || v is PaymentSuccess || v is DirectSuccess || v is PaymentFailed || v is Error
        }
    }

    // A payment's end sends the transaction page's payment event, marks the time and sends its
    // entry event (the decompiled PaymentStateCollector).
    LaunchedEffect(flowState.value) {
        val current = flowState.value
        if (current !is PaymentSuccess && current !is DirectSuccess && current !is PaymentFailed && current !is Error) return@LaunchedEffect
        if (current is PaymentSuccess) {
            // Transaction id and method are stored first: buildPaymentRequest reads them.
            transactionId.value = current.transactionId
            paymentMethod.value = current.paymentMethod
        }
        val context = buildPaymentRequest(order, transactionId, paymentMethod, route.price)
        when (current) {
            is PaymentSuccess -> tracker.trackPaymentSuccess(context, current.attemptCount, current.timeToPaymentMs)
            is DirectSuccess -> tracker.trackPaymentSuccess(context, 0, null)
            is PaymentFailed -> tracker.trackPaymentFailed(context, current.reason, current.errorCode, current.attemptCount)
            is Error -> tracker.trackPaymentFailed(context, current.message, "", 0)
        }
        statusMark.value = TimeSource.Monotonic.markNow()
        tracker.trackPageEntry(context)
    }

    // Runs once per entry: blank or malformed JSON starts nothing.
    LaunchedEffect(Unit) {
        val response = route.metaDataJson.takeUnless { it.isBlank() }?.let {
            runCatching { pujaGatewayHolder.decodeFromString(PlaceOrderResponse.serializer(), it) }.getOrNull()
        }
        if (response != null) viewModel.startPayment(scope, response, "puja", false)
    }
    DisposableEffect(Unit) { onDispose { viewModel.reset() } }

    val elapsedSeconds = { statusMark.value?.elapsedNow()?.inWholeSeconds ?: 0L }
    val current = flowState.value
    if (current is XpayWebViewRequired) {
        xpayWebView(
            current.url,
            current.callbackUrl,
            onSuccess = { viewModel.resumePendingPayment() },
            // The cancelled state that the page's effect popped on stands nowhere: cancel pops it.
            onCancel = { navController.navigateBack() },
            modifier = Modifier.testTag("puja_payment_gateway_screen_web_view"),
        )
    } else if (showStatus.value) {
        val onBack = {
            tracker.trackBackClick(buildPaymentRequest(order, transactionId, paymentMethod, route.price))
            navController.navigateBack()
        }
        BackHandler(onBack = onBack)
        paymentStatusContent(
            current,
            order.value,
            onNavigate = { deeplink: String? ->
                cartStore.clear()
                // With no link, booking history opens over Home; otherwise Home, then the link.
                if (deeplink.isNullOrBlank()) {
                    navController.navigate(Screen.BookingHistoryWebView()) { popUpTo(Screen.Home::class) { inclusive = false } }
                } else {
                    navController.popBackStack<Screen.Home>(inclusive = false)
                    deeplinkHandler.handle(deeplink, false)
                }
            },
            onClose = { navController.navigateBack() },
            onBack = onBack,
            onDismiss = {
                val context = buildPaymentRequest(order, transactionId, paymentMethod, route.price)
                tracker.trackWidgetClick(context)
                tracker.trackPageExit(context, "view_details", elapsedSeconds())
            },
            onRetry = {
                tracker.trackPageExit(buildPaymentRequest(order, transactionId, paymentMethod, route.price), "retry", elapsedSeconds())
            },
            // A failed payment is paid again on the same placed order.
            onPaymentAction = { placed: PlaceOrderResponse -> viewModel.startPayment(scope, placed, "puja", false) },
        )
    } else {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxSize()
                .background(Color.White)
                .testTag("puja_payment_gateway_screen"),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(Modifier.testTag("puja_payment_gateway_screen_loader"))
        }
    }
}

/**
 * The transaction page's analytics context of a puja order: the placed order's ids, gateway and
 * store, the payment's transaction id and method, and the route's price as the amount paid; the
 * cart value and details that the cart's Proceed kept (checkout.ColorInterpolator); the cart fields
 * this page doesn't have go blank (sent as "NA").
 */
fun buildPaymentRequest(
    order: State<PlaceOrderResponse?>,
    transactionId: MutableState<String>,
    paymentMethod: MutableState<String>,
    price: String,
): TransactionAnalyticsContext {
    val placed = order.value
    return TransactionAnalyticsContext(
        orderId = placed?.orderId ?: "",
        bookingId = placed?.bookingId?.toString() ?: "",
        orderType = "puja",
        transactionId = transactionId.value,
        paymentMethod = paymentMethod.value,
        paymentGateway = placed?.paymentInfo?.paymentGateway ?: "",
        amountPaid = price,
        cartValue = "",
        cartValueDiscounted = ColorInterpolator.cartValueDiscounted,
        cartItemCount = "",
        storeDetailsJson = "",
        cartDetailsJson = ColorInterpolator.cartDetailsJson,
        storeId = placed?.paymentInfo?.storeId ?: "",
    )
}
