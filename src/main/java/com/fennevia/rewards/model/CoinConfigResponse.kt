/*
 * Parsed coin-configuration reply: status and version strings plus action list.
 */
package com.fennevia.rewards.model

data class CoinConfigResponse(
    val success: String?,
    val version: String?,
    val actions: ArrayList<CoinConfigModel>
)
