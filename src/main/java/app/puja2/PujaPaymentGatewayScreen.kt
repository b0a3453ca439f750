package app.puja2

import checkout.ColorInterpolator
import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import analytics.transaction.PaymentEventTracker
import analytics.transaction.TransactionAnalytics
import analytics.transaction.TransactionAnalyticsContext
import analytics4.CamAnalyticsTracker
import app.payment.PlaceOrderResponse
import app.payment2.DirectSuccess
import app.payment2.Error
import app.payment2.LiveSlotIneligible
import app.payment2.PaymentFailed
import app.payment2.PaymentSuccess
import app.payment2.PaymentViewModel
import app.payment2.XpayWebViewRequired
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.refreshIfResumed as navigateBack
import kotlinx.serialization.json.Json
import org.koin.compose.koinInject

private val gatewayJson = Json { ignoreUnknownKeys = true }

/**
 * The puja payment page: the route carries the placed order (its place-order response JSON), whose
 * payment the view model opens at once. A payment the backend confirms opens the booking success
 * page in its place; a failed payment shows the failure with a retry; an XPay order is paid in a
 * web view, and reaching its callback URL has the backend's status checked again. While the flow
 * runs a loader shows. A payment's success or failure is tracked (PaymentEventTracker, and the
 * transaction page's TransactionAnalytics). Leaving the page resets the view model's payment state.
 */
@Composable
fun PujaPaymentGatewayScreen(route: Screen.PujaPaymentGateway, navController: NavController) {
    val viewModel = koinInject<PaymentViewModel>()
    val scope = rememberCoroutineScope()
    val event by viewModel.uiEvents.collectAsState()
    val placed by viewModel.responseState.collectAsState()
    val analytics = koinInject<CamAnalyticsTracker>()
    val tracker = remember(analytics) { PaymentEventTracker(analytics) }
    val transactionAnalytics = remember(analytics) { TransactionAnalytics(analytics) }

    // Runs once per entry: malformed or blank JSON starts nothing.
    LaunchedEffect(Unit) {
        val response = route.metaDataJson.takeUnless { it.isBlank() }?.let {
            runCatching { gatewayJson.decodeFromString(PlaceOrderResponse.serializer(), it) }.getOrNull()
        }
        if (response != null) viewModel.startPayment(scope, response, "puja", false)
    }
    DisposableEffect(Unit) { onDispose { viewModel.reset() } }

    // A failed, erred or confirmed payment is tracked, and the transaction page's payment and entry
    // events are sent (the decompiled StatusCollectorLambda); a confirmed one (or an order that
    // needs none) replaces this page with the success page.
    LaunchedEffect(event) {
        val current = event
        val success = current as? PaymentSuccess
        val failed = current as? PaymentFailed
        if (failed != null || current is Error) {
            val order = placed
            val reason = failed?.reason ?: (current as Error).message
            tracker.trackPaymentFailure(
                "puja",
                reason,
                order?.orderId ?: "",
                if (failed != null) order?.paymentInfo?.paymentGateway ?: "" else "",
                order?.paymentInfo?.storeId ?: "",
                null,
                null,
            )
            val context = transactionContext(order, "", "", route.price)
            transactionAnalytics.trackPaymentFailed(context, reason, failed?.errorCode ?: "", failed?.attemptCount ?: 0)
            transactionAnalytics.trackPageEntry(context)
        }
        val response = success?.response ?: (current as? DirectSuccess)?.response ?: return@LaunchedEffect
        tracker.trackPaymentSuccess(
            orderType = "puja",
            orderId = response.orderId,
            transactionId = success?.transactionId ?: "",
            paymentGateway = if (success != null) response.paymentInfo?.paymentGateway ?: "" else "",
            paymentMethod = success?.paymentMethod ?: "",
            storeId = response.paymentInfo?.storeId ?: "",
            poweredBy = null,
            fulfilmentType = null,
        )
        val context = transactionContext(response, success?.transactionId ?: "", success?.paymentMethod ?: "", route.price)
        transactionAnalytics.trackPaymentSuccess(context, success?.attemptCount ?: 0, success?.timeToPaymentMs)
        transactionAnalytics.trackPageEntry(context)
        navController.navigate(
            Screen.PujaPaymentSuccess(
                orderId = response.orderId,
                bookingId = response.bookingId.toString(),
                price = route.price,
                pujaName = route.pujaName,
                templeName = route.templeName,
                location = route.location,
                ctaDeeplink = success?.successDeeplink,
                transactionId = success?.transactionId,
                paymentGateway = response.paymentInfo?.paymentGateway,
                paymentMethod = success?.paymentMethod,
            )
        ) {
            popUpTo<Screen.PujaPaymentGateway> { inclusive = true }
        }
    }

    val current = event
    when {
        current is XpayWebViewRequired -> XpayWebView(
            current.url,
            current.callbackUrl,
            onCallback = { viewModel.resumePendingPayment() },
            modifier = Modifier.fillMaxSize().testTag("puja_payment_gateway_screen_web_view"),
        )
        current is PaymentFailed || current is Error || current is LiveSlotIneligible -> {
            val message = when (current) {
                is PaymentFailed -> current.reason
                is Error -> current.message
                is LiveSlotIneligible -> current.reason
                else -> ""
            }
            BackHandler { navController.navigateBack() }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(24.dp)
                    .testTag("puja_payment_gateway_screen_status"),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(route.pujaName, textAlign = TextAlign.Center)
                Text(message.ifBlank { "Payment failed" }, Modifier.testTag("puja_payment_gateway_failed"), textAlign = TextAlign.Center)
                // A failed payment is retried on the same placed order; an ineligible slot cannot be.
                val order = placed
                if (current !is LiveSlotIneligible && order != null) {
                    Button(
                        onClick = { viewModel.startPayment(scope, order, "puja", false) },
                        modifier = Modifier.testTag("puja_payment_gateway_retry"),
                    ) { Text("Retry") }
                }
                TextButton(onClick = { navController.navigateBack() }) { Text("Go back") }
            }
        }
        else -> Box(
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
private fun transactionContext(order: PlaceOrderResponse?, transactionId: String, paymentMethod: String, price: String) =
    TransactionAnalyticsContext(
        orderId = order?.orderId ?: "",
        bookingId = order?.bookingId?.toString() ?: "",
        orderType = "puja",
        transactionId = transactionId,
        paymentMethod = paymentMethod,
        paymentGateway = order?.paymentInfo?.paymentGateway ?: "",
        amountPaid = price,
        cartValue = "",
        cartValueDiscounted = ColorInterpolator.cartValueDiscounted,
        cartItemCount = "",
        storeDetailsJson = "",
        cartDetailsJson = ColorInterpolator.cartDetailsJson,
        storeId = order?.paymentInfo?.storeId ?: "",
    )

/** XPay's payment page; loading the callback URL ends the page's part and calls onCallback. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun XpayWebView(url: String, callbackUrl: String?, onCallback: () -> Unit, modifier: Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: android.webkit.WebResourceRequest): Boolean {
                        val target = request.url.toString()
                        if (!callbackUrl.isNullOrBlank() && target.startsWith(callbackUrl)) {
                            onCallback()
                            return true
                        }
                        return false
                    }
                }
                loadUrl(url)
            }
        },
    )
}
