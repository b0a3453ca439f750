/*
 * Converts BHL1SectionHeaderPayload to and from a kotlinx.serialization format as four optional
 * elements: inset, title, section header and highlight color. The element names in the descriptor
 * match the data class's @SerialName keys, and indices 0 to 3 follow its field order. The
 * descriptor, childSerializers, the decode loop and the encode steps must all keep those indices
 * in step.
 */
package app.puja.booking

import app.util.u_2
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SectionHeaderPayloadSerializer :
    GeneratedSerializer<BHL1SectionHeaderPayload> {

    /**
     * The 4 must equal the number of addElement calls; each true lets the key be absent, leaving
     * that field null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.BHL1SectionHeaderPayload", this, 4).apply {
            addElement("inset", true)
            addElement("title", true)
            // These snake_case keys repeat the @SerialName values on the data class; changing one
            // side alone makes the two disagree on the key.
            addElement("section_header", true)
            addElement("highlight_color", true)
        }

    /**
     * Entry n supplies the element descriptor for index n, so this order must track the addElement
     * order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InsetsComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        SectionHeaderComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): BHL1SectionHeaderPayload {
        var inset: Inset? = null
        var title: TitleComponent? = null
        var sectionHeader: SectionHeaderComponent? = null
        var highlightColor: ColorComponent? = null
        decoder.beginStructure(descriptor).apply {
            var loop = true
            while (loop) {
                // A key seen twice decodes again with the current value passed as previousValue.
                // Input {title, highlight_color} yields 1, 3, then -1, leaving inset and
                // sectionHeader null. Any other index throws u_2(i).
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> inset = decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset)
                    1 -> title = decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, title)
                    2 -> sectionHeader = decodeNullableSerializableElement(descriptor, 2, SectionHeaderComponentSerializer, sectionHeader)
                    3 -> highlightColor = decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, highlightColor)
                    -1 -> loop = false
                    else -> throw u_2(i)
                }
            }
            endStructure(descriptor)
        }
        // Arguments follow the constructor's parameter order, which matches indices 0 to 3.
        return BHL1SectionHeaderPayload(inset, title, sectionHeader, highlightColor)
    }

    /**
     * Each field is written at the index it is read from, so encoded output decodes back to the
     * same values.
     */
    override fun serialize(encoder: Encoder, value: BHL1SectionHeaderPayload) {
        encoder.beginStructure(descriptor).apply {
            // Null fields are written only when the format asks for default values too.
            if (y(descriptor) || value.inset != null) {
                encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
            }
            if (y(descriptor) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.title)
            }
            if (y(descriptor) || value.sectionHeader != null) {
                encodeNullableSerializableElement(descriptor, 2, SectionHeaderComponentSerializer, value.sectionHeader)
            }
            if (y(descriptor) || value.highlightColor != null) {
                encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.highlightColor)
            }
            endStructure(descriptor)
        }
    }
}
