package app.messages

import kotlinx.serialization.Serializable

/**
 * Every field is an optional string, so a payload missing any of them still decodes; numeric
 * values arrive as text.
 */
@Serializable
data class MqttCustomData(
    val coinsEarned: String? = null,
    val totalCoins: String? = null,
    val rewardCode: String? = null,
    val rewardId: String? = null,
    val ruleId: String? = null,
    val streakLength: String? = null,
    val orderId: String? = null,
    val updateType: String? = null,
    val inappNudge: MqttInappNudge? = null
)
