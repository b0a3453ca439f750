/*
 * Converts the puja process payload, with section header, border, items, footer and inset, to and
 * from any kotlinx.serialization format. The items element uses a serializer taken from the
 * payload's lazySerializers table at index 2, while the other four use fixed nullable serializers.
 * deserialize loops over the indexes the format reports, stores each value and sets one mask bit
 * per index. It then passes the mask as seen. serialize writes each element only when it differs
 * from its default or the format asks for defaults. An index links the descriptor, the child
 * array, the when branches, the mask bit and the table slot.
 */
package puja.payload

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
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
internal object PujaProcessPayloadSerializer : GeneratedSerializer<PujaProcessPayload> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.puja.model.l2.PujaProcessPayload",
            PujaProcessPayloadSerializer,
            5
        ).apply {
            addElement("section_header", isOptional = true)
            addElement("border", isOptional = true)
            addElement("items", isOptional = true)
            addElement("footer", isOptional = true)
            addElement("inset", isOptional = true)
        }

    /**
     * Slot 2 comes from the payload's lazySerializers table, and reading value here builds it on
     * first use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeSerial2 = PujaProcessPayload.lazySerializers[2].value

        return arrayOf(
            SectionHeaderComponentSerializer.nullable,
            BorderComponentSerializer.nullable,
            typeSerial2,
            PujaProcessFooterSerializer.nullable,
            InsetsComponentSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PujaProcessPayload {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Only the table entry is fetched here. Its value is read only if an items key actually
        // arrives.
        val typeSerial2 = PujaProcessPayload.lazySerializers[2]

        // Bits 1, 2, 4, 8 and 16 follow indexes 0 to 4. Input with section_header, items and inset
        // gives 1 + 4 + 16 = 21.
        var bitMask = 0
        var field0: SectionHeaderComponent? = null
        var field1: BorderComponent? = null
        var field2: List<Any?>? = null
        var field3: PujaProcessFooterPayload? = null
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
                        desc, 0, SectionHeaderComponentSerializer, field0
                    )
                    bitMask = bitMask or 1
                }

                1 -> {
                    field1 = composite.decodeNullableSerializableElement(
                        desc, 1, BorderComponentSerializer, field1
                    )
                    bitMask = bitMask or 2
                }

                2 -> {
                    // items uses the non-nullable element call, unlike every other element here,
                    // and receives its earlier value for repeated keys.
                    field2 = composite.decodeSerializableElement(desc, 2, typeSerial2.value, field2)
                    bitMask = bitMask or 4
                }

                3 -> {
                    field3 = composite.decodeNullableSerializableElement(
                        desc, 3, PujaProcessFooterSerializer, field3
                    )
                    bitMask = bitMask or 8
                }

                4 -> {
                    field4 = composite.decodeNullableSerializableElement(
                        desc, 4, InsetsComponentSerializer, field4
                    )
                    bitMask = bitMask or 16
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(desc)

        // Elements that were never read arrive as null, together with the mask as seen.
        return PujaProcessPayload(
            seen = bitMask,
            sectionHeader = field0,
            border = field1,
            items = field2,
            footer = field3,
            inset = field4
        )
    }

    override fun serialize(encoder: Encoder, value: PujaProcessPayload) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val typeSerial2 = PujaProcessPayload.lazySerializers[2]

        // A null part is left out unless the encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.sectionHeader != null) {
            composite.encodeNullableSerializableElement(
                desc, 0, SectionHeaderComponentSerializer, value.sectionHeader
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.border != null) {
            composite.encodeNullableSerializableElement(
                desc, 1, BorderComponentSerializer, value.border
            )
        }
        // items is skipped when its content equals an empty list. So emptyList() is left out,
        // while listOf(null) is written as a one-element list, unless the encoder asks for
        // defaults.
        if (composite.shouldEncodeElementDefault(desc, 2) || value.items != emptyList<Any?>()) {
            composite.encodeSerializableElement(desc, 2, typeSerial2.value, value.items)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.footer != null) {
            composite.encodeNullableSerializableElement(
                desc, 3, PujaProcessFooterSerializer, value.footer
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.inset != null) {
            composite.encodeNullableSerializableElement(
                desc, 4, InsetsComponentSerializer, value.inset
            )
        }
        composite.endStructure(desc)
    }
}
