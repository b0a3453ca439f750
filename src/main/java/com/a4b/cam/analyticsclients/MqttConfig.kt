package com.a4b.cam.analyticsclients

/**
 * Configuration for MQTT analytics client.
 *
 * @property serverUri MQTT server endpoint
 * @property topic MQTT topic for publishing events
 * @property environment Target environment (development, staging, production)
 * @property platform Target platform (defaults to "android")
 * @property password Authentication token for the custom authorizer. Required.
 * @property customAuthorizerName Name of the custom authorizer (default: empty).
 * @property enableDebugLogs Enable debug logging (default: false).
 * @property appVersionCode Numeric version code (default: 0).
 * @property appVersionName Version string (e.g., "1.0.0") (default: empty).
 * @property appPackageName Android package name (defaults to "com.fennevia").
 */
data class MqttConfig(
        val serverUri: String,
        val topic: String,
        val environment: String,
        val platform: String = "android",
        val password: String,
        val customAuthorizerName: String = "",
        val enableDebugLogs: Boolean = false,
        val appVersionCode: Int = 0,
        val appVersionName: String = "",
        val appPackageName: String = "com.fennevia"
)
