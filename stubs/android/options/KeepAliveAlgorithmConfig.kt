// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package options

import store.KeepAliveStore

/**
 * Bounds for the optimal keep-alive: it starts at [lowerBoundMinutes], grows by [stepMinutes] after each
 * connection that held, up to [upperBoundMinutes], and falls back to the lower bound after
 * [optimalKeepAliveResetLimit] connections lost; [keepAliveStore] keeps it between runs.
 */
class KeepAliveAlgorithmConfig(
    val lowerBoundMinutes: Int,
    val upperBoundMinutes: Int,
    val stepMinutes: Int,
    val optimalKeepAliveResetLimit: Int,
    val keepAliveStore: KeepAliveStore,
)
