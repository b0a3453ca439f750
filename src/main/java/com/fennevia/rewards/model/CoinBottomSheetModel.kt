/*
 * Serializable holder of one action's reward coins, title and description.
 */
package com.fennevia.rewards.model

import java.io.Serializable

data class CoinBottomSheetModel(
    val actionId: String,
    val rewardCoins: String,
    val rewardTitle: String,
    val rewardDescription: String
): Serializable
