/*
 * Drives one payment screen's state: it reads a PaymentToken and an optional target app from the
 * Bundle, gets a pay response, and turns it into one ResultBase posted on result while loading is
 * switched off. startPgApiCall is the entry point. A response that already exists goes straight to
 * postPaymentResult; otherwise PgApiCallCoroutine sends the request on IO, and the outcome is
 * routed to postPaymentResult or postNetworkError. Both post with postValue, so they can run off
 * the main thread. The companion helpers parse card JSON and record failures to open an app.
 */
package pg.viewmodel

import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.inapp.support.PayPageContext
import app.logging2.Logger2
import app.model.AnalyticsEvent
import app.model.BaseModel
import payment.PaymentToken
import app.model.SdkContext
import app.sdk.EventTracker
import app.sdk.InitRequest
import app.sdk.PaymentSdkHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import pg.api.PgPayResponse
import pg.models.CardPayload
import result.ErrorResult
import result.IntentLaunchResult
import result.PayResult
import result.ResponseResult
import result.ResultBase
import result.UpiCollectResult
import result.WebPageResult

class B2bPgBaseViewModel(
    val objectFactory: InitRequest,
    bundle: Bundle?
) : ViewModel() {
    /**
     * Null when there is no bundle or no key; it becomes an empty targetPackage in
     * IntentLaunchResult.
     */
    val openIntentWithApp: String? = bundle?.getString("openIntentWithApp")
    val result: MutableLiveData<ResultBase> = MutableLiveData<ResultBase>()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    lateinit var request: PaymentToken
    val viewModelJob: Job
    val scope: CoroutineScope
    /**
     * Set from startPgApiCall's argument, which may be null, and replaced by each
     * postPaymentResult.
     */
    var lastResponse: String? = null
    val resultHelper: PayPageContext = PayPageContext()

    companion object {
        // optString returns a nested object's JSON text, so cardDetails and expiry may be either
        // nested objects or JSON strings; if either one is missing, JSONObject("") throws, but a
        // missing inner field just becomes "".
        fun parseCardDetails(data: String, amount: Long?, orderId: String?): CardPayload {
            val root = JSONObject(data)
            val cardDetails = JSONObject(root.optString("cardDetails"))

            val cardNumber: String = cardDetails.optString("cardNumber")
            val cvv: String = cardDetails.optString("cvv")
            val cardHolder: String = cardDetails.optString("cardHolderName")

            val expiryObj = JSONObject(cardDetails.optString("expiry"))
            val expiryMonth: String = expiryObj.optString("month")
            val expiryYear: String = expiryObj.optString("year")
            val userId: String = root.optString("merchantUserId")


            return CardPayload(
                cardNumber = cardNumber,
                cardHolderName = cardHolder,
                cvv = cvv.toString(),
                expiryMonth = expiryMonth,
                expiryYear = expiryYear,
                userId = userId,
                amount = amount,
                orderId = orderId
            )
        }

        // Null values are still added; any failure while fetching the tracker or saving the event
        // is caught and only logged, so callers never see it.
        fun sendOpenAppFailedEvent(
            intentUri: String?,
            targetPackageName: String?,
            failureReason: String
        ) {
            val fields = mapOf(
                "intentUri" to intentUri,
                "targetPackageName" to targetPackageName,
                "failureReason" to failureReason
            )
            try {
                val eventTracker = PaymentSdkHelper.getSdk().get(
                    EventTracker::class.java
                )
                val event: AnalyticsEvent = eventTracker.createEvent("B2B_PG_OPEN_APP_FOR_INTENT_FAILED")
                for ((key, value) in fields) {
                    event.addEventData(value, key)
                }
                eventTracker.saveEvent(event)
            } catch (e: Exception) {
                Logger2.error("EventDebug", "error in send event")
            }
        }
    }

    init {
        val sdkContext: SdkContext?
        if (bundle != null) {
            sdkContext = bundle.getParcelable("sdk_context")
        }
        // The bundle must carry a PaymentToken under "request", or construction throws.
        request = bundle?.getSerializable("request") as PaymentToken
        viewModelJob = Job()
        // Coroutines run on Main by default and are all children of viewModelJob, so cancelling it
        // stops them.
        scope = CoroutineScope(Dispatchers.Main + viewModelJob)
    }

    /**
     * With no active connection the message is always "Network unavailable."; otherwise
     * userMessage is used, or for example code 500 with no message gives "Something went wrong:
     * 500".
     */
    fun postNetworkError(retryPreSubmitState: Int, userMessage: String?) {
        val cm = InitRequest.context.getSystemService("connectivity") as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        val isNetworkUp = netInfo != null && netInfo.isConnectedOrConnecting
        val intentLaunchResult: ResultBase = ErrorResult(
            if (isNetworkUp) userMessage ?: "Something went wrong: " + retryPreSubmitState
            else "Network unavailable."
        )

        result.postValue(ResponseResult(intentLaunchResult))
        loading.postValue(false)
    }

    /**
     * The cases are checked in order: paymentModeType UPI_COLLECT, in any case, wins even if
     * intentUrl is set; then a nonblank intentUrl; then a nonblank redirectUrl; and anything else,
     * including an unparsable response, gives PayResult with the raw text.
     */
    fun postPaymentResult(response: String) {
        this.lastResponse = response
        try {
            // The success event is recorded before parsing, so it is logged even when the response
            // is later treated as a plain PayResult.
            val eventTracker = PaymentSdkHelper.getSdk().get(EventTracker::class.java)
            eventTracker.saveEvent(eventTracker.createEvent("B2B_PG_API_CALL_SUCCESS"))
        } catch (e: Exception) {
            Logger2.error("EventDebug", "error in send event")
        }

        var resultBase: ResultBase? = null
        val model = BaseModel.parseNullable(response, objectFactory, PgPayResponse::class.java)
        if (model != null) {
            val paymentModeType = model.getValue("paymentModeType")
            // A non-string value for any of these keys throws ClassCastException instead of
            // falling through.
            if (paymentModeType != null && (paymentModeType as String).equals("UPI_COLLECT", ignoreCase = true)) {
                resultBase = UpiCollectResult
            } else {
                val intentUrl = model.getValue("intentUrl")
                if (intentUrl != null && (intentUrl as String).isNotBlank()) {
                    resultBase = IntentLaunchResult(
                        deepLink = model.getValue("intentUrl") as String? ?: "",
                        targetPackage = openIntentWithApp ?: ""
                    )
                } else {
                    val redirectUrl = model.getValue("redirectUrl")
                    if (redirectUrl != null && (redirectUrl as String).isNotBlank()) {
                        resultBase = WebPageResult(
                            url = model.getValue("redirectUrl") as String? ?: "", resultHelper
                        )
                    }
                }
            }
        }

        if (resultBase == null) {
            resultBase = PayResult(response)
        }
        result.postValue(ResponseResult(resultBase!!))
        loading.postValue(false)
    }

    /**
     * loading is set before the short-circuit, so a ready response still switches it on briefly
     * before postPaymentResult clears it.
     */
    fun startPgApiCall(paymentResponse: String?, showLoading: Boolean) {
        loading.postValue(showLoading)
        lastResponse = paymentResponse
        if (paymentResponse != null && paymentResponse.isNotBlank()) {
            Logger2.info("PgBaseVm", "PAY API response detected, not making API call", null)
            postPaymentResult(paymentResponse)
            return
        }
        Logger2.info("PgBaseVm", "starting PG API call", null)
        try {
            val eventTracker = PaymentSdkHelper.getSdk().get(EventTracker::class.java)
            eventTracker.saveEvent(eventTracker.createEvent("B2B_PG_API_CALL_STARTED"))
        } catch (e: Exception) {
            Logger2.error("EventDebug", "error in send event")
        }
        // The network call runs on IO and is cancelled with viewModelJob; its answer is posted as the
        // payment result, a failed or missing one as a network error.
        scope.launch(Dispatchers.IO) {
            // A null status is reported with code 0 and no message, which gives the generic or
            // network text.
            val status = PgApiCallCoroutine(this@B2bPgBaseViewModel).postPayment()
            if (status != null && status.successful) postPaymentResult(status.message)
            else postNetworkError(status?.code ?: 0, status?.message)
        }
    }

    /**
     * Cancels any API call still running once the owner is gone, so it cannot post afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
