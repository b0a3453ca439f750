// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.policies.subscriptionretry

/** Retries a refused subscription at once, up to [SubscriptionRetryConfig.maxRetryCount] times. */
class SubscriptionRetryPolicy(val config: SubscriptionRetryConfig) {
    /** Whether failed attempt number [attempt] (from 1) may be tried again. */
    fun shouldRetry(attempt: Int): Boolean = attempt <= config.maxRetryCount
}
