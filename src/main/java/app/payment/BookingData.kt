/*
 * Holds a booking's reference number, booking id and payment, read from the reference_no and
 * booking_id keys.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class BookingData(
  @SerialName("reference_no")
  public val referenceNo: String,
  @SerialName("booking_id")
  public val bookingId: String,
  public val payment: BookingPayment,
) {
  public companion object
}
