// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.client.config.v3

import com.obvaria.mqtt.auth.Authenticator
import com.obvaria.mqtt.client.config.ExperimentConfigs
import com.obvaria.mqtt.client.config.PersistenceOptions
import com.obvaria.mqtt.policies.subscriptionretry.SubscriptionRetryPolicy
import connection.PingScheduler

/** What MqttClientFactory builds a client from; [pingSender] sends the keep-alive pings of a fixed keep-alive. */
class MqttV3Configuration(
    val subscriptionRetryPolicy: SubscriptionRetryPolicy,
    val authenticator: Authenticator,
    val pingSender: PingScheduler,
    val persistenceOptions: PersistenceOptions,
    val experimentConfigs: ExperimentConfigs,
)
