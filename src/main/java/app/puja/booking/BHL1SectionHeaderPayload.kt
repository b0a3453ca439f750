package app.puja.booking

import app.components2.ColorComponent
import app.components2.Inset
import app.components2.SectionHeaderComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Uses SectionHeaderPayloadSerializer, so renaming or reordering these fields needs the same
 * change in that serializer.
 */
@Serializable(with = SectionHeaderPayloadSerializer::class)
data class BHL1SectionHeaderPayload(
    val inset: Inset? = null,
    val title: TitleComponent? = null,
    val sectionHeader: SectionHeaderComponent? = null,
    val highlightColor: ColorComponent? = null,
)
