/*
 * Describes a puja significance section as serializable data, with an optional header, title,
 * image, description text box and inset. The explicit serial name keeps the descriptor name fixed,
 * independent of this class's package.
 */
package puja.payload

import app.components2.Inset
import app.components2.MediaComponent
import app.components2.SectionHeaderComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.puja.model.l2.SignificancePujaPayload")
data class SignificancePujaPayload(
    @SerialName("section_header") val sectionHeader: SectionHeaderComponent? = null,
    val title: TitleComponent? = null,
    val image: MediaComponent? = null,
    val description: TextBoxPayload? = null,
    val inset: Inset? = null
)
