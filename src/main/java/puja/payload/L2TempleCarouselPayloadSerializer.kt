/*
 * Hand-written serializer for L2TempleCarouselPayload with three optional elements:
 * section_header, items and inset. The items element goes through
 * L2TempleCarouselPayload.SERIALIZER, cast to a serializer of List<TempleCarouselItemPayload>,
 * while the other two use nullable component serializers. Decoding tracks the keys it sees in a
 * bitmask and substitutes values from L2TempleCarouselPayload() for missing ones. Encoding omits a
 * null header, a null inset and an empty items list unless the encoder requests defaults.
 */
package puja.payload

import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

// Serializer for L2TempleCarouselPayload
@OptIn(InternalSerializationApi::class)
object L2TempleCarouselPayloadSerializer : GeneratedSerializer<L2TempleCarouselPayload> {

    /**
     * Element names are the wire keys, so section_header maps to the sectionHeader property.
     * Indices 0–2 follow the addElement order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.L2TempleCarouselPayload", this, 3).apply {
            // Optional fields start with true
            addElement("section_header", true)
            addElement("items", true)
            addElement("inset", true)
        }
    /**
     * Listed in index order. Items uses the shared list serializer rather than a nullable wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            SectionHeaderComponentSerializer.nullable, // sectionHeader
            L2TempleCarouselPayload.SERIALIZER as KSerializer<*>, // items
            InsetsComponentSerializer.nullable, // inset
        )
    }

    override fun deserialize(decoder: Decoder): L2TempleCarouselPayload {
        val dec = decoder.beginStructure(descriptor)
        var field1: SectionHeaderComponent? = null
        var field2: List<TempleCarouselItemPayload>? = null
        var field3: Inset? = null
        var index: Int
        var done = false
        // Bitfields to track which fields were present
        var fieldsPresent = 0

        // Bits 0, 1 and 2 mark section_header, items and inset. Unknown indices throw
        // UnknownFieldException.
        while (!done) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    field1 = dec.decodeNullableSerializableElement(descriptor, 0, SectionHeaderComponentSerializer.nullable, field1)
                    fieldsPresent = fieldsPresent or (1 shl 0)
                }
                1 -> {
                    // Items are decoded as a non-nullable element through the cast list
                    // serializer. The cast is unchecked, so the element type comes only from what
                    // SERIALIZER actually builds.
                    field2 = dec.decodeSerializableElement(descriptor, 1, L2TempleCarouselPayload.SERIALIZER as DeserializationStrategy<List<TempleCarouselItemPayload>?>, field2)
                    fieldsPresent = fieldsPresent or (1 shl 1)
                }
                2 -> {
                    field3 = dec.decodeNullableSerializableElement(descriptor, 2, InsetsComponentSerializer.nullable, field3)
                    fieldsPresent = fieldsPresent or (1 shl 2)
                }
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Items uses field2!! because bit 1 is set only right after field2 is assigned from the
        // list serializer. Example: input with only items gives fieldsPresent = 2, so
        // sectionHeader and inset come from L2TempleCarouselPayload().
        dec.endStructure(descriptor)

        // Create instance with decoded values, using defaults for missing fields
        return L2TempleCarouselPayload(
            sectionHeader = if ((fieldsPresent and (1 shl 0)) != 0) field1 else L2TempleCarouselPayload().sectionHeader,
            items = if ((fieldsPresent and (1 shl 1)) != 0) field2!! else L2TempleCarouselPayload().items,
            inset = if ((fieldsPresent and (1 shl 2)) != 0) field3 else L2TempleCarouselPayload().inset,
        )
    }

    override fun serialize(encoder: Encoder, value: L2TempleCarouselPayload) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.sectionHeader != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, SectionHeaderComponentSerializer.nullable, value.sectionHeader)
        }
        // The list is compared by content with an empty list. An empty items list is therefore
        // omitted unless defaults are requested, and decoding then falls back to the default
        // items.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<TempleCarouselItemPayload>()) {
            enc.encodeSerializableElement(descriptor, 1, L2TempleCarouselPayload.SERIALIZER as SerializationStrategy<List<TempleCarouselItemPayload>>, value.items)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.inset != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, InsetsComponentSerializer.nullable, value.inset)
        }
        enc.endStructure(descriptor)
    }
}
