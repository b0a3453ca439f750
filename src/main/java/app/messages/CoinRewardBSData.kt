package app.messages

/**
 * A coin-reward bottom sheet message read from an MQTT payload (MqttRepository.toInAppMessage).
 * rawJson keeps the whole payload so the streak details can be parsed later.
 */
data class CoinRewardBSData(
    val timestamp: Long,
    val title: String?,
    val body: String?,
    val bodyTopV1: String?,
    val layoutType: String?,
    val autoDismissDuration: Long,
    val ctaText: String?,
    val cloudflareImageUrl: String?,
    val iconAttachmentPath: String?,
    val iconAttachmentType: String?,
    val iconAttachmentTopV1: String?,
    val iconTypeTopV1: String?,
    val coinsEarned: Int,
    val totalCoins: Int,
    val streakLength: Int,
    val rewardId: String?,
    val rewardCode: String?,
    val ruleId: String?,
    val viewType: String?,
    val viewAttachmentPath: String?,
    val viewAttachmentType: String?,
    val attachmentPathTopV1: String?,
    val attachmentTypeTopV1: String?,
    val hasStreakViewInfo: Boolean,
    val rawJson: String,
)
