/*
 * Checks each incoming message's topic against the session manager's expected topic, then starts a
 * TaskRunner coroutine for byte payloads.
 */
package app.mqtt2

import app.worker.TaskRunner
import com.obvaria.courier.Message
import com.obvaria.mqtt.client.listener.MessageListener
import com.obvaria.mqtt.client.model.MqttMessage
import kotlinx.coroutines.launch
import app.ui6.ErrorLogger

class MqttMessageListener(val client: MqttSessionManager2) : MessageListener {

    override fun onMessageReceived(mqttMessage: MqttMessage) {
        val msgTopic = mqttMessage.topic
        val expectedTopic = client.expectedTopic.get()
        // A null expected topic disables the filter, so every topic is accepted.
        if (expectedTopic != null && msgTopic != expectedTopic) {
            ErrorLogger.error(
                "SMMqtt",
                "Dropping message from unexpected topic=" + mqttMessage.topic + " (expected=" + client.expectedTopic.get() + ")"
            )
            return
        }
        val message = mqttMessage.message
        // Non-byte messages, and byte messages with a null value, are dropped without logging.
        val bytes = if (message is Message.Bytes) message else null
        if (bytes != null) {
            val value = bytes.value
            if (value != null) {
                // The generation is captured when the message arrives, not when the coroutine
                // starts.
                val generation = client.generation.get()
                client.scope.launch(block = TaskRunner(client, value, generation))
            }
        }
    }
}
