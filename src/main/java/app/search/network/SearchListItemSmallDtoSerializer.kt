/*
 * Converts SearchListItemSmallDto to and from kotlinx.serialization formats as nine elements whose
 * order is fixed in init and repeated in childSerializers, deserialize, serialize and the
 * constructor call. Only "title" is required; the other eight are nullable and optional. Two
 * elements hold MediaDto values and one a DateInfoDto, each read through its own serializer, while
 * the rest are strings. Decoding gathers each element into a local and tracks arrivals in a bit
 * mask before checking that title came in.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object SearchListItemSmallDtoSerializer : GeneratedSerializer<SearchListItemSmallDto> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.SearchListItemSmallDto", this, 9)
        // Index positions set here are the numbers used in every decode and encode call below;
        // inserting an element shifts all later indices, so each call and the constructor order
        // must change with it.
        pluginGeneratedSerialDescriptor.addElement("title", false)
        pluginGeneratedSerialDescriptor.addElement("subtitle", true)
        pluginGeneratedSerialDescriptor.addElement("store_image_url", true)
        pluginGeneratedSerialDescriptor.addElement("store_icon_url", true)
        pluginGeneratedSerialDescriptor.addElement("store_location", true)
        pluginGeneratedSerialDescriptor.addElement("deeplink", true)
        pluginGeneratedSerialDescriptor.addElement("store_id", true)
        pluginGeneratedSerialDescriptor.addElement("date", true)
        pluginGeneratedSerialDescriptor.addElement("service_type", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Serializer order must match the descriptor: index 0 is a plain string for title, indices 2
     * and 3 are MediaDto, 7 is DateInfoDto, and the rest are nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer.nullable,
            MediaDtoSerializer.nullable,
            MediaDtoSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            DateInfoDtoSerializer.nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SearchListItemSmallDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var str: String? = null
        var str2: String? = null
        var mediaDto: MediaDto? = null
        var mediaDto2: MediaDto? = null
        var str3: String? = null
        var str4: String? = null
        var str5: String? = null
        var dateInfoDto: DateInfoDto? = null
        var str6: String? = null
        // Bit mask of seen elements: index n sets bit 1 shl n, from 1 for title to 256 for
        // service_type. Only bit 1 is checked later, since every other field defaults to null, the
        // same value its local starts with.
        var i = 0
        var z = true
        while (z) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // Elements may arrive in any order; -1 ends the loop and any index above 8 throws
            // UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> z = false
                0 -> {
                    // Title is read as a non-nullable string, unlike the other eight elements,
                    // which go through decodeNullableSerializableElement.
                    str = compositeDecoder.decodeStringElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    str2 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        str2
                    )
                    i = i or 2
                }
                2 -> {
                    // "store_image_url" decodes as a MediaDto object through MediaDtoSerializer,
                    // not as a plain string.
                    mediaDto = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        MediaDtoSerializer,
                        mediaDto
                    )
                    i = i or 4
                }
                3 -> {
                    mediaDto2 =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            MediaDtoSerializer,
                            mediaDto2
                        )
                    i = i or 8
                }
                4 -> {
                    str3 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        str3
                    )
                    i = i or 16
                }
                5 -> {
                    str4 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        str4
                    )
                    i = i or 32
                }
                6 -> {
                    str5 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        StringSerializer,
                        str5
                    )
                    i = i or 64
                }
                7 -> {
                    // "date" decodes as a DateInfoDto object through DateInfoDtoSerializer.
                    dateInfoDto =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            DateInfoDtoSerializer,
                            dateInfoDto
                        )
                    i = i or 128
                }
                8 -> {
                    str6 =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            StringSerializer,
                            str6
                        )
                    i = i or 256
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "title" is required
        if ((i and 1) != 1) {
            // Example: input holding only "subtitle" leaves i = 2; 2 and 1 is 0, so this throws
            // and reports title as missing. With title present, every other missing element stays
            // null.
            throwMissingFieldException(i, 1, descriptor)
        }
        // Arguments follow descriptor order: str, str2, mediaDto, mediaDto2, str3, str4, str5,
        // dateInfoDto, str6 map to indices 0 through 8. str!! is covered by the mask check.
        return SearchListItemSmallDto(
            str!!,
            str2,
            mediaDto,
            mediaDto2,
            str3,
            str4,
            str5,
            dateInfoDto,
            str6
        )
    }

    override fun serialize(encoder: Encoder, value: SearchListItemSmallDto) {
        encoder.beginStructure(descriptor).apply {
            // Title is written unconditionally because it has no default.
            encodeStringElement(descriptor, 0, value.title)
            // Each optional element is written when the format asks for defaults or its value is
            // non-null; a skipped null decodes back to null, so the round trip keeps the value.
            if (shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.subtitle)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.storeImageUrl != null) {
                encodeNullableSerializableElement(descriptor, 2, MediaDtoSerializer, value.storeImageUrl)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.storeIconUrl != null) {
                encodeNullableSerializableElement(descriptor, 3, MediaDtoSerializer, value.storeIconUrl)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.storeLocation != null) {
                encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.storeLocation)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.deeplink != null) {
                encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.deeplink)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.storeId != null) {
                encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.storeId)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.date != null) {
                encodeNullableSerializableElement(descriptor, 7, DateInfoDtoSerializer, value.date)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.serviceType != null) {
                encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.serviceType)
            }
            endStructure(descriptor)
        }
    }
}
