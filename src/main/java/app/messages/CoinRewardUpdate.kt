/*
 * Immutable coin reward event: earned and total coin counts and a required auto-dismiss duration,
 * plus optional reward, streak, text, media and layout fields and a list of streak day items.
 */
package app.messages

data class CoinRewardUpdate(
    val coinsEarned: Int,
    val totalCoins: Int,
    val rewardId: String?,
    val rewardCode: String?,
    val ruleId: String?,
    val streakLength: Int?,
    val message: String?,
    val title: String?,
    val body: String?,
    val ctaText: String?,
    val layoutType: String?,
    val autoDismissDuration: Long,
    val imageUrl: String?,
    val iconUrl: String?,
    val iconType: String?,
    val bonusImageUrl: String?,
    val bonusImageType: String?,
    val viewType: String?,
    val streakInfo: StreakViewInfo?,
    val viewInfoItems: List<StreakDayItem>
)
