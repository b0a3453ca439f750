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
 * Maps PoojaListItemLargeDto to a three-element structure in which every element is optional. An
 * empty object therefore decodes to an item whose three values are all null.
 */
public object PoojaListItemLargeDtoSerializer : GeneratedSerializer<PoojaListItemLargeDto> {
    /**
     * The addElement order sets indices 0 header, 1 description and 2 store. The true flag marks
     * each one as optional.
     */
    public override val descriptor: SerialDescriptor = run {
        val elements = PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.PoojaListItemLargeDto", this, 3)
        elements.addElement("header", true)
        elements.addElement("description", true)
        elements.addElement("store", true)
        elements
    }
    
    /**
     * The nullable wrappers let each element decode as an explicit null as well as being absent.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable, PoojaStoreDto.serializer().nullable)
    }
    
    /**
     * Collects the values and a seen-mask in one pass over the input, then builds the result
     * through the mask constructor.
     */
    public override fun deserialize(decoder: Decoder): PoojaListItemLargeDto {
        val structDecoder = decoder.beginStructure(descriptor)
        // Bits are 0x1 header, 0x2 description and 0x4 store. Input with only store gives 0x4.
        var index = 0
        var field0: String? = null
        var field1: String? = null
        var field2: PoojaStoreDto? = null
        var shouldDecode = true
        
        while (shouldDecode) {
            val elemIndex = structDecoder.decodeElementIndex(descriptor)
            when (elemIndex) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    // A repeated header key overwrites field0 with the later value and sets bit
                    // 0x1 again.
                    field0 = structDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), field0)
                    index = index or 0x1
                }
                1 -> {
                    field1 = structDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), field1)
                    index = index or 0x2
                }
                2 -> {
                    field2 = structDecoder.decodeNullableSerializableElement(descriptor, 2, PoojaStoreDto.serializer(), field2)
                    index = index or 0x4
                }
                else -> throw UnknownFieldException(elemIndex)
            }
        }
        
        // Closes the structure begun at the top, after the decoder has reported DECODE_DONE.
        structDecoder.endStructure(descriptor)
        
        // No element is required, so nothing is checked for absence before construction.
        return PoojaListItemLargeDto(index, field0, field1, field2)
    }
    
    /**
     * Each element is written only when it is non-null or when the format encodes defaults. With
     * defaults off, an all-null item serializes as an empty structure.
     */
    public override fun serialize(encoder: Encoder, `value`: PoojaListItemLargeDto) {
        val structEncoder = encoder.beginStructure(descriptor)
        val shouldEncode0 = structEncoder.shouldEncodeElementDefault(descriptor, 0) || value.header != null
        if (shouldEncode0) {
            structEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.header)
        }
        val shouldEncode1 = structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.description != null
        if (shouldEncode1) {
            structEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
        }
        val shouldEncode2 = structEncoder.shouldEncodeElementDefault(descriptor, 2) || value.store != null
        if (shouldEncode2) {
            structEncoder.encodeNullableSerializableElement(descriptor, 2, PoojaStoreDto.serializer(), value.store)
        }
        structEncoder.endStructure(descriptor)
    }
}
