// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.client.config

import com.obvaria.mqtt.model.AdaptiveKeepAliveConfig

/**
 * Every [activityCheckIntervalSeconds] a connection that heard nothing for [inactivityTimeoutSeconds] is
 * made again; with [shouldUseNewSSLFlow] an "ssl" connection offers the connect options' ALPN protocols;
 * at most [maxInflightMessagesLimit] messages are in flight or kept while disconnected.
 */
class ExperimentConfigs(
    val subscriptionStore: SubscriptionStore,
    val adaptiveKeepAliveConfig: AdaptiveKeepAliveConfig,
    val activityCheckIntervalSeconds: Int,
    val inactivityTimeoutSeconds: Int,
    val shouldUseNewSSLFlow: Boolean,
    val maxInflightMessagesLimit: Int,
)
