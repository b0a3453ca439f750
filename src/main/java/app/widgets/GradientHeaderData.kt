package app.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Header payload with a label and an optional icon. */
@Serializable
public data class GradientHeaderData(
  val label: String,
  @SerialName("icon_url") val iconUrl: String? = null,
)
