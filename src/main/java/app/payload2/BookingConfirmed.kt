/*
 * Wraps a PujaPaymentSuccessCardPayload as another PayloadBase card subtype.
 */
package app.payload2

import app.payload2.PayloadBase as L2Card2
import app.puja.booking.PujaPaymentSuccessCardPayload

data class BookingConfirmed(
    val payload: PujaPaymentSuccessCardPayload
) : L2Card2()
