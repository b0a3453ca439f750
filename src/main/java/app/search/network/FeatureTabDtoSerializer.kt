// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to the serialization library.
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes FeatureTabDto as a four-element structure. The element indices used by
 * deserialize and serialize must match the descriptor and the serializer order in
 * childSerializers.
 */
public object FeatureTabDtoSerializer : GeneratedSerializer<FeatureTabDto> {
    /**
     * The order of the addElement calls fixes indices 0 title, 1 tag, 2 deeplink and 3 media. A
     * false second argument marks an element as required, so only title is required.
     */
    public override val descriptor: SerialDescriptor = run {
        val elements = PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.FeatureTabDto", this, 4)
        elements.addElement("title", false)
        elements.addElement("tag", true)
        elements.addElement("deeplink", true)
        elements.addElement("media", true)
        elements
    }
    
    /**
     * Serializers are listed in index order, and title is the only non-nullable one.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, MediaDtoSerializer.nullable)
    }
    
    /**
     * Reads the input's elements in whatever order they arrive and records each index it sees as a
     * bit. It then passes the mask and the four values to FeatureTabDto.
     */
    public override fun deserialize(decoder: Decoder): FeatureTabDto {
        val structDecoder = decoder.beginStructure(descriptor)
        // Seen-mask bits are 0x1 title, 0x2 tag, 0x4 deeplink and 0x8 media. For input holding
        // only title and media, the mask ends as 0x1 or 0x8 = 0x9.
        var index = 0
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: MediaDto? = null
        var shouldDecode = true
        
        while (shouldDecode) {
            val elemIndex = structDecoder.decodeElementIndex(descriptor)
            when (elemIndex) {
                // DECODE_DONE means the input has no more elements, so the loop stops. An element
                // that never appears leaves its field null and its bit clear.
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    field0 = structDecoder.decodeStringElement(descriptor, 0)
                    index = index or 0x1
                }
                1 -> {
                    // field1 is passed in as the previous value. If tag appears twice, the later
                    // read replaces it and sets the same bit again.
                    field1 = structDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), field1)
                    index = index or 0x2
                }
                2 -> {
                    field2 = structDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), field2)
                    index = index or 0x4
                }
                3 -> {
                    field3 = structDecoder.decodeNullableSerializableElement(descriptor, 3, MediaDtoSerializer, field3)
                    index = index or 0x8
                }
                else -> throw UnknownFieldException(elemIndex)
            }
        }
        
        // Closes the structure opened by beginStructure, once every element has been read.
        structDecoder.endStructure(descriptor)
        
        return FeatureTabDto(index, field0, field1, field2, field3)
    }
    
    /**
     * Writes title unconditionally. Each nullable element is written only when it is non-null or
     * when the format encodes default values.
     */
    public override fun serialize(encoder: Encoder, `value`: FeatureTabDto) {
        val structEncoder = encoder.beginStructure(descriptor)
        // The values are read in a different order from the one they are written in. Only the
        // index passed to each encode call decides where a value goes.
        val v0 = value.title
        val v3 = value.media
        val v2 = value.deeplink
        val v1 = value.tag
        structEncoder.encodeStringElement(descriptor, 0, v0)
        // When the format skips defaults, a null tag is left out entirely. Decoding then leaves it
        // null again.
        val shouldEncode1 = structEncoder.shouldEncodeElementDefault(descriptor, 1) || v1 != null
        if (shouldEncode1) {
            structEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), v1)
        }
        val shouldEncode2 = structEncoder.shouldEncodeElementDefault(descriptor, 2) || v2 != null
        if (shouldEncode2) {
            structEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), v2)
        }
        val shouldEncode3 = structEncoder.shouldEncodeElementDefault(descriptor, 3) || v3 != null
        if (shouldEncode3) {
            structEncoder.encodeNullableSerializableElement(descriptor, 3, MediaDtoSerializer, v3)
        }
        structEncoder.endStructure(descriptor)
    }
}
