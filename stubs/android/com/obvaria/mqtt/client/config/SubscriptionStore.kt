// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.client.config

/** Where subscriptions asked for while disconnected wait: IN_MEMORY loses them when the process ends. */
typealias SubscriptionStore = keepalive.PersistenceStrategy
