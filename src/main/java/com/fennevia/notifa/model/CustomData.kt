package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Counts such as coinsEarned and totalCoins stay as strings, so callers must parse them and handle
 * null or non-numeric values. inappNudge and appUpdateType are var and can change after parsing.
 */
data class CustomData(

    @JsonField("coins_earned")
    val coinsEarned: String?,
    @JsonField("total_coins")
    val totalCoins: String?,
    @JsonField("view_type")
    val viewType: String?,
    @JsonField("reward_code")
    val rewardCode: String?,
    @JsonField("reward_id")
    val rewardId: String?,
    @JsonField("rule_id")
    val ruleId: String?,
    @JsonField("view_info")
    val viewInfo: ViewInfo?,
    @JsonField("streak_length")
    val streakLength: String?,
    @JsonField("inapp_nudge")
    var inappNudge: InappNudge?,
    @JsonField("update_type")
    var appUpdateType: String?,
): Serializable
