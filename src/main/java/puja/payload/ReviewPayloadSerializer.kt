/*
 * Converts the review section payload, with section header, items, two text labels and inset, to
 * and from any kotlinx.serialization format. The items list at index 1 uses a serializer taken
 * from the payload's lazySerializers table, and the other elements use fixed nullable serializers.
 * deserialize collects values by the index the format reports and ORs one bit per index into a
 * mask. It then passes the mask as seen. serialize writes an element only when it differs from its
 * default or the format asks for defaults. Descriptor order, child array order, when branches,
 * mask bits and the table slot all share the same index.
 */
package puja.payload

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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ReviewPayloadSerializer : GeneratedSerializer<ReviewPayload> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.puja.model.l2.ReviewPayload",
            ReviewPayloadSerializer,
            5
        ).apply {
            // Keys as they appear on the wire. All are optional, so any subset can be missing from
            // input.
            addElement("section_header", isOptional = true)
            addElement("items", isOptional = true)
            addElement("all_read_text", isOptional = true)
            addElement("read_less_text", isOptional = true)
            addElement("inset", isOptional = true)
        }

    /**
     * Index 1 is filled from the payload's lazySerializers table, and reading value builds it on
     * first use. The others are fixed nullable serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeSerial1 = ReviewPayload.lazySerializers[1].value

        return arrayOf(
            SectionHeaderComponentSerializer.instance.nullable,
            typeSerial1,
            TitleComponentSerializer.INSTANCE.nullable,
            TitleComponentSerializer.INSTANCE.nullable,
            InsetsComponentSerializer.INSTANCE.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReviewPayload {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Only the table entry is fetched here. Its value is needed only if an items key is read.
        val typeSerial1 = ReviewPayload.lazySerializers[1]

        // Bits 1, 2, 4, 8 and 16 follow indexes 0 to 4. Input holding section_header and
        // read_less_text gives 1 + 8 = 9.
        var bitMask = 0
        var field0: SectionHeaderComponent? = null
        var field1: List<Any?>? = null
        var field2: TitleComponent? = null
        var field3: TitleComponent? = null
        var field4: Inset? = null

        var shouldContinue = true
        while (shouldContinue) {
            val elementIndex = composite.decodeElementIndex(desc)
            when (elementIndex) {
                // Only DECODE_DONE ends the loop. An index outside 0..4 throws
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> shouldContinue = false

                0 -> {
                    field0 = composite.decodeNullableSerializableElement(
                        desc, 0, SectionHeaderComponentSerializer.instance, field0
                    )
                    bitMask = bitMask or 1
                }

                1 -> {
                    // items uses the non-nullable element call and gets its earlier value back
                    // when the key repeats.
                    field1 = composite.decodeSerializableElement(desc, 1, typeSerial1.value, field1)
                    bitMask = bitMask or 2
                }

                2 -> {
                    field2 = composite.decodeNullableSerializableElement(
                        desc, 2, TitleComponentSerializer.INSTANCE, field2
                    )
                    bitMask = bitMask or 4
                }

                3 -> {
                    // all_read_text and read_less_text share one serializer, so only indexes 2 and
                    // 3 keep them apart.
                    field3 = composite.decodeNullableSerializableElement(
                        desc, 3, TitleComponentSerializer.INSTANCE, field3
                    )
                    bitMask = bitMask or 8
                }

                4 -> {
                    field4 = composite.decodeNullableSerializableElement(
                        desc, 4, InsetsComponentSerializer.INSTANCE, field4
                    )
                    bitMask = bitMask or 16
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closes the structure opened by beginStructure, after every key is consumed and before
        // the payload is built.
        composite.endStructure(desc)

        return ReviewPayload(
            seen = bitMask,
            sectionHeader = field0,
            items = field1,
            allReadText = field2,
            readLessText = field3,
            inset = field4
        )
    }

    override fun serialize(encoder: Encoder, value: ReviewPayload) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val typeSerial1 = ReviewPayload.lazySerializers[1]

        if (composite.shouldEncodeElementDefault(desc, 0) || value.sectionHeader != null) {
            composite.encodeNullableSerializableElement(
                desc, 0, SectionHeaderComponentSerializer.instance, value.sectionHeader
            )
        }
        // items is skipped when its content equals an empty list. emptyList() is left out, but
        // listOf(null) is written as a one-element list, unless defaults are requested.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.items != emptyList<Any?>()) {
            composite.encodeSerializableElement(desc, 1, typeSerial1.value, value.items)
        }
        // A null label is left out unless the encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(desc, 2) || value.allReadText != null) {
            composite.encodeNullableSerializableElement(
                desc, 2, TitleComponentSerializer.INSTANCE, value.allReadText
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.readLessText != null) {
            composite.encodeNullableSerializableElement(
                desc, 3, TitleComponentSerializer.INSTANCE, value.readLessText
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.inset != null) {
            composite.encodeNullableSerializableElement(
                desc, 4, InsetsComponentSerializer.INSTANCE, value.inset
            )
        }
        composite.endStructure(desc)
    }
}
