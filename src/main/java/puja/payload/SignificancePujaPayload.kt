package puja.payload

import kotlinx.serialization.Serializable
import app.components2.Inset
import app.components2.MediaComponent
import app.components2.SectionHeaderComponent
import app.components2.TitleComponent

/**
 * Every section is nullable with a null default, so partial input decodes.
 */
@Serializable
data class SignificancePujaPayload(
    val sectionHeader: SectionHeaderComponent? = null,
    val title: TitleComponent? = null,
    val image: MediaComponent? = null,
    val description: TextBoxPayload? = null,
    val inset: Inset? = null
)
