/*
 * Opens checkout with Razorpay, PhonePe or Xpay for a given order and turns each outcome into a
 * PaymentResultBase event on one channel. The host sets activityRef, and calls initLauncher before
 * any PhonePe payment. onPaymentSuccess and onPaymentError turn Razorpay outcomes into events,
 * while PhonePe results arrive through the launcher registered in initLauncher. Xpay is not
 * launched here; its intent is published through forwardUrlState for a collector to open.
 * Separately, checkLowRamDevice posts a warmup task once, on devices with enough memory.
 */
package com.fennevia.features.payment

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.razorpay.Checkout
import com.razorpay.PaymentData
import app.payment.PaymentGatewayDetails
import app.payment.PhonePe
import app.payment.RazorpayOrder
import app.payment.Xpay
import com.valdano.intent.sdk.api.PhonePeKt
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.json.JSONObject
import phonepe.PhonePeLauncher
import payment.model.Cancelled as PaymentCancelled
import payment.model.Error as PaymentError
import payment.model.PaymentResultBase
import payment.model.Success as PaymentSuccess
import payment.model.XpayPaymentIntent
import warmup.WarmupTask

class PaymentManager {

    /**
     * Held weakly so a finished activity is not kept alive; each use returns early or reports an
     * error when the reference is cleared.
     */
    var activityRef: WeakReference<Activity>? = null

    /**
     * Set once the warmup task is posted, so later calls to checkLowRamDevice on this instance
     * return at once.
     */
    @Volatile
    var warmupScheduled: Boolean = false

    /**
     * Events go out with trySend and the result is ignored, so an event is lost when the buffer is
     * full.
     */
    val paymentEvents = Channel<PaymentResultBase>(Channel.BUFFERED)
    /**
     * receiveAsFlow splits events among collectors, so each event reaches only one of them.
     */
    val eventFlow = paymentEvents.receiveAsFlow()

    var phonePeLauncher: PhonePeLauncher? = null

    // Order id of the latest PhonePe payment.
    var phonePeRequestId: String = ""

    // Latest Xpay payment to open; null until one is requested.
    val forwardUrlState = MutableStateFlow<XpayPaymentIntent?>(null)

    fun startPayment(gatewayDetails: PaymentGatewayDetails, phone: String?, logoUrl: String, appName: String, purchaseDesc: String) {
        when (gatewayDetails) {
            is RazorpayOrder -> {
                // Without a live activity, the Razorpay branch returns and sends no event.
                val activity = activityRef?.get() ?: return
                val checkout = Checkout().apply {
                    setKeyID(gatewayDetails.appKey)
                }
                try {
                    val options = JSONObject().apply {
                        if (logoUrl.isNotBlank()) put("image", logoUrl)
                        put("name", appName)
                        put("description", purchaseDesc)
                        put("customer_id", gatewayDetails.customerId)
                        // Recurring flag only for payments without a subscription id.
                        if (gatewayDetails.isRecurring == true &&
                            gatewayDetails.subscriptionId.isNullOrBlank()
                        ) {
                            put("recurring", "1")
                        }
                        put("theme.color", "#F18912")
                        val subscriptionId = gatewayDetails.subscriptionId
                        // A subscription checkout carries only subscription_id. Otherwise an INR
                        // order opens by order_id with amount 0.
                        if (!subscriptionId.isNullOrBlank()) {
                            put("subscription_id", subscriptionId)
                        } else {
                            put("currency", "INR")
                            put("amount", 0L)
                            put("order_id", gatewayDetails.orderId)
                        }
                        put("prefill", JSONObject().apply {
                            // org.json removes the key when the value is null, so a null phone
                            // prefills no contact.
                            put("contact", phone)
                        })
                    }
                    checkout.open(activity, options)
                } catch (e: Exception) {
                    // Failures while building the options or opening checkout become error code
                    // 1001, with the exception message or a default text.
                    paymentEvents.trySend(
                        PaymentError(
                            1001,
                            e.message ?: "Something went wrong, please try again."
                        )
                    )
                }
            }

            is PhonePe -> {
                // Stored before launching so the launcher callback in initLauncher reports this
                // order id.
                phonePeRequestId = gatewayDetails.orderId
                val activity = activityRef?.get()
                val launcher = phonePeLauncher
                try {
                    if (launcher != null && activity != null) {
                        PhonePeKt.startTransaction(activity, gatewayDetails.token, phonePeRequestId, launcher)
                    } else {
                        paymentEvents.trySend(PaymentError(500, "PhonePe launcher not initialized"))
                    }
                } catch (e: Exception) {
                    paymentEvents.trySend(PaymentError(500, e.message ?: "PhonePe payment failed"))
                }
            }
            is Xpay -> {
                if (gatewayDetails.fwrdUrl.isNotBlank()) {
                   val xpayPaymentIntent= XpayPaymentIntent(gatewayDetails.fwrdUrl, gatewayDetails.callbackUrl, gatewayDetails.xIntentId)
                    // StateFlow keeps only the latest intent, so a collector sees just the most
                    // recent request.
                    forwardUrlState.value = xpayPaymentIntent
                } else {
                    paymentEvents.trySend(PaymentError(500, "Xpay forward URL is empty"))
                }
            }
        }
    }

