/*
 * Gson model of a custom payload with coin counts, reward and rule ids, a streak length, view
 * details, an in-app nudge and an update type.
 */
package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Coin counts and streak length arrive as strings. Only inappNudge and appUpdateType are var, and
 * update_type maps to appUpdateType.
 */
data class CustomData(

    @SerializedName("coins_earned")
    val coinsEarned: String?,
    @SerializedName("total_coins")
    val totalCoins: String?,
    @SerializedName("view_type")
    val viewType: String?,
    @SerializedName("reward_code")
    val rewardCode: String?,
    @SerializedName("reward_id")
    val rewardId: String?,
    @SerializedName("rule_id")
    val ruleId: String?,
    @SerializedName("view_info")
    val viewInfo: ViewInfo?,
    @SerializedName("streak_length")
    val streakLength: String?,
    @SerializedName("inapp_nudge")
    var inappNudge: InappNudge?,
    @SerializedName("update_type")
    var appUpdateType: String?,
): Serializable
