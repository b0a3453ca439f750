package app.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, matching the optional elements the serializer registers.
 */
@Serializable(with = MqttNudgeStepSerializer::class)
data class MqttNudgeStep(
    @SerialName(value = "page_tag")
    val pageTag: String? = null,
    @SerialName(value = "anchor_tag")
    val anchorTag: String? = null,
    val template: String? = null,
  ) {
  // Used by the serializer: a field whose bit is unset in [seen] was absent and stays null.
  constructor(
    seen: Int,
    pageTag: String?,
    anchorTag: String?,
    template: String?,
  ) : this(
    pageTag = if ((seen and 1) == 0) null else pageTag,
    anchorTag = if ((seen and 2) == 0) null else anchorTag,
    template = if ((seen and 4) == 0) null else template,
  )

  /**
   * Kept so code can reach the type through its companion; it declares no members.
   */
  public companion object
}
