package app.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A notification message from the user's MQTT topic (the MqttMessage "Notification" kind).
 * Keys are the payload's snake_case names; only timestamp has no default.
 */
@Serializable
@SerialName("com.fennevia.features.mqtt.model.MqttMessage.Notification")
data class Notification2(
    val type: String = "notification",
    val timestamp: Long,
    @SerialName("notification_id") val notificationId: String? = null,
    val title: String = "",
    val body: String = "",
    @SerialName("image") val imageUrl: String? = null,
    @SerialName("large_icon_url") val largeIconUrl: String? = null,
    val priority: String? = null,
    @SerialName("is_persistent") val isPersistent: Boolean = false,
    val cta: MqttCta? = null,
    @SerialName("callback_url") val callbackUrl: String? = null,
    @SerialName("layout_type") val layoutType: String? = null,
    @SerialName("custom_data") val customData: MqttCustomData? = null,
    @SerialName("service_name") val serviceName: String? = null,
    val channel: String? = null,
    @SerialName("intent_type") val intentType: String? = null,
)
