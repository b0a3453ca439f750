/*
 * Settings for AppsFlyer: only the dev key is required; the others have defaults.
 */
package com.a4b.cam.analyticsclients

data class AppsFlyerConfig(
    val devKey: String,
    val appId: String = "",
    val isDebug: Boolean = false,
    val initializeAppsFlyer: Boolean = true
)
