/*
 * Nullable snapshot of a user's coin balance, current streak dates and duration, and level
 * progress; only levelCompletion is numeric.
 */
package com.fennevia.rewards.model

data class CoinSummary(
    val currentStreakStartDate: String?,
    val currentStreakEndDate: String?,
    val currentStreakDuration: String?,
    val levelId: String?,
    val levelName: String?,
    val coinBalance: String?,
    val levelTarget: String?,
    val levelImageUrl: String?,
    val levelCompletion: Int?,
    val levelHexCode: String?
)
