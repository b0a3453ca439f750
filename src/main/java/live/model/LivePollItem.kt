/*
 * Pairs an integer token with an order id; neither has a default.
 */
package live.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class LivePollItem(
    val token: Int,
    @SerialName("order_id") val orderId: String
)
