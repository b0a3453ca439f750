/*
 * Holds one coin reward message: a type tag defaulting to "coin_reward", a timestamp, coin counts
 * and optional reward details.
 */
package app.messages

import kotlinx.serialization.Serializable

@Serializable
data class CoinReward(
    val type: String = "coin_reward",
    val timestamp: Long,
    val coinsEarned: Int,
    val totalCoins: Int,
    val rewardId: String? = null,
    val rewardCode: String? = null,
    val streakLength: Int? = null,
    val message: String? = null,
) : MediaPayload() {
    override fun title() = type
}
