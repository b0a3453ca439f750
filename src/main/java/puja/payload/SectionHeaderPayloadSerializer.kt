/*
 * Maps SectionHeaderPayload to and from serialized form as four optional, nullable elements:
 * inset, title, highlight_color and section_header. deserialize gathers whichever of them the
 * input carries into locals that start at null. It then passes them to the constructor in index
 * order. serialize writes each element that is non-null, or every element when the encoder
 * requests defaults. The descriptor, childSerializers and both methods refer to elements by index
 * 0 to 3, so reordering one without the others would pair keys with the wrong serializer.
 */
package puja.payload

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SectionHeaderPayloadSerializer : GeneratedSerializer<SectionHeaderPayload> {

    /**
     * The size argument 4 reserves indices 0 to 3. Passing this lets the descriptor look up each
     * element's type through childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l2.SectionHeaderPayload",
        this,
        4,
    ).apply {
        // All four are marked optional, so input missing any of these keys decodes without a
        // MissingFieldException.
        addElement("inset", isOptional = true)
        addElement("title", isOptional = true)
        addElement("highlight_color", isOptional = true)
        addElement("section_header", isOptional = true)
    }

    /**
     * Position in this array is the element index: InsetsComponentSerializer is slot 0 and
     * SectionHeaderComponentSerializer is slot 3, each made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InsetsComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        SectionHeaderComponentSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): SectionHeaderPayload {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var inset: Inset? = null
        var title: TitleComponent? = null
        var highlightColor: ColorComponent? = null
        var sectionHeader: SectionHeaderComponent? = null
        var seenMask = 0
        var readAll = false

        // Keys are taken in input order, not index order. DECODE_DONE ends the loop, and an index
        // outside 0 to 3 raises UnknownFieldException.
        while (!readAll) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> readAll = true
                0 -> {
                    // Any earlier inset is given as the previous value, and the newest decode
                    // replaces it.
                    inset = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        InsetsComponentSerializer,
                        inset,
                    )
                    // seenMask gets bit 1 shl index for each element read, giving 1, 2, 4 and 8.
                    seenMask = seenMask or 1
                }

                1 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        TitleComponentSerializer,
                        title,
                    )
                    seenMask = seenMask or 2
                }

                2 -> {
                    highlightColor = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ColorComponentSerializer,
                        highlightColor,
                    )
                    seenMask = seenMask or 4
                }

                3 -> {
                    sectionHeader = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        SectionHeaderComponentSerializer,
                        sectionHeader,
                    )
                    seenMask = seenMask or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Must run after the loop so the format can finish the object before the payload is built.
        compositeDecoder.endStructure(descriptor)
        // Arguments are positional and must follow SectionHeaderPayload's constructor order, and a
        // missing key arrives as null. For input holding only title and section_header, inset and
        // highlightColor are passed as null.
        return SectionHeaderPayload(inset, title, highlightColor, sectionHeader)
    }

    override fun serialize(encoder: Encoder, value: SectionHeaderPayload) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Skipped when null unless shouldEncodeElementDefault is true for index 0, in which case a
        // null inset is written as an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                InsetsComponentSerializer,
                value.inset,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                TitleComponentSerializer,
                value.title,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.highlightColor != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                ColorComponentSerializer,
                value.highlightColor,
            )
        }
        // section_header is written last, so output always lists the present elements in index
        // order whatever order the input had.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.sectionHeader != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                SectionHeaderComponentSerializer,
                value.sectionHeader,
            )
        }

        // Closes what beginStructure opened; no element may be written after this.
        compositeEncoder.endStructure(descriptor)
    }
}
