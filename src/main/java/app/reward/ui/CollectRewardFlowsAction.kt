package app.reward.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Collects one of the MQTT service's message flows, chosen by [kind], with a [RewardEventCollector].
 */
internal class CollectRewardFlowsAction(
    private val kind: Int,
    private val owner: RewardsController,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This collects until cancelled, and each kind reads its own flow. Kinds other than 0 and 1
     * read the in-app update flow.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val sync = owner.syncUseCase
        when (kind) {
            0 -> sync.coinRewardsShared.collect(RewardEventCollector(kind, owner))
            1 -> sync.orderUpdatesShared.collect(RewardEventCollector(kind, owner))
            else -> sync.transactionNoticesShared.collect(RewardEventCollector(kind, owner))
        }
    }
}
