package live.model

import kotlinx.serialization.Serializable

/**
 * No defaults, so both keys must be present when decoding.
 */
@Serializable(with = LivePollItemSerializer::class)
data class LivePollItem(
    val token: Int,
    val orderId: String
)
