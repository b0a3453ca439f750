/*
 * Holds a section header as an inset, title, highlight color and nested section header component,
 * all optional. The input keys for the last two are highlight_color and section_header.
 */
package puja.payload

import kotlinx.serialization.SerialName
import app.components2.ColorComponent
import app.components2.Inset
import app.components2.SectionHeaderComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
public data class SectionHeaderPayload(
  public val inset: Inset? = null,
  public val title: TitleComponent? = null,
  @SerialName("highlight_color") public val highlightColor: ColorComponent? = null,
  @SerialName("section_header") public val sectionHeader: SectionHeaderComponent? = null,
) {
  public companion object
}
