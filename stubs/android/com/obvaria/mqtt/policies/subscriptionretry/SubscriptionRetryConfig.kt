// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.policies.subscriptionretry

/** How many times a refused subscription is tried again. */
class SubscriptionRetryConfig(val maxRetryCount: Int)
