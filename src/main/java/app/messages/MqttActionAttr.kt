package app.messages

import kotlinx.serialization.Serializable

/** What an MQTT notification's call to action opens: its deeplink. */
@Serializable
data class MqttActionAttr(
    val deeplink: String? = null,
)
