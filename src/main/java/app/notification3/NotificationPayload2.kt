/*
 * Describes a push notification payload that kotlinx.serialization can encode and decode, with
 * defaults for channel, persistence, sound and provider.
 */
package app.notification3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName fixes the serialized type name, so renaming this class leaves that name
 * unchanged.
 */
@Serializable
@SerialName("com.fennevia.features.notifications.model.NotificationPayload")
data class NotificationPayload2(
    val notificationId: String,
    val title: String,
    val body: String,
    val subtext: String? = null,
    val imageUrl: String? = null,
    val largeIconUrl: String? = null,
    val deeplink: String? = null,
    val channelId: String = "TRANSACTION_NOTIFICATION",
    val isPersistent: Boolean = false,
    val playSound: Boolean = false,
    val source: PushProvider = PushProvider.FCM
)
