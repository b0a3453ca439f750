/*
 * Takes one checkout from order placement to an outcome confirmed by the backend, and publishes
 * each stage as a PaymentFlowBase value on uiEvents and the current order on responseState. An
 * order comes from placeOrder through initiatePayment or submitRequest, or arrives ready-made
 * through startPayment. startGatewayPayment then stops at a live-slot sheet, reports a direct
 * success, launches Razorpay or PhonePe, hands off to an Xpay web view, or reports an unsupported
 * gateway. Each launch also starts a background poll of the order's landing, which is cancelled
 * when the gateway answers. A gateway success is verified by the backend, and an answer that is
 * not final falls back to polling. The shared fields keep their values across calls until reset,
 * and launches through scope run only after startPayment or initiatePayment has set it.
 */
package app.payment2

import api.OrderApi
import app.payment.PhonePe
import app.payment.PlaceOrderPaymentInfo
import app.payment.PlaceOrderResponse
import app.payment.RazorpayOrder
import app.payment.VerifyPaymentRequest
import app.preferences.AppPreferences
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import app.ui6.PoojaHistoryUtils
import app.ui6.TransactionSource
import com.a4b.cam.CAM
import com.fennevia.features.payment.PaymentManager
import java.util.Locale
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import payment.emit.UserProfileStore
import payment.model.Error as PaymentError
import payment.model.PaymentGateway
import payment.model.Success as PaymentResult
import payment.model.PaymentStatus

/**
 * Holds the state of one payment flow at a time, so a new flow overwrites the fields left by the
 * previous one unless reset is called between them.
 */
