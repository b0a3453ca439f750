/*
 * Serializable MqttMessage subtype whose type defaults to "unknown", holding a timestamp and
 * optional raw payload text.
 */
package app.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.mqtt.model.MqttMessage.Unknown")
data class Unknown(
    override val type: String = "unknown",
    val timestamp: Long,
    val rawPayload: String? = null
) : MqttMessage()
