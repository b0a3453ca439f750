/*
 * Maps snake_case keys to optional fields that default to null when a key is absent. Coin counts
 * and streak length are kept as text rather than numbers, and a nested nudge object is optional.
 */
package app.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MqttCustomData(
    @SerialName("coins_earned") val coinsEarned: String? = null,
    @SerialName("total_coins") val totalCoins: String? = null,
    @SerialName("reward_code") val rewardCode: String? = null,
    @SerialName("reward_id") val rewardId: String? = null,
    @SerialName("rule_id") val ruleId: String? = null,
    @SerialName("streak_length") val streakLength: String? = null,
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("update_type") val updateType: String? = null,
    @SerialName("inapp_nudge") val inappNudge: MqttInappNudge? = null
)
