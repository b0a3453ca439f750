/*
 * Reads and writes AddOnsPayload, a section holding add-on items with an optional inset and
 * header, through kotlinx.serialization. The descriptor declares three optional elements. Inset
 * and section_header use nullable component serializers directly. The items list serializer is
 * built lazily once and then reused by childSerializers, deserialize and serialize. Items default
 * to an empty list, and an empty list is left out of output unless the format encodes defaults.
 */
package app.puja.cart

import app.components2.Inset
import app.components2.InsetsComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.serializer
import puja.payload.SectionHeaderPayload
import puja.payload.SectionHeaderPayloadSerializer

@OptIn(InternalSerializationApi::class)
object AddOnsPayloadSerializer : GeneratedSerializer<AddOnsPayload> {
    /**
     * All three elements are optional, so input may omit inset, section_header or items.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.cart.AddOnsPayload", this, 3).apply {
        addElement("inset", true)
        addElement("section_header", true)
        addElement("items", true)
    }

    /**
     * Each entry is created on the first read of its value and kept afterwards. The items list
     * serializer is resolved from the type by serializer<List<AddOnItemPayload>>().
     */
    private val cachedSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { InsetsComponentSerializer.nullable },
        lazy { SectionHeaderPayloadSerializer.nullable },
        lazy { serializer<List<AddOnItemPayload>>() }
    )

    /**
     * The list serializer for items is read from this object's cached serializer array. The other
     * two elements do not use it, so only entry 2 is read.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Lazily created field serializers of the payload; index 2 serializes the items list
        val serializers = cachedSerializers
        // Array order must match the descriptor: inset, then section_header, then items.
        return arrayOf(
            InsetsComponentSerializer.nullable,
            SectionHeaderPayloadSerializer.nullable,
            serializers[2].value
        )
    }

    override fun deserialize(decoder: Decoder): AddOnsPayload {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = cachedSerializers
        var inset: Inset? = null
        var sectionHeader: SectionHeaderPayload? = null
        // Starts empty, so a payload with no items key gets an empty list instead of failing.
        var items: List<AddOnItemPayload> = emptyList()
        var shouldContinue = true
        while (shouldContinue) {
            when (val element = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> shouldContinue = false
                0 -> inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset)
                1 -> sectionHeader = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SectionHeaderPayloadSerializer, sectionHeader)
                // The cast is needed because the cached array holds KSerializer<*>. Items is
                // decoded as a non-nullable list, with the list held so far passed as the previous
                // value.
                2 -> items = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<List<AddOnItemPayload>>, items)
                else -> throw UnknownFieldException(element)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return AddOnsPayload(
            inset = inset,
            sectionHeader = sectionHeader,
            items = items
        )
    }

    override fun serialize(encoder: Encoder, value: AddOnsPayload) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = cachedSerializers
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.sectionHeader != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, SectionHeaderPayloadSerializer, value.sectionHeader)
        }
        // The check compares against a fresh empty list, so any list with no elements counts as
        // the default and is skipped when defaults are off. A list of two items is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.items != emptyList<AddOnItemPayload>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 2, serializers[2].value as SerializationStrategy<List<AddOnItemPayload>>, value.items)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
