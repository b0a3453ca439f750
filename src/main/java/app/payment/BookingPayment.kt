package app.payment

import kotlinx.serialization.Serializable

/**
 * The plugin generates the serializer for this class. Only pollingDetails is shared with
 * PlaceOrderPaymentInfo here.
 */
@Serializable
data class BookingPayment(
	val paymentOrderId: String,
	val amountInMinorUnits: Long,
	val razorpay: RazorpayOrder?,
	val phonepe: PhonePe?,
	val xpay: Xpay?,
	val paymentGateway: String,
	val pollingDetails: PollingDetails?
)
