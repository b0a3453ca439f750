// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.model

import connection.PingScheduler

/**
 * Bounds of the adaptive keep-alive (used when a connect asks for KeepAlive(..., isOptimal = true)): it
 * starts at [lowerBoundMinutes], grows by [stepMinutes] after each connection that held, up to
 * [upperBoundMinutes], and falls back after [optimalKeepAliveResetLimit] lost connections; its pings are
 * sent by [pingSender].
 */
class AdaptiveKeepAliveConfig(
    val lowerBoundMinutes: Int,
    val upperBoundMinutes: Int,
    val stepMinutes: Int,
    val optimalKeepAliveResetLimit: Int,
    val pingSender: PingScheduler,
)
