/*
 * Immutable record of one MQTT notification; id defaults to 0, isRead to false, rawPayload to
 * null.
 */
package alribex

data class MqttNotificationEntity(
  val id: Long = 0,
  val messageId: String,
  val type: String,
  val title: String,
  val body: String,
  val imageUrl: String?,
  val deeplink: String?,
  val priority: Int,
  val timestamp: Long,
  val isRead: Boolean = false,
  val rawPayload: String? = null
)
