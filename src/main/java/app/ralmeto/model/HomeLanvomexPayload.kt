/*
 * Serializable home card payload: an optional title and three subtitle lines, an important block,
 * a list of key-value items, and background, border and inset styling; snake_case JSON keys are
 * mapped through SerialName.
 */
package app.ralmeto.model

import app.components.BorderComponent
import app.components.ColorComponent
import app.components.InsetsComponent
import app.components.MediaComponent
import app.components.TitleComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class HomeLanvomexPayload(
    val title: TitleComponent? = null,
    @SerialName("subtitle_line_1") val subtitleLine1: TitleComponent? = null,
    @SerialName("subtitle_line_2") val subtitleLine2: TitleComponent? = null,
    @SerialName("subtitle_line_3") val subtitleLine3: TitleComponent? = null,
    val important: LanvomexImportantPayload? = null,
    // The card's action chips (the R8 list serializer of LanvomexKeyValueItem is this slot's).
    val items: List<LanvomexKeyValueItem> = listOf(),
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("bg_image") val bgImage: MediaComponent? = null,
    val border: BorderComponent? = null,
    val inset: InsetsComponent? = null
) {
  /**
   * The array has one slot per constructor property in declaration order, so the items serializer
   * sits at index 5, and the array must be kept in step if properties are added or moved.
   */
  companion object {
    // Only the "items" element needs a lazily created serializer
    val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
      null, null, null, null, null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LanvomexKeyValueItem.serializer()) },
      null, null, null, null
    )
  }
}
