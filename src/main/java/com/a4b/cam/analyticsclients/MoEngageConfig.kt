/*
 * MoEngage settings: only appId is required; data center defaults to DATA_CENTER_3, logs off.
 */
package com.a4b.cam.analyticsclients

data class MoEngageConfig(
    val appId: String,
    val dataCenter: String = "DATA_CENTER_3",
    val enableLogs: Boolean = false,
    val initializeMoEngage: Boolean = true,
    val defaultCountryCode: String? = null
)
