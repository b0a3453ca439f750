/*
 * Runs one payment attempt as a Compose state machine. A LaunchedEffect keyed on an attempt
 * counter places or reuses an order, turns its payment info into gateway details, starts the
 * payment through PaymentManager and waits for the first event on its eventFlow. The effect writes
 * a private GatewayState, and the Column below renders it as a loader, a processing message, or a
 * failure with retry and back buttons. Once an order has been placed, its response is remembered,
 * so every later rerun of the effect pays that same order.
 */
package gateway

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import api.OrderApi
import app.payment.LandingData
import app.payment.PaymentGatewayDetails
import app.payment.PhonePe
import app.payment.PlaceOrderFailedScreen
import app.payment.PlaceOrderPaymentInfo
import app.payment.PlaceOrderProcessingScreen
import app.payment.PlaceOrderResponse
import app.payment.RazorpayOrder
import app.payment.Xpay
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import com.fennevia.R
import com.fennevia.features.payment.PaymentManager
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.compose.koinInject
import payment.model.Cancelled as PaymentCancelled
import payment.model.Error as PaymentError
import payment.model.PaymentGateway
import payment.model.Success as PaymentSuccess

/**
 * The payment page of the PaymentGateway route: it places the order (or takes the one already
 * placed), opens the order's payment gateway through [PaymentManager] and waits for the gateway's
 * answer. A paid order ends with onResult(the landing page's success deeplink, or null); a failed or
 * cancelled payment shows the order's failed screen with a retry. Until the gateway answers the
 * processing screen stays, so an order the gateway never reports stays unpaid.
 */
object PaymentGatewayScreens {

    /**
     * ignoreUnknownKeys lets a response JSON carry fields that PlaceOrderResponse doesn't declare.
     * Without it, such a JSON would fail to decode, be dropped by runCatching, and a new order
     * would be placed instead.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Sent as the purchase description with every startPayment call, whatever the order holds.
     */
    private const val PURCHASE_DESC = "Puja Booking"

    /**
     * The effect moves through these states, and every retry starts again at PlacingOrder. Failed
     * carries a null screen when the order call itself failed or when the response has no failed
     * screen.
     */
    private sealed interface GatewayState {
        data object PlacingOrder : GatewayState
        data class AwaitingPayment(val screen: PlaceOrderProcessingScreen) : GatewayState
        data class Failed(val message: String, val screen: PlaceOrderFailedScreen?) : GatewayState
    }

