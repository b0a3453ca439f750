// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.payload

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts a FAQ puja payload to and from a structure with four keys: section_header, items,
 * border and inset. The descriptor's key order gives each field its index, and childSerializers,
 * the when branches of deserialize and the if chain of serialize all depend on that order, so any
 * change must be made in all four places. Decoding collects keys in whatever order the input gives
 * them and builds the payload once the structure ends. Encoding writes a key only when its value
 * differs from its default, or when the encoder asks for defaults.
 */
object FaqPujaPayloadSerializer : GeneratedSerializer<FaqPujaPayload> {
    /**
     * Each element is marked optional, so input that lacks any of the four keys still decodes, and
     * the missing field keeps its default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.FaqPujaPayload", this, 4).apply {
            addElement("section_header", true)
            addElement("items", true)
            addElement("border", true)
            addElement("inset", true)
        }

    /**
     * Slot i must describe element i of the descriptor, which is given this object. The three
     * component fields use nullable wrappers, and items uses slot 1 of the payload's companion
     * array as it is.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = FaqPujaPayload.childSerializers
        return arrayOf(
            SectionHeaderComponentSerializer.nullable,
            lazySerializers[1]!!.value,
            BorderComponentSerializer.nullable,
            InsetsComponentSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): FaqPujaPayload {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = FaqPujaPayload.childSerializers
        var sectionHeader: SectionHeaderComponent? = null
        var items: List<Any>? = null
        var border: BorderComponent? = null
        var inset: Inset? = null
        var bitMask0 = 0
        var readAll = true
        var readFieldIdx = 0
        while (readAll) {
            // Returns the index of the next key present in the input, or DECODE_DONE when the
            // object ends. Keys that never appear leave their variable null.
            readFieldIdx = composite.decodeElementIndex(descriptor)
            // Any index outside 0..3, such as one returned for a name the decoder cannot match,
            // ends decoding with UnknownFieldException.
            when (readFieldIdx) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    // previousValue gives the decoder any value already read for a repeated key,
                    // and the decoder may merge it or replace it.
                    sectionHeader = composite.decodeNullableSerializableElement(descriptor, index = 0, deserializer = SectionHeaderComponentSerializer, previousValue = sectionHeader)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    items = composite.decodeSerializableElement(descriptor, index = 1, deserializer = lazySerializers[1]!!.value as DeserializationStrategy<List<Any>>, previousValue = items)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    border = composite.decodeNullableSerializableElement(descriptor, index = 2, deserializer = BorderComponentSerializer, previousValue = border)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    inset = composite.decodeNullableSerializableElement(descriptor, index = 3, deserializer = InsetsComponentSerializer, previousValue = inset)
                    bitMask0 = bitMask0 or 0x00000008
                }
                else -> throw UnknownFieldException(readFieldIdx)
            }
        }
        // Must follow the loop so that the decoder finishes the structure opened above before the
        // payload is built.
        composite.endStructure(descriptor)
        // A missing items key becomes an empty list, while the other three fields stay null when
        // they are absent.
        return FaqPujaPayload(
            sectionHeader = sectionHeader,
            items = (items ?: emptyList()) as List<Nothing>,
            border = border,
            inset = inset
        )
    }

    override fun serialize(encoder: Encoder, value: FaqPujaPayload) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = FaqPujaPayload.childSerializers
        // A key is written when the encoder wants defaults, for example Json with encodeDefaults,
        // or when the value is not its default. With defaults off, a null sectionHeader is left
        // out entirely.
        if ((composite.shouldEncodeElementDefault(descriptor, index = 0)) || value.sectionHeader != null) composite.encodeNullableSerializableElement(descriptor, index = 0, serializer = SectionHeaderComponentSerializer, value = value.sectionHeader)
        // items is compared by list equality, so an empty list is skipped and a list with one
        // entry is written.
        if ((composite.shouldEncodeElementDefault(descriptor, index = 1)) || value.items != emptyList<Any>()) composite.encodeSerializableElement(descriptor, index = 1, serializer = lazySerializers[1]!!.value as SerializationStrategy<Any>, value = value.items)
        if ((composite.shouldEncodeElementDefault(descriptor, index = 2)) || value.border != null) composite.encodeNullableSerializableElement(descriptor, index = 2, serializer = BorderComponentSerializer, value = value.border)
        if ((composite.shouldEncodeElementDefault(descriptor, index = 3)) || value.inset != null) composite.encodeNullableSerializableElement(descriptor, index = 3, serializer = InsetsComponentSerializer, value = value.inset)
        composite.endStructure(descriptor)
    }
}
