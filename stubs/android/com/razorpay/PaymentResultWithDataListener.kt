// Stand-in for Razorpay's checkout result callback (see PaymentData.kt): MainActivity implements it.
package com.razorpay

public interface PaymentResultWithDataListener {
    public fun onPaymentSuccess(razorpayPaymentId: String, data: PaymentData?)

    public fun onPaymentError(code: Int, response: String, data: PaymentData?)
}
