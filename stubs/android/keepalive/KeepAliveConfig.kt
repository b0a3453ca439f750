// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package keepalive

import options.KeepAliveAlgorithmConfig

/**
 * [subscriptionStore]: where subscriptions asked for while disconnected wait for the connection;
 * [adaptiveKeepAliveConfig] bounds the keep-alive when a connect asks for the optimal one; every
 * [activityCheckIntervalSeconds] a connection that heard nothing from the broker for
 * [inactivityTimeoutSeconds] is dropped and made again; with [shouldUseNewSSLFlow] an "ssl" connection
 * offers the connect options' ALPN protocols; at most [maxInflightMessagesLimit] QoS 1 messages await
 * their acknowledgement, and as many published while disconnected are kept and sent on connect.
 * (The parameter names are those that com/a4b/cam/analyticsclients/clients/MqttClient.2.kt gives the
 * same configuration as ExperimentConfigs.)
 */
class KeepAliveConfig(
    val subscriptionStore: PersistenceStrategy,
    val adaptiveKeepAliveConfig: KeepAliveAlgorithmConfig,
    val activityCheckIntervalSeconds: Int,
    val inactivityTimeoutSeconds: Int,
    val shouldUseNewSSLFlow: Boolean,
    val maxInflightMessagesLimit: Int,
)
