// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to the serialization library.
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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
 * Converts StoreListItemDto to and from an eleven-element structure. Title, at index 2, is
 * required; the rest are optional nullable strings or nested cover media and cta objects.
 */
public object StoreListItemDtoSerializer : GeneratedSerializer<StoreListItemDto> {
    /**
     * The addElement order defines the indices 0 to 10 that deserialize and serialize rely on.
     * process_date at 7 and process_date_dm at 8 are separate elements.
     */
    public override val descriptor: SerialDescriptor = run {
        // The element count of 11 must match the number of addElement calls below.
        val elements = PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.StoreListItemDto", this, 11)
        elements.addElement("store_id", true)
        elements.addElement("search_id", true)
        // false makes title the only required element.
        elements.addElement("title", false)
        elements.addElement("sub_title", true)
        elements.addElement("short_description", true)
        elements.addElement("location", true)
        elements.addElement("service_type", true)
        elements.addElement("process_date", true)
        elements.addElement("process_date_dm", true)
        elements.addElement("cover_media", true)
        elements.addElement("cta", true)
        elements
    }
    
    /**
     * Serializers are in index order, and only index 2 is a non-nullable String.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, CoverMediaDtoSerializer.nullable, CtaDtoSerializer.nullable)
    }
    
    /**
     * Makes one pass over the input's elements in any order, storing each value by its index. It
     * then checks for a required title before building the DTO.
     */
    public override fun deserialize(decoder: Decoder): StoreListItemDto {
        val structDecoder = decoder.beginStructure(descriptor)
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: String? = null
        var field6: String? = null
        var field7: String? = null
        var field8: String? = null
        var field9: CoverMediaDto? = null
        var field10: CtaDto? = null
        // Bits 0x1 for store_id through 0x400 for cta record which elements were seen. For title
        // and cta alone, the mask becomes 0x4 or 0x400 = 0x404.
        var index = 0
        var shouldDecode = true
        
        while (shouldDecode) {
            val elemIndex = structDecoder.decodeElementIndex(descriptor)
            when (elemIndex) {
                // No further elements remain, so the loop stops and every untouched field stays
                // null.
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    field0 = structDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), field0)
                    index = index or 0x1
                }
                1 -> {
                    field1 = structDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), field1)
                    index = index or 0x2
                }
                2 -> {
                    // decodeStringElement yields a non-null String, so field2 can only be null
                    // afterwards if title never appeared.
                    field2 = structDecoder.decodeStringElement(descriptor, 2)
                    index = index or 0x4
                }
                3 -> {
                    // sub_title and the elements after it decode as nullable, so an explicit null
                    // and an absent key both leave null.
                    field3 = structDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), field3)
                    index = index or 0x8
                }
                4 -> {
                    field4 = structDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), field4)
                    index = index or 0x10
                }
                5 -> {
                    field5 = structDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), field5)
                    index = index or 0x20
                }
                6 -> {
                    field6 = structDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), field6)
                    index = index or 0x40
                }
                7 -> {
                    field7 = structDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), field7)
                    index = index or 0x80
                }
                8 -> {
                    field8 = structDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), field8)
                    index = index or 0x100
                }
                9 -> {
                    // Nested objects go through CoverMediaDtoSerializer and CtaDtoSerializer, with
                    // the prior field value passed in.
                    field9 = structDecoder.decodeNullableSerializableElement(descriptor, 9, CoverMediaDtoSerializer, field9)
                    index = index or 0x200
                }
                10 -> {
                    // cta is index 10, and seeing it sets bit 0x400.
                    field10 = structDecoder.decodeNullableSerializableElement(descriptor, 10, CtaDtoSerializer, field10)
                    index = index or 0x400
                }
                else -> throw UnknownFieldException(elemIndex)
            }
        }
        
        // The structure is closed before the title check, so the whole object is consumed first.
        structDecoder.endStructure(descriptor)
        
        // The values are passed in descriptor order. Reordering these arguments would put values
        // into the wrong properties.
        val title = field2 ?: throw SerializationException("Field 'title' is required but it was missing")
        return StoreListItemDto(field0, field1, title, field3, field4, field5, field6, field7, field8, field9, field10)
    }
    
    /**
     * Writes store_id and search_id, then title always, then indices 3 to 10 only when they are
     * non-null or when the format encodes defaults.
     */
    public override fun serialize(encoder: Encoder, `value`: StoreListItemDto) {
        val structEncoder = encoder.beginStructure(descriptor)
        // With defaults off, a null storeId produces no store_id element, and decoding then leaves
        // it null.
        val shouldEncode0 = structEncoder.shouldEncodeElementDefault(descriptor, 0) || value.storeId != null
        if (shouldEncode0) {
            structEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.storeId)
        }
        val shouldEncode1 = structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.searchId != null
        if (shouldEncode1) {
            structEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.searchId)
        }
        // Values are taken in reverse index order. The output order is set by the index passed to
        // each encode call, not by this order.
        val v2 = value.title
        val v10 = value.cta
        val v9 = value.coverMedia
        val v8 = value.processDateDm
        val v7 = value.processDate
        val v6 = value.serviceType
        val v5 = value.location
        val v4 = value.shortDescription
        val v3 = value.subTitle
        // The required title is written with no skip check.
        structEncoder.encodeStringElement(descriptor, 2, v2)
        val shouldEncode3 = structEncoder.shouldEncodeElementDefault(descriptor, 3) || v3 != null
        if (shouldEncode3) {
            structEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), v3)
        }
        val shouldEncode4 = structEncoder.shouldEncodeElementDefault(descriptor, 4) || v4 != null
        if (shouldEncode4) {
            structEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), v4)
        }
        val shouldEncode5 = structEncoder.shouldEncodeElementDefault(descriptor, 5) || v5 != null
        if (shouldEncode5) {
            structEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), v5)
        }
        val shouldEncode6 = structEncoder.shouldEncodeElementDefault(descriptor, 6) || v6 != null
        if (shouldEncode6) {
            structEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), v6)
        }
        val shouldEncode7 = structEncoder.shouldEncodeElementDefault(descriptor, 7) || v7 != null
        if (shouldEncode7) {
            structEncoder.encodeNullableSerializableElement(descriptor, 7, String.serializer(), v7)
        }
        // process_date_dm is taken from processDateDm and is skipped under the same
        // null-or-defaults rule as the other elements.
        val shouldEncode8 = structEncoder.shouldEncodeElementDefault(descriptor, 8) || v8 != null
        if (shouldEncode8) {
            structEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(), v8)
        }
        val shouldEncode9 = structEncoder.shouldEncodeElementDefault(descriptor, 9) || v9 != null
        if (shouldEncode9) {
            structEncoder.encodeNullableSerializableElement(descriptor, 9, CoverMediaDtoSerializer, v9)
        }
        // cta is written last, at index 10.
        val shouldEncode10 = structEncoder.shouldEncodeElementDefault(descriptor, 10) || v10 != null
        if (shouldEncode10) {
            structEncoder.encodeNullableSerializableElement(descriptor, 10, CtaDtoSerializer, v10)
        }
        // Closes the structure after every element has been written or skipped.
        structEncoder.endStructure(descriptor)
    }
}