class PaymentViewModel(
    private val api: OrderApi,
    private val paymentManager: PaymentManager,
    private val profileLocalDataSource: UserProfileStore,
    private val userPreferencesManager: AppPreferences,
) {
    /**
     * Set only by startPayment and initiatePayment and cleared by reset; every scope?.launch is
     * skipped while it is null.
     */
    private var scope: CoroutineScope? = null
    /**
     * The background poll for the current launch; it is cancelled on a new launch, a gateway
     * answer, an unusable gateway setup, or reset.
     */
    private var verificationJob: Job? = null
    /**
     * Payment info of the last launch that got past the payment-info check; resumePendingPayment
     * needs it to poll again.
     */
    private var lastRequest: PlaceOrderPaymentInfo? = null
    private var response: PlaceOrderResponse? = null
    private var serviceType = ""
    private var serviceFfType = ""
    private var isSubscription = false
    /**
     * Counts launches that had payment info, including those that then fail on gateway data, and
     * is reported in every success and failure event.
     */
    private var attempt = 0
    private var startTime: TimeSource.Monotonic.ValueTimeMark? = null
    /**
     * The payment method from a gateway success; it stays "" when success is seen only through
     * polling.
     */
    private var status = ""
    private var logoUrl = ""
    private var appName = ""

    /**
     * A StateFlow keeps only the latest value, so a slow collector can miss short stages such as
     * PlacingOrder.
     */
    private val _uiEvents = MutableStateFlow<PaymentFlowBase>(Idle)
    val uiEvents: StateFlow<PaymentFlowBase> = _uiEvents.asStateFlow()

    private val _responseState = MutableStateFlow<PlaceOrderResponse?>(null)
    val responseState: StateFlow<PlaceOrderResponse?> = _responseState.asStateFlow()

    /**
     * Used for an order placed elsewhere: it stores the flow settings, then returns at once while
     * the gateway start runs in the given scope.
     */
    fun startPayment(
        scope: CoroutineScope,
        response: PlaceOrderResponse,
        serviceType: String,
        isSubscription: Boolean = false,
        logoUrl: String = "https://cdn.example/logo.webp",
        appName: String = "Temple App",
        purchaseDesc: String = "Puja Booking",
        orderType: String? = null,
        serviceFfType: String = "",
    ) {
        this.scope = scope
        this.serviceType = serviceType
        this.isSubscription = isSubscription
        this.serviceFfType = serviceFfType
        this.response = response
        this.logoUrl = logoUrl
        this.appName = appName
        paymentManager.checkLowRamDevice()
        _responseState.value = response
        // fetchPurchaseDescription returns purchaseDesc unchanged, so the description passed in is
        // the one the gateway shows.
        scope.launch {
            startGatewayPayment(response, fetchPurchaseDescription(purchaseDesc), orderType, null, null)
        }
    }

    /**
     * Places the order but does not start the gateway; it returns the order only when it can go on
     * to payment, and null on a live-slot sheet, a backend error or a loading state.
     */
    suspend fun initiatePayment(scope: CoroutineScope, request: JsonObject): PlaceOrderResponse? {
        this.scope = scope
        // A missing key or a JSON null gives "", and that value is later sent to the verify and
        // landing calls.
        serviceType = request["service_type"]?.jsonPrimitive?.contentOrNull ?: ""
        serviceFfType = request["service_ff_type"]?.jsonPrimitive?.contentOrNull ?: ""
        _uiEvents.value = PlacingOrder

        return when (val result = api.placeOrder(addSessionParams(request))) {
            is ApiStateSuccess -> {
                val data = result.data
                response = data
                _responseState.value = data

                // A live-slot sheet means the order cannot be paid now, so the UI gets
                // LiveSlotIneligible and the caller gets null.
                val sessionMeta = data.liveSlotStatusBottomsheet
                if (sessionMeta != null) {
                    _uiEvents.value = parseSessionMeta(sessionMeta)
                    null
                } else {
                    _uiEvents.value = OrderPlaced(data)
                    data
                }
            }
            is BackendError -> {
                _uiEvents.value = Error(result.message)
                null
            }
            is LoadingState -> null
        }
    }

    /**
     * Places the order and goes straight on to the gateway; unlike initiatePayment it does not set
     * scope, serviceType or serviceFfType, so it relies on values stored by an earlier call.
     */
    suspend fun submitRequest(
        request: JsonObject,
        purchaseDesc: String?,
        orderType: String?,
        currency: String?,
        contact: String?,
    ) {
        _uiEvents.value = PlacingOrder
        val requestWithSession = addSessionParams(request)

        when (val result = api.placeOrder(requestWithSession)) {
            is ApiStateSuccess -> {
                val data = result.data
                response = data
                _responseState.value = data

                _uiEvents.value = OrderPlaced(data)
                startGatewayPayment(data, purchaseDesc, orderType, currency, contact)
            }
            is BackendError -> {
                _uiEvents.value = Error(result.message)
            }
            is LoadingState -> Unit
        }
    }

    /**
     * With a poll config and a stored order, the gateway error code is passed on to polling, so a
     * later failure or timeout reports that code; otherwise the failure is reported at once.
     */
    private suspend fun handlePaymentFailure(paymentInfo: PlaceOrderPaymentInfo, error: PaymentError) {
        // Payments with a poll config are re-checked on the backend before reporting failure
        if (paymentInfo.pollingDetails != null) {
            // A local copy of the mutable field, so the null check holds for the call below.
            val response = response
            if (response != null) {
                pollPaymentStatus(response, paymentInfo, null, error.code.toString())
                return
            }
        }
        _uiEvents.value = PaymentFailed(error.description, error.code.toString(), attempt)
    }

    /**
     * Asks the backend to verify the gateway's success, then reports success, reports failure, or
     * falls back to polling, depending on the status the backend returns.
     */
    private suspend fun handlePaymentSuccess(
        response: PlaceOrderResponse,
        paymentInfo: PlaceOrderPaymentInfo,
        result: PaymentResult,
    ) {
        _uiEvents.value = VerifyingPayment
        status = result.method
        val request = VerifyPaymentRequest(
            serviceType,
            paymentInfo.paymentGateway,
            response.orderId,
            result.orderId,
            result.paymentId,
            result.signature,
            rzSubscriptionId = if (isSubscription) {
                // For a subscription, the payment info's rzSubscriptionId is used when it is not
                // blank; a blank or missing one falls back to the gateway's orderId.
                paymentInfo.rzSubscriptionId?.takeUnless { it.isBlank() } ?: result.orderId
            } else {
                null
            },
            isSubscription = if (isSubscription) true else null,
            system = paymentInfo.system,
        )
        // The backend checks the gateway's answer and answers the status from its own record.
        val verifyResult = api.verifyPayment(request, paymentInfo.paymentId)
        // A LoadingState result leaves the status null, so it skips the BackendError branch and
        // ends up polling.
        val statusData = if (verifyResult is ApiStateSuccess) verifyResult.data else null
        val paymentStatus = statusData?.status?.lowercase(Locale.ROOT)

        if (verifyResult is BackendError) {
            _uiEvents.value = PaymentFailed(verifyResult.message, attempt)
            return
        }
        // The backend status is lowercased with Locale.ROOT, so "PAID" matches PaymentStatus.PAID;
        // a status that is neither success nor failure, or null, leads to polling with the
        // gateway's paymentId.
        if (paymentStatus != PaymentStatus.SUCCESS.value && paymentStatus != PaymentStatus.PAID.value) {
            if (paymentStatus == PaymentStatus.FAILED.value || paymentStatus == PaymentStatus.CANCELLED.value) {
                _uiEvents.value = PaymentFailed("Payment $paymentStatus", attempt)
                return
            }
            // Status not final yet, keep polling
            pollPaymentStatus(response, paymentInfo, result.paymentId, "")
            return
        }
        // Teltaza bookings are recorded in preferences only after a confirmed success.
        if (serviceType == "teltaza") {
            userPreferencesManager.markTeltazaBooked()
        }
        // The event carries the milliseconds since the launch and the method recorded from the
        // gateway.
        _uiEvents.value = PaymentSuccess(
            response,
            result.paymentId,
            statusData?.successDeeplink,
            attempt,
            getStartTimeMillis(),
            status
        )
    }

    /**
     * Checks run in a fixed order: the live-slot sheet first, then the presence of payment info,
     * then the gateway type.
     */
    private suspend fun startGatewayPayment(
        response: PlaceOrderResponse,
        purchaseDesc: String?,
        orderType: String?,
        currency: String?,
        contact: String?,
    ) {
        // return exits startGatewayPayment from inside the inline let, so no attempt is counted
        // for a live-slot sheet.
        response.liveSlotStatusBottomsheet?.let { sessionMeta ->
            _uiEvents.value = parseSessionMeta(sessionMeta)
            return
        }

        val paymentInfo = response.paymentInfo
        // Without payment info there is nothing to charge, so the flow ends as DirectSuccess
        // without counting an attempt or starting a poll.
        if (paymentInfo == null) {
            _uiEvents.value = DirectSuccess(response)
            return
        }
        lastRequest = paymentInfo
        _uiEvents.value = PaymentInitiated
        // Counted before the gateway checks, so invalid or unsupported gateway data still uses up
        // an attempt.
        attempt++
        startTime = TimeSource.Monotonic.markNow()
        // A contact passed in wins; otherwise the profile's user.contact is used, or null.
        val userContact = contact ?: getUserContact()

        // Cancelling the previous poll keeps a single background poll running per launch.
        verificationJob?.cancel()
        // This poll runs alongside the gateway UI without a payment id, and catches a payment that
        // the backend confirms before the gateway reports back.
        verificationJob = scope?.launch {
            pollPaymentStatus(response, paymentInfo, null, "")
        }

        // The gateway name is matched case-insensitively against PaymentGateway values; no match
        // goes to the else branch.
        val gatewayValue = paymentInfo.paymentGateway.lowercase(Locale.ROOT)
        when (PaymentGateway.entries.firstOrNull { it.value == gatewayValue }) {
            PaymentGateway.RAZORPAY -> {
                paymentManager.startPayment(
                    RazorpayOrder(
                        isRecurring = isSubscription,
                        orderId = paymentInfo.rzOrderId,
                        appKey = paymentInfo.rzAppKey ?: "",
                        planId = paymentInfo.rzPlanId,
                        txnType = if (isSubscription) "subscription" else "order",
                        subscriptionId = paymentInfo.rzSubscriptionId?.takeIf { isSubscription }
                    ), userContact, logoUrl, appName, purchaseDesc ?: ""
                )
                // The gateway answer is collected in scope, so this function returns while the
                // user is still paying.
                collectGatewayResult(response, paymentInfo)
            }
            PaymentGateway.PHONEPE -> {
                val phonePe = paymentInfo.phonepeData
                if (phonePe != null) {
                    val token = phonePe.token
                    val orderId = phonePe.orderId
                    // Both the PhonePe orderId and the token must be present and non-blank;
                    // otherwise execution falls through to the error below.
                    if (orderId != null && !orderId.isBlank() && token != null && !token.isBlank()) {
                        paymentManager.startPayment(
                            PhonePe(
                                orderId,
                                token,
                                phonePe.intentUrl,
                            ),
                            userContact,
                            logoUrl,
                            appName,
                            purchaseDesc ?: ""
                        )
                        collectGatewayResult(response, paymentInfo)
                        return
                    }
                }
                verificationJob?.cancel()
                _uiEvents.value = Error("Invalid PhonePe payment data")
            }
            PaymentGateway.XPAY -> {
                val xpay = paymentInfo.xpayData
                val fwrdUrl = xpay?.fwrdUrl
                // No gateway result is collected for Xpay and its poll is cancelled here;
                // resumePendingPayment can poll again later with lastRequest.
                verificationJob?.cancel()
                if (xpay != null && fwrdUrl != null && !fwrdUrl.isBlank()) {
                    _uiEvents.value =
                        XpayWebViewRequired(fwrdUrl, xpay.callbackUrl, xpay.xIntentId ?: "")
                } else {
                    _uiEvents.value = Error("Invalid Xpay payment data")
                }
            }
            else -> {
                verificationJob?.cancel()
                _uiEvents.value = Error("Unsupported payment gateway: ${paymentInfo.paymentGateway}")
            }
        }
    }

    /**
     * Polls the order's landing until the status becomes final or the poll count runs out,
     * reporting the errorCode it was given on failure or timeout.
     */
    private suspend fun pollPaymentStatus(
        response: PlaceOrderResponse,
        paymentInfo: PlaceOrderPaymentInfo,
        paymentId: String?,
        errorCode: String,
    ) {
        _uiEvents.value = PollingPaymentStatus
        val pollConfig = paymentInfo.pollingDetails
        // Without a config this is 12 polls 5 seconds apart, about 60 seconds; a config of count 6
        // and interval 10 also gives about 60 seconds, and a count of 0 times out at once.
        val maxPolls = pollConfig?.count ?: 12
        val intervalMs = if (pollConfig != null) pollConfig.pollingInterval * 1000L else 5000L

        var polls = 0
        while (polls < maxPolls) {
            // The delay comes before each check, so the first check happens one interval after
            // polling starts.
            delay(intervalMs)
            polls++
            // The tree's OrderApi reads an order's payment status through its landing.
            val result = fetchLanding(response, paymentInfo)
            // A backend error or loading result still uses up a poll without ending the loop.
            if (result is ApiStateSuccess) {
                val data = result.data
                val paymentStatus = data.paymentStatus?.lowercase(Locale.ROOT)
                if (paymentStatus == PaymentStatus.SUCCESS.value || paymentStatus == PaymentStatus.PAID.value) {
                    // The payment id given by the caller is preferred; a background poll passes
                    // null and falls back to the payment info's id.
                    _uiEvents.value = PaymentSuccess(
                        response,
                        paymentId ?: paymentInfo.paymentId,
                        data.successDeeplink,
                        attempt,
                        getStartTimeMillis(),
                        status
                    )
                    return
                }
                if (paymentStatus == PaymentStatus.FAILED.value || paymentStatus == PaymentStatus.CANCELLED.value) {
                    _uiEvents.value = PaymentFailed("Payment $paymentStatus", errorCode, attempt)
                    return
                }
            }
        }
        // errorCode is the gateway's code when polling followed a gateway error, and "" otherwise.
        _uiEvents.value = PaymentFailed("Payment verification timed out", errorCode, attempt)
    }

    private suspend fun getUserContact(): String? {
        return try {
            // Any exception, for example when "user" is not a JSON object, gives null; a blank
            // contact is also treated as null.
            profileLocalDataSource.getProfile()?.get("user")?.jsonObject?.get("contact")?.jsonPrimitive?.contentOrNull?.takeUnless { it.isBlank() }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Both branches return fallback, so the stored order's id does not change the result.
     */
    private suspend fun fetchPurchaseDescription(fallback: String): String {
        val orderId = response?.orderId ?: ""
        if (orderId.isBlank()) return fallback

        // The tree's OrderApi serves no purchase description, so the caller's text is used.
        return fallback
    }

    /** The order's landing on the backend: its payment status and success deeplink. */
    private suspend fun fetchLanding(response: PlaceOrderResponse, paymentInfo: PlaceOrderPaymentInfo) =
        api.fetchLanding(response.orderId, serviceType, paymentInfo.system, serviceFfType, paymentInfo.storeId, paymentInfo.eventId)

    /**
     * The gateway's answer for this launch: a gateway success is checked against the backend,
     * a gateway error goes through the failure path (which polls when a poll config is given).
     */
    private fun collectGatewayResult(response: PlaceOrderResponse, paymentInfo: PlaceOrderPaymentInfo) {
        // first() suspends until the manager emits, then stops collecting; any other event type is
        // ignored and leaves the background poll running.
        scope?.launch {
            when (val result = paymentManager.eventFlow.first()) {
                is PaymentResult -> {
                    verificationJob?.cancel()
                    handlePaymentSuccess(response, paymentInfo, result)
                }
                is PaymentError -> {
                    verificationJob?.cancel()
                    handlePaymentFailure(paymentInfo, result)
                }
                else -> Unit
            }
        }
    }

    /**
     * Does nothing unless an order and a launched payment info are both stored; otherwise it
     * starts a new poll without a payment id.
     */
    fun resumePendingPayment() {
        val data = response ?: return
        val lastRequest = lastRequest ?: return
        scope?.launch {
            pollPaymentStatus(data, lastRequest, null, "")
        }
    }

    /**
     * Returns the view model to Idle and clears the order and launch state so the next flow starts
     * again from attempt 0.
     */
    fun reset() {
        verificationJob?.cancel()
        verificationJob = null
        scope = null
        lastRequest = null
        response = null
        serviceType = ""
        serviceFfType = ""
        isSubscription = false
        attempt = 0
        startTime = null
        status = ""
        _responseState.value = null
        _uiEvents.value = Idle
    }

    /**
     * Null when no launch has happened since the last reset.
     */
    private fun getStartTimeMillis(): Long? {
        return startTime?.let { it.elapsedNow().inWholeMilliseconds }
    }

    /**
     * meta must be a JSON object, or jsonObject throws; a missing reason becomes "", and start and
     * end times that are not numeric become null.
     */
    private fun parseSessionMeta(meta: JsonElement): LiveSlotIneligible {
        val metaData = meta.jsonObject["meta_data"]?.jsonObject
        return LiveSlotIneligible(
            reason = metaData?.get("reason")?.jsonPrimitive?.contentOrNull ?: "",
            nextEventId = metaData?.get("next_event_id")?.jsonPrimitive?.contentOrNull,
            nextEventStartTime = metaData?.get("next_event_start_time")?.jsonPrimitive?.contentOrNull?.toLongOrNull(),
            nextEventEndTime = metaData?.get("next_event_end_time")?.jsonPrimitive?.contentOrNull?.toLongOrNull(),
            bottomSheet = meta,
        )
    }

    /**
     * Returns the request unchanged when there is neither a session id nor any recent transaction
     * source; otherwise it returns a copy with the extra fields.
     */
    private fun addSessionParams(request: JsonObject): JsonObject {
        val sessionId = if (CAM.isInitialized) CAM.instance.getSessionId() else null
        // Sources are numbered in place by their position in the list
        val txnSource = PoojaHistoryUtils.recentItems.mapIndexed { index, source ->
            source.position = index
            // mapIndexed sets position on the shared source objects themselves, so the items in
            // PoojaHistoryUtils.recentItems are renumbered too.
            source
        }

        if (sessionId == null && txnSource.isEmpty()) {
            return request
        }
        return buildJsonObject {
            // All request keys are copied first, so the session_id put afterwards replaces any
            // session_id the request already had.
            request.forEach { (key, value) -> put(key, value) }
            if (sessionId != null) {
                put("session_id", JsonPrimitive(sessionId))
            }
            // A transaction_source_v2 already present in the request is kept and is not replaced
            // by the recent sources.
            if (txnSource.isNotEmpty() && !request.containsKey("transaction_source_v2")) {
                put(
                    "transaction_source_v2",
                    Json.encodeToJsonElement(ListSerializer(TransactionSource.serializer()), txnSource)
                )
            }
        }
    }
}
