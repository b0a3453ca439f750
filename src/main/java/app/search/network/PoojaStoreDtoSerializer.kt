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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes and decodes PoojaStoreDto as a ten-element structure. Title, at index 3, is the only
 * required element; the other nine are optional and nullable.
 */
public object PoojaStoreDtoSerializer : GeneratedSerializer<PoojaStoreDto> {
    /**
     * Indices follow the addElement order: 0 id, 1 store_id, 2 search_id, 3 title, 4 sub_title, 5
     * pooja_specificity, 6 location, 7 process_date, 8 cover_media and 9 cta.
     */
    public override val descriptor: SerialDescriptor = run {
        val elements = PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.PoojaStoreDto", this, 10)
        elements.addElement("id", true)
        elements.addElement("store_id", true)
        elements.addElement("search_id", true)
        // false marks title as required, and deserialize enforces this through bit 0x8 of the
        // seen-mask.
        elements.addElement("title", false)
        elements.addElement("sub_title", true)
        elements.addElement("pooja_specificity", true)
        elements.addElement("location", true)
        elements.addElement("process_date", true)
        elements.addElement("cover_media", true)
        elements.addElement("cta", true)
        elements
    }
    
    /**
     * Serializers are in index order. Only position 3 is non-nullable, matching the required
     * title.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, CoverMediaDtoSerializer.nullable, CtaDtoSerializer.nullable)
    }
    
    /**
     * Reads elements in whatever order the input gives them and fills the matching field. It sets
     * bit 1 shl index for each one, then checks that title was seen before constructing the DTO.
     */
    public override fun deserialize(decoder: Decoder): PoojaStoreDto {
        val structDecoder = decoder.beginStructure(descriptor)
        // The seen-mask runs from 0x1 for id up to 0x200 for cta. Input with id, title and cta
        // gives 0x1 or 0x8 or 0x200 = 0x209.
        var index = 0
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: String? = null
        var field6: String? = null
        var field7: String? = null
        var field8: CoverMediaDto? = null
        var field9: CtaDto? = null
        var shouldDecode = true
        
        while (shouldDecode) {
            val elemIndex = structDecoder.decodeElementIndex(descriptor)
            when (elemIndex) {
                // Stops the loop once the decoder reports no more elements. Fields for absent
                // elements stay null and are passed to the constructor as null.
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
                    field2 = structDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), field2)
                    index = index or 0x4
                }
                3 -> {
                    // Title is decoded as a plain non-null string, so once bit 0x8 is set, field3
                    // holds a value.
                    field3 = structDecoder.decodeStringElement(descriptor, 3)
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
                    // cover_media and cta are decoded through their own serializers, with the
                    // field's previous value passed in.
                    field8 = structDecoder.decodeNullableSerializableElement(descriptor, 8, CoverMediaDtoSerializer, field8)
                    index = index or 0x100
                }
                9 -> {
                    field9 = structDecoder.decodeNullableSerializableElement(descriptor, 9, CtaDtoSerializer, field9)
                    index = index or 0x200
                }
                else -> throw UnknownFieldException(elemIndex)
            }
        }
        
        // Closes the structure before validation, so a missing title is reported only after the
        // whole object has been read.
        structDecoder.endStructure(descriptor)
        
        // Throws a missing-field error for title when bit 0x8 is clear. For a mask of 0x201 (id
        // and cta only), 0x201 and 0x8 is 0, so it throws. This check is what lets the field3!!
        // below succeed.
        if ((index and 0x8) != 0x8) throwMissingFieldException(index, 0x8, descriptor)
        // The ten values go in descriptor order.
        return PoojaStoreDto(field0, field1, field2, field3!!, field4, field5, field6, field7, field8, field9)
    }
    
    /**
     * Writes id, store_id and search_id first, then title unconditionally, then the remaining
     * optional elements. Null optional values are skipped unless the format encodes defaults.
     */
    public override fun serialize(encoder: Encoder, `value`: PoojaStoreDto) {
        val structEncoder = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is true when the format is set to encode default values, so
        // in that mode a null id is still written.
        val shouldEncode0 = structEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != null
        if (shouldEncode0) {
            structEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        val shouldEncode1 = structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.storeId != null
        if (shouldEncode1) {
            structEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.storeId)
        }
        val shouldEncode2 = structEncoder.shouldEncodeElementDefault(descriptor, 2) || value.searchId != null
        if (shouldEncode2) {
            structEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.searchId)
        }
        // These locals are read in reverse index order. Each one is written under its own explicit
        // index, so the read order has no effect on the output.
        val v3 = value.title
        val v9 = value.cta
        val v8 = value.coverMedia
        val v7 = value.processDate
        val v6 = value.location
        val v5 = value.poojaSpecificity
        val v4 = value.subTitle
        // Title is required, so it is written without a shouldEncodeElementDefault check.
        structEncoder.encodeStringElement(descriptor, 3, v3)
        // The same null-or-defaults test guards sub_title and each later element up to cta.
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
        // cover_media is written through CoverMediaDtoSerializer only when it is present or when
        // defaults are encoded.
        val shouldEncode8 = structEncoder.shouldEncodeElementDefault(descriptor, 8) || v8 != null
        if (shouldEncode8) {
            structEncoder.encodeNullableSerializableElement(descriptor, 8, CoverMediaDtoSerializer, v8)
        }
        // cta is the last element, index 9, and is written through CtaDtoSerializer on the same
        // rule.
        val shouldEncode9 = structEncoder.shouldEncodeElementDefault(descriptor, 9) || v9 != null
        if (shouldEncode9) {
            structEncoder.encodeNullableSerializableElement(descriptor, 9, CtaDtoSerializer, v9)
        }
        // Closes the structure after all ten elements have been written or skipped.
        structEncoder.endStructure(descriptor)
    }
}
