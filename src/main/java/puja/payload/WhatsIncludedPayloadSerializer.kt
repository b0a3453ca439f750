/*
 * Converts WhatsIncludedPayload to and from a five-element structure: an optional header, a list
 * of items, and an optional footer, border and inset. deserialize gathers the elements in any
 * order into locals and a five-bit presence mask before constructing the payload. serialize writes
 * them in index order and leaves out each one that still has its default, unless the format asks
 * for defaults. The items list is the only element whose serializer comes from
 * WhatsIncludedPayload's lazy childSerializers array.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor is internal to the serialization library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.payload

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WhatsIncludedPayloadSerializer : GeneratedSerializer<WhatsIncludedPayload> {

    /**
     * Element indices 0 to 4 are fixed by this order, and the count argument 5 has to match the
     * five addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            with(WhatsIncludedPayload) { "com.fennevia.features.puja.model.l2.WhatsIncludedPayload" },
            this,
            with(WhatsIncludedPayload) { 5 }
        ).apply {
            // All five elements are added as optional, so an empty object reaches the constructor
            // with every local null and mask 0.
            addElement("section_header", true)
            addElement("items", true)
            addElement("footer", true)
            addElement("border", true)
            addElement("inset", true)
        }

    /**
     * Entry 1 depends on index 1 of the companion array being a non-null lazy; the other entries
     * are nullable wrappers matching the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            SectionHeaderComponentSerializer.INSTANCE.nullable,
            with(WhatsIncludedPayload) { childSerializers[1]!!.value as KSerializer<*> },
            WhatsIncludedFooterPayloadSerializer.INSTANCE.nullable,
            BorderComponentSerializer.INSTANCE.nullable,
            InsetsComponentSerializer.INSTANCE.nullable
        )
    }

    /**
     * Each index from decodeElementIndex selects one branch, which decodes into its local and sets
     * its bit; the loop ends on DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): WhatsIncludedPayload {
        val serialDesc = descriptor
        val x: CompositeDecoder = decoder.beginStructure(serialDesc)
        val childSerializers = with(WhatsIncludedPayload) { childSerializers }

        // For example, input with only section_header and footer sets 1 and 4, giving seen1 = 5.
        var bitMask0 = 0
        var isDone = true

        var pvar0: SectionHeaderComponent? = null
        var pvar1: List<Any>? = null
        var pvar2: WhatsIncludedFooterPayload? = null
        var pvar3: BorderComponent? = null
        var pvar4: Inset? = null

        while (isDone) {
            // An index outside 0 to 4 throws UnknownFieldException instead of being skipped.
            when (val checkPoint = x.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> isDone = false

                0 -> {
                    pvar0 = x.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        SectionHeaderComponentSerializer.INSTANCE,
                        pvar0
                    )
                    bitMask0 = bitMask0 or 1
                }

                // Only element 1 goes through the non-nullable decode call and a cast to
                // List<Any>?.
                1 -> {
                    pvar1 =
                        x.decodeSerializableElement(
                            serialDesc,
                            1,
                            childSerializers[1]!!.value as DeserializationStrategy<*>,
                            pvar1
                        ) as List<Any>?
                    bitMask0 = bitMask0 or 2
                }

                // If the footer key repeats, the latest decode's result overwrites pvar2 and bit 4
                // is simply set again.
                2 -> {
                    pvar2 = x.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        WhatsIncludedFooterPayloadSerializer.INSTANCE,
                        pvar2
                    )
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    pvar3 =
                        x.decodeNullableSerializableElement(
                            serialDesc,
                            3,
                            BorderComponentSerializer.INSTANCE,
                            pvar3
                        )
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    pvar4 =
                        x.decodeNullableSerializableElement(
                            serialDesc,
                            4,
                            InsetsComponentSerializer.INSTANCE,
                            pvar4
                        )
                    bitMask0 = bitMask0 or 16
                }

                else -> throw UnknownFieldException(checkPoint)
            }
        }
        x.endStructure(serialDesc)
        // The mask goes in as seen1 together with the five values; elements that were never seen
        // arrive as null.
        return WhatsIncludedPayload(
            seen1 = bitMask0,
            sectionHeader = pvar0,
            items = pvar1,
            footer = pvar2,
            border = pvar3,
            inset = pvar4
        )
    }

    /**
     * Writes the five elements in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: WhatsIncludedPayload) {
        val serialDesc = descriptor
        val x: CompositeEncoder = encoder.beginStructure(serialDesc)

        val childSerializers = with(WhatsIncludedPayload) { childSerializers }
        // An element is written when the format asks for defaults or its value differs from the
        // default; otherwise it is left out of the output.
        if (x.shouldEncodeElementDefault(serialDesc, 0) || value.sectionHeader != null) {
            x.encodeNullableSerializableElement<SectionHeaderComponent>(
                serialDesc,
                0,
                SectionHeaderComponentSerializer.INSTANCE,
                value.sectionHeader
            )
        }

        // An items list equal to an empty list counts as the default, so with a format that skips
        // defaults, empty items produce no key at all.
        if (x.shouldEncodeElementDefault(serialDesc, 1) || value.items != emptyList<Any>()) {
            x.encodeSerializableElement(serialDesc, 1, childSerializers[1]!!.value as SerializationStrategy<Any?>, value.items)
        }

        if (x.shouldEncodeElementDefault(serialDesc, 2) || value.footer != null) {
            x.encodeNullableSerializableElement(
                serialDesc,
                2,
                WhatsIncludedFooterPayloadSerializer.INSTANCE,
                value.footer
            )
        }

        if (x.shouldEncodeElementDefault(serialDesc, 3) || value.border != null) {
            x.encodeNullableSerializableElement(
                serialDesc,
                3,
                BorderComponentSerializer.INSTANCE,
                value.border
            )
        }

        if (x.shouldEncodeElementDefault(serialDesc, 4) || value.inset != null) {
            x.encodeNullableSerializableElement(
                serialDesc,
                4,
                InsetsComponentSerializer.INSTANCE,
                value.inset
            )
        }


        x.endStructure(serialDesc)
    }
}
