package app.puja.booking

import app.components2.BorderComponent
import app.components2.DividerComponent
import app.components2.IconComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Uses BHL2SupportCallSerializer, which maps subText to "sub_text" and iconCopy to "icon_copy";
 * property renames need matching descriptor changes.
 */
@Serializable
data class BHL2SupportCall(
  val icon: IconComponent? = null,
  val number: TitleComponent? = null,
  @SerialName("sub_text") val subText: TitleComponent? = null,
  val divider: DividerComponent? = null,
  @SerialName("icon_copy") val iconCopy: IconComponent? = null,
  val border: BorderComponent? = null,
)
