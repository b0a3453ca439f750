/*
 * Handles each message according to the kind fixed at construction: 0 for coin rewards, 1 for
 * transaction notices, and any other value for in-app update notices. A transaction notice or a
 * top_v1 reward emits a notification. Other rewards replace the balance state, and update notices
 * send a refresh mode through the update manager's channel.
 */
package app.reward.ui

import android.util.Log
import app.messages.CoinRewardUpdate
import app.messages.InAppUpdateNotice
import app.messages.TransactionNotice
import app.notification3.InAppNotification
import app.notification3.NotificationCategory
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui6.RefreshMode

private const val TAG = "SMMqtt"

/**
 * Handles MQTT messages by kind: coin rewards, transaction banners and in-app update requests.
 */
internal class RewardEventCollector(
    private val kind: Int,
    private val owner: RewardsController,
) : FlowCollector<Any?> {
    /**
     * The kind must match the flow being collected, because a value of another type makes the cast
     * throw.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleCoinReward(value as CoinRewardUpdate)
            1 -> {
                val notice = value as TransactionNotice
                val layout = notice.layoutType
                // The layout check ignores case, and a null layout is logged and skipped.
                if (layout != null && layout.equals("top_v1", ignoreCase = true)) {
                    Log.d(TAG, "Transaction banner orderId=${notice.orderId}")
                    owner.rewardSink.emitEvent(
                        InAppNotification(
                            title = notice.title.orEmpty(),
                            body = notice.body.orEmpty(),
                            type = NotificationCategory.ORDER_UPDATE,
                        ),
                    )
                } else {
                    Log.d(TAG, "Transaction banner skipped — layout=${notice.layoutType} (not top_v1)")
                }
            }
            else -> {
                val update = value as InAppUpdateNotice
                Log.d(TAG, "In-app update requested type=${update.updateType}")
                owner.inAppUpdateManager.channel.trySend(
                    when {
                        // Only hard and soft are mapped, ignoring case. Any other type returns
                        // from emit before trySend, so nothing is sent.
                        update.updateType.equals("hard", ignoreCase = true) -> RefreshMode.IMMEDIATE
                        update.updateType.equals("soft", ignoreCase = true) -> RefreshMode.SOFT
                        else -> return
                    },
                )
            }
        }
    }

    /**
     * The coin count in the notification is the absolute delta, and its sign is carried by
     * isDeduction. For example, a delta of -20 is shown as 20 with isDeduction set to true.
     */
    private suspend fun handleCoinReward(reward: CoinRewardUpdate) {
        val coinDelta = reward.coinsEarned
        val displayType = reward.viewType
        val layoutType = reward.layoutType
        Log.d(TAG, "Coin reward earned=$coinDelta, total=${reward.totalCoins}, layout=$layoutType, viewType=$displayType")
        // A positive delta still counts as a deduction when the view type contains deduct or
        // spent, for example coins_spent.
        val isDeduction = coinDelta < 0 ||
            displayType?.contains("deduct", ignoreCase = true) == true ||
            displayType?.contains("spent", ignoreCase = true) == true
        val isTopV1 = layoutType.equals("top_v1", ignoreCase = true)
        // The refresh runs before either branch. The controller catches and logs its failures, so
        // the branches below still run.
        owner.refreshBalance()
        if (!isTopV1) {
            // Rewards without the top_v1 layout only update the shared balance state and show no
            // notification.
            owner.balanceState.mutableState.value = reward
            return
        }
        val title = reward.title
        // The body is used when it is not blank. Otherwise title and body are joined and trimmed,
        // so a blank body with the title Bonus gives Bonus.
        val message = reward.body
            ?.takeIf { it.isNotBlank() }
            ?: "${title.orEmpty()} ${reward.body.orEmpty()}".trim()
        // Nothing is emitted when both the title and the body are blank.
        if (message.isNotBlank()) {
            owner.rewardSink.emitEvent(
                InAppNotification(
                    title = title.orEmpty(),
                    body = message,
                    type = NotificationCategory.COIN_REWARD,
                    autoDismissDuration = reward.autoDismissDuration,
                    coinsEarned = abs(coinDelta),
                    isDeduction = isDeduction,
                    iconUrl = reward.iconUrl,
                ),
            )
        }
    }
}
