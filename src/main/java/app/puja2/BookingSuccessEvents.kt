package app.puja2

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName

/**
 * The puja booking-success event, sent once per order by BookingSuccessScreen. Null or blank
 * values are left out; the puja id goes as the store id (a puja is a store in the puja pages).
 */
fun AnalyticsTracker.trackBookingSuccess(
    pujaId: String?,
    productId: String?,
    price: String,
    currency: String?,
    orderId: String,
    bookingId: String,
    paymentMethod: String?,
    couponCode: String?,
) {
    val properties = buildMap {
        if (!pujaId.isNullOrBlank()) put(EventProperty.STORE_ID, pujaId)
        if (!productId.isNullOrBlank()) put(EventProperty.PRODUCT_ID, productId)
        if (price.isNotBlank()) put(EventProperty.PRICE, price)
        if (!currency.isNullOrBlank()) put(EventProperty.CURRENCY, currency)
        if (orderId.isNotBlank()) put(EventProperty.ORDER_ID, orderId)
        if (bookingId.isNotBlank()) put(EventProperty.BOOKING_ID, bookingId)
        if (!paymentMethod.isNullOrBlank()) put(EventProperty.PAYMENT_METHOD, paymentMethod)
        if (!couponCode.isNullOrBlank()) put(EventProperty.COUPON_CODE, couponCode)
    }
    track(ScreenName.PUJA_PAYMENT, Action.SUCCESS, properties)
}
