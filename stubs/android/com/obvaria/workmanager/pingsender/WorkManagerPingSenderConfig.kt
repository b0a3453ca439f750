// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.workmanager.pingsender

/** A ping job waits at most [timeoutSeconds] for the broker's answer (the "ping_timeout_seconds" of its input). */
class WorkManagerPingSenderConfig(val timeoutSeconds: Long = 30L)
