/*
 * Describes an add-on entry as serialized data: title, subtitle and amount are decoded through
 * TitleComponentSerializer, the header comes from the "section_header" key, and every field
 * defaults to null, so missing keys decode without error.
 */
package app.puja.cart

import app.components2.MediaComponent
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import puja.payload.SectionHeaderPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddOnInfoPayload(
    @Serializable(with = TitleComponentSerializer::class)
    val title: TitleComponent? = null,
    @Serializable(with = TitleComponentSerializer::class)
    val subtitle: TitleComponent? = null,
    val image: MediaComponent? = null,
    @Serializable(with = TitleComponentSerializer::class)
    val amount: TitleComponent? = null,
    @SerialName("section_header")
    val sectionHeader: SectionHeaderPayload? = null,
)
