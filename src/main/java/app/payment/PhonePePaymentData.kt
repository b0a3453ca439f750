package app.payment

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object decodes without error.
 */
@Serializable
public data class PhonePePaymentData(
  public val orderId: String? = null,
  public val token: String? = null,
  public val intentUrl: String? = null,
) {
  public companion object
}
