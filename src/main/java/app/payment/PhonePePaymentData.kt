/*
 * Holds an optional order id, token and intent URL, each of which is null when its key is absent.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PhonePePaymentData(
  @SerialName("pg_order_id") public val orderId: String? = null,
  public val token: String? = null,
  @SerialName("intent_url") public val intentUrl: String? = null,
) {
  public companion object
}