    /**
     * Registers the launcher that PhonePe payments start through; it has to be registered before
     * the activity reaches STARTED. Only RESULT_OK counts as success, for the latest PhonePe order;
     * every other result code is reported as a cancellation.
     */
    fun initLauncher(activity: ComponentActivity) {
        phonePeLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the order id is known here; payment id, signature and method are left
                // empty.
                paymentEvents.trySend(PaymentSuccess("", phonePeRequestId, "", ""))
            } else {
                paymentEvents.trySend(PaymentCancelled("PhonePe payment cancelled"))
            }
        }
    }

    fun checkLowRamDevice() {
        if (warmupScheduled) return
        val activity = activityRef?.get() ?: return
        val app = activity.applicationContext ?: return

        // The result is cached in the companion, so the memory check runs at most once per process
        // and all instances share it.
        val isLowRam = lowRamDevice ?: run {
            val result = runCatching {
                val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                if (am.isLowRamDevice) {
                    true
                } else {
                    val memInfo = ActivityManager.MemoryInfo()
                    am.getMemoryInfo(memInfo)
                    // A device flagged low-RAM, or with under 3 GiB (3221225472 bytes) of total
                    // memory, counts as low RAM. For example, 2147483648 bytes (2 GiB) is below
                    // the limit, so no warmup is posted.
                    memInfo.totalMem < 3L * 1024L * 1024L * 1024L
                }
            }.getOrDefault(false)

            // Cache result.
            lowRamDevice = result
            result
        }

        if (!isLowRam) {
            warmupScheduled = true
            // Posted to the main looper rather than run inline.
            Handler(Looper.getMainLooper()).post(WarmupTask(app, this))
        }
    }

    fun onPaymentError(code: Int, response: String, data: PaymentData?) {
        // Counts as a cancellation for code 2 or 3, or when the response names the customer as
        // source or contains either spelling of cancel. Example: code 5 with "Payment cancelled by
        // user" gives Cancelled; code 5 with "Network error" gives Error(5, "Network error").
        val isCancel = code in cancelCodes ||
            response.contains("\"source\":\"customer\"", ignoreCase = true) ||
            response.contains("cancelled", ignoreCase = true) ||
            response.contains("canceled", ignoreCase = true)

        if (isCancel) {
            paymentEvents.trySend(PaymentCancelled(response))
        } else {
            paymentEvents.trySend(PaymentError(code, response))
        }
    }

    fun onPaymentSuccess(razorpayPaymentId: String, data: PaymentData?) {
        val orderId = data?.orderId.orEmpty()
        val signature = data?.signature.orEmpty()
        // The method comes from the payload's "method" field, else the external wallet name; a
        // missing value or an exception leaves it empty. A null data gives an empty order id,
        // signature and method.
        val method = data?.let {
            runCatching { it.data?.optString("method").orEmpty() }.getOrDefault("")
                .ifBlank { runCatching { it.externalWallet.orEmpty() }.getOrDefault("") }
        }.orEmpty()
        paymentEvents.trySend(PaymentSuccess(razorpayPaymentId, orderId, signature, method))
    }

    companion object {
        private val cancelCodes = setOf(2, 3)

        @Volatile
        private var lowRamDevice: Boolean? = null
    }
}
