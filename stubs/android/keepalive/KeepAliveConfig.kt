// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package keepalive

import options.KeepAliveAlgorithmConfig

/**
 * [persistenceStrategy] for in-flight messages; [optimalKeepAliveConfig] bounds the keep-alive when a
 * connect asks for the optimal one; while [activityCheckEnabled], every [activityCheckIntervalSeconds]
 * a connection that heard nothing from the broker for [inactivityTimeoutSeconds] is dropped and made
 * again; at most [maxInflightMessages] QoS 1 messages await their acknowledgement, and up to
 * [offlineBufferSize] messages published while disconnected are kept and sent on connect.
 */
class KeepAliveConfig(
    val persistenceStrategy: PersistenceStrategy,
    val optimalKeepAliveConfig: KeepAliveAlgorithmConfig,
    val activityCheckIntervalSeconds: Int,
    val inactivityTimeoutSeconds: Int,
    val activityCheckEnabled: Boolean,
    val maxInflightMessages: Int,
    val offlineBufferSize: Int,
)
