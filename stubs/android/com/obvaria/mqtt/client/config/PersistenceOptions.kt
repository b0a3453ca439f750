// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.client.config

/** How Paho keeps messages in flight; the stand-in keeps them in memory (Paho's MemoryPersistence). */
sealed class PersistenceOptions {
    class PahoPersistenceOptions(val bufferCapacity: Int, val isDeleteOldestMessages: Boolean) : PersistenceOptions()
}
