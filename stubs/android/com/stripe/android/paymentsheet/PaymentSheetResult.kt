// Stand-in for Stripe's payment sheet result (com.stripe:paymentsheet), not in the build: the stand-in
// PaymentSheet answers only Failed.
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    class Failed(val error: Throwable) : PaymentSheetResult()
}
