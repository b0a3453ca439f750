/*
 * Serializable payment record: an order id, an amount in minor units as a Long, a gateway string,
 * and nullable nested gateway and polling blocks.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingPayment(
	@SerialName("payment_id") val paymentOrderId: String,
	@SerialName("amount_in_minor_units") val amountInMinorUnits: Long,
	val razorpay: RazorpayOrder?,
	val phonepe: PhonePe?,
	val xpay: Xpay?,
	@SerialName("payment_gateway") val paymentGateway: String,
	@SerialName("polling_details") val pollingDetails: PollingDetails?
)
