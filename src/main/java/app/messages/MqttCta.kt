package app.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, matching the optional descriptor elements.
 */
@Serializable
data class MqttCta(
    @SerialName(value = "action_type")
    val actionType: String? = null,
    val type: String? = null,
    @SerialName(value = "action_attr")
    val actionAttr: MqttActionAttr? = null,
    val text: String? = null,
  ) {
  // Used by the serializer: a field whose bit is unset in [seen] was absent and stays null.
  constructor(
    seen: Int,
    actionType: String?,
    type: String?,
    actionAttr: MqttActionAttr?,
    text: String?,
  ) : this(
    actionType = if ((seen and 1) == 0) null else actionType,
    type = if ((seen and 2) == 0) null else type,
    actionAttr = if ((seen and 4) == 0) null else actionAttr,
    text = if ((seen and 8) == 0) null else text,
  )

  /**
   * Declares no members; present so the type has a companion object.
   */
  public companion object
}