    /**
     * placeOrderBodyJson is the order request body and is also read for the landing call's fields.
     * placeOrderResponseJson, when it decodes, stands in for the order call. userPhone goes to the
     * gateway unchanged.
     */
    @Composable
    fun paymentGatewayScreen(
        placeOrderBodyJson: String,
        userPhone: String?,
        placeOrderResponseJson: String?,
        onResult: (String?) -> Unit,
        onBack: () -> Unit,
    ) {
        val orderApi = koinInject<OrderApi>()
        val paymentManager = koinInject<PaymentManager>()
        var state by remember { mutableStateOf<GatewayState>(GatewayState.PlacingOrder) }
        // The placed order is kept, so a retry pays the same order instead of placing another.
        var placed by remember { mutableStateOf<PlaceOrderResponse?>(null) }
        // Only the retry button increments this. The starting value 0 runs the first attempt, and
        // each increment restarts the effect below.
        var attempt by remember { mutableIntStateOf(0) }
        val appName = stringResource(R.string.app_name)

        // System back calls onBack in every state, so the user can leave without waiting for a
        // failure.
        BackHandler(onBack = onBack)

        // Changing attempt cancels the running effect, including one still suspended on eventFlow,
        // and starts a new one.
        LaunchedEffect(attempt) {
            state = GatewayState.PlacingOrder
            // A body that isn't a JSON object becomes null. placeOrder then receives null, and
            // landing finds none of its fields in the body.
            val body = runCatching { json.parseToJsonElement(placeOrderBodyJson).jsonObject }.getOrNull()
            // The order comes from the first source that works: the response kept from an earlier
            // attempt, then the caller's response JSON (dropped if it fails to decode), then a
            // fresh placeOrder call.
            val response = placed
                ?: placeOrderResponseJson?.let { runCatching { json.decodeFromString(PlaceOrderResponse.serializer(), it) }.getOrNull() }
                ?: when (val result = orderApi.placeOrder(body)) {
                    is ApiStateSuccess -> result.data
                    is BackendError -> {
                        state = GatewayState.Failed(result.message, null)
                        return@LaunchedEffect
                    }
                    // LoadingState returns with the state left at PlacingOrder, so only the loader
                    // shows and no retry button appears.
                    LoadingState -> return@LaunchedEffect
                }
            placed = response
            val paymentInfo = response.paymentInfo
            // An order without payment info needs no payment: it lands at once.
            if (paymentInfo == null) {
                // A blank deeplink becomes null, as does a failed landing call, so onResult
                // receives either a non-blank deeplink or null.
                onResult(landing(orderApi, response, paymentInfo, body)?.successDeeplink?.takeUnless { it.isBlank() })
                return@LaunchedEffect
            }
            // A null result means either the gateway name matched no PaymentGateway entry or
            // required fields were missing.
            val details = gatewayDetails(paymentInfo)
            if (details == null) {
                state = GatewayState.Failed("Unsupported payment gateway: ${paymentInfo.paymentGateway}", response.failedScreen)
                return@LaunchedEffect
            }
            // When the response has no processing screen, PlaceOrderProcessingScreen's default
            // values are shown.
            state = GatewayState.AwaitingPayment(response.processingScreen ?: PlaceOrderProcessingScreen())
            // The tree names no logo URL: a blank one leaves the gateway's own logo.
            paymentManager.startPayment(details, userPhone, "", appName, PURCHASE_DESC)
            // first() takes a single event and stops collecting, so the first event the flow
            // delivers decides this attempt.
            when (val result = paymentManager.eventFlow.first()) {
                // The gateway's success counts only once the backend's landing reports the order paid.
                is PaymentSuccess -> {
                    val landing = landing(orderApi, response, paymentInfo, body)
                    // Lowercasing makes "PAID" count as "paid". "pending" fails, and a null
                    // landing or null status gives the text "no status" in the failure message.
                    val status = landing?.paymentStatus?.lowercase()
                    if (status == "paid" || status == "success") onResult(landing.successDeeplink?.takeUnless { it.isBlank() })
                    else state = GatewayState.Failed("Payment not confirmed (${landing?.paymentStatus ?: "no status"})", response.failedScreen)
                }
                is PaymentError -> state = GatewayState.Failed(result.description, response.failedScreen)
                is PaymentCancelled -> state = GatewayState.Failed(result.reason, response.failedScreen)
                else -> state = GatewayState.Failed("Payment failed", response.failedScreen)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(24.dp)
                .testTag("payment_gateway_screen"),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Copying state into a local lets the smart casts below act on one snapshot, which a
            // delegated var can't provide.
            when (val current = state) {
                GatewayState.PlacingOrder -> CircularProgressIndicator(Modifier.testTag("payment_gateway_loader"))
                is GatewayState.AwaitingPayment -> {
                    CircularProgressIndicator(Modifier.testTag("payment_gateway_loader"))
                    Text(current.screen.title, Modifier.testTag("payment_gateway_processing"), textAlign = TextAlign.Center)
                    Text(current.screen.subtitle, textAlign = TextAlign.Center)
                }
                is GatewayState.Failed -> {
                    // With a failed screen, its title heads the page and the message appears below
                    // it. Without one, the message is the only text.
                    Text(current.screen?.title ?: current.message, Modifier.testTag("payment_gateway_failed"), textAlign = TextAlign.Center)
                    if (current.screen != null) Text(current.message, textAlign = TextAlign.Center)
                    // Retry increments attempt. Because the order is kept, the gateway opens again
                    // for the same order, unless the order call itself had failed.
                    Button(onClick = { attempt++ }, modifier = Modifier.testTag("payment_gateway_retry")) {
                        Text(current.screen?.ctaText ?: "Retry")
                    }
                    TextButton(onClick = onBack) { Text("Go back") }
                }
            }
        }
    }

    /** The gateway details PaymentManager opens for the order's payment_gateway; null when unknown or incomplete. */
    private fun gatewayDetails(info: PlaceOrderPaymentInfo): PaymentGatewayDetails? {
        // A blank subscription id counts as none, which makes the Razorpay transaction type
        // "order".
        val subscriptionId = info.rzSubscriptionId?.takeUnless { it.isBlank() }
        // The gateway string is lowercased before it is compared with each entry's value. No match
        // gives null details.
        val gatewayValue = info.paymentGateway.lowercase()
        return when (PaymentGateway.entries.firstOrNull { it.value == gatewayValue }) {
            // Razorpay has no required-field check here; a missing app key is passed as an empty
            // string.
            PaymentGateway.RAZORPAY -> RazorpayOrder(
                orderId = info.rzOrderId,
                appKey = info.rzAppKey ?: "",
                planId = info.rzPlanId,
                txnType = if (subscriptionId != null) "subscription" else "order",
                subscriptionId = subscriptionId,
            )
            PaymentGateway.PHONEPE -> {
                val data = info.phonepeData
                val orderId = data?.orderId
                val token = data?.token
                // PhonePe needs both orderId and token to be non-blank. Otherwise it returns null,
                // which the caller shows as the unsupported-gateway failure.
                if (orderId.isNullOrBlank() || token.isNullOrBlank()) null else PhonePe(orderId, token, data.intentUrl)
            }
            PaymentGateway.XPAY -> {
                val data = info.xpayData
                val fwrdUrl = data?.fwrdUrl
                // For Xpay only fwrdUrl is required; a missing intent id becomes an empty string.
                if (fwrdUrl.isNullOrBlank()) null else Xpay(data.xIntentId ?: "", fwrdUrl, data.callbackUrl)
            }
            null -> null
        }
    }

    /** The landing answer for the order (its payment status and success deeplink); null when the call fails. */
    private suspend fun landing(
        orderApi: OrderApi,
        response: PlaceOrderResponse,
        info: PlaceOrderPaymentInfo?,
        body: JsonObject?,
    ): LandingData? {
        // Reads a top-level string from the request body. An absent body, a missing key, JSON
        // null, or an object or array value all give null, since the jsonPrimitive failure is
        // caught.
        fun field(key: String) = body?.get(key)?.let { runCatching { it.jsonPrimitive.contentOrNull }.getOrNull() }
        // The payment info's system, store id and event id take priority over the body's.
        // service_type has only the body as a source and falls back to an empty string.
        val landing = orderApi.fetchLanding(
            response.orderId,
            field("service_type") ?: "",
            info?.system ?: field("system"),
            field("service_ff_type"),
            info?.storeId ?: field("store_id"),
            info?.eventId ?: field("event_id"),
        )
        // Every non-success API state, error or loading, becomes null.
        return (landing as? ApiStateSuccess)?.data
    }
}
