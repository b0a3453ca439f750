/*
 * Reward state: every property is nullable, and both targets are strings.
 */
package com.fennevia.model

data class RewardDetails(
    val levelTarget: String?,
    val coinTarget: String?,
    val isEligible: Boolean?,
    val isRevealed: Boolean?,
    val isClaimed: Boolean?,
)
