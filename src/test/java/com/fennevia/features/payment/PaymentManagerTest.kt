package com.fennevia.features.payment

import android.app.Activity
import app.payment.PhonePe
import app.payment.Xpay
import com.razorpay.PaymentData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payment.model.Cancelled
import payment.model.Error
import payment.model.Success
import payment.model.XpayPaymentIntent
import java.lang.ref.WeakReference

/**
 * PaymentManager reports every payment outcome through one channel (what MainActivity's
 * PaymentResultWithDataListener callbacks and the gateways feed it), telling a customer's
 * cancellation from a failure.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentManagerTest {
    private val manager = PaymentManager()

    private fun next() = runBlocking { manager.eventFlow.first() }

    /** Razorpay's cancel codes (2, 3) and "cancelled"/customer-source answers are cancellations. */
    @Test
    fun cancellationsAreToldFromFailures() {
        manager.onPaymentError(2, "Payment processing cancelled by user", null)
        assertEquals(Cancelled("Payment processing cancelled by user"), next())
        manager.onPaymentError(0, """{"error":{"source":"customer"}}""", null)
        assertEquals(Cancelled("""{"error":{"source":"customer"}}"""), next())
        manager.onPaymentError(500, "gateway timeout", null)
        assertEquals(Error(500, "gateway timeout"), next())
    }

    /** A success carries the order and signature; the method falls back to the external wallet. */
    @Test
    fun successCarriesOrderSignatureAndMethod() {
        manager.onPaymentSuccess("pay_1", paymentData("setOrderId" to "order_1", "setSignature" to "sig",
            "setData" to JSONObject().put("method", "upi")))
        assertEquals(Success("pay_1", "order_1", "sig", "upi"), next())

        manager.onPaymentSuccess("pay_2", paymentData("setExternalWallet" to "paytm"))
        assertEquals(Success("pay_2", "", "", "paytm"), next())
    }

    /** Xpay hands its forward URL to the web flow; without one, and PhonePe without a launcher, fail. */
    @Test
    fun gatewaysWithoutWhatTheyNeedFail() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.activityRef = WeakReference(activity)

        manager.startPayment(Xpay("x1", "https://pay.example/fwd", "https://app.example/cb"), null, "", "", "")
        assertEquals(XpayPaymentIntent("https://pay.example/fwd", "https://app.example/cb", "x1"), manager.forwardUrlState.value)

        manager.forwardUrlState.value = null
        manager.startPayment(Xpay("x2", "", null), null, "", "", "")
        assertEquals(Error(500, "Xpay forward URL is empty"), next())
        assertNull(manager.forwardUrlState.value)

        manager.startPayment(PhonePe("order_9", "token"), "9999999999", "", "", "")
        assertEquals(Error(500, "PhonePe launcher not initialized"), next())
        assertEquals("order_9", manager.phonePeRequestId)
    }

    /** Razorpay's SDK fills PaymentData through package-private setters, as its checkout does. */
    private fun paymentData(vararg values: Pair<String, Any>) = PaymentData().apply {
        for ((setter, value) in values) {
            PaymentData::class.java.declaredMethods.first { it.name == setter }.apply { isAccessible = true }.invoke(this, value)
        }
    }
}
