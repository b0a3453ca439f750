/*
 * Maps SectionTitleDto to a structure with a required "title" string and optional nullable "size"
 * integer and "color" string, and back. deserialize loops until the decoder reports -1 and marks
 * each key it reads in a bit mask. It then ends the structure and checks only the title bit before
 * building the object. serialize always writes the title, and writes size or color only when
 * non-null or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.search.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SectionTitleDtoSerializer : GeneratedSerializer<SectionTitleDto> {
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Int.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): SectionTitleDto {
        val desc = descriptor
        val decoder2 = decoder.beginStructure(desc)
        // Bits 1, 2 and 4 mark title, size and color; only bit 1 is checked against the required
        // mask.
        var bitmap = 0
        var title: String? = null
        var size: Int? = null
        var color: String? = null

        while(true) {
            val index = decoder2.decodeElementIndex(desc)
            if (-1 == index) {
                decoder2.endStructure(desc)
                // "title" is required
                if ((bitmap and 1) != 1) {
                    // Example: a structure with only "size" gives bitmap = 2, and 2 and 1 = 0, so
                    // this throws a MissingFieldException that names title.
                    throwMissingFieldException(bitmap, 1, desc)
                }
                // title!! cannot fail here because bit 1 is set only after title was assigned.
                // size and color stay null when absent.
                return SectionTitleDto(title = title!!, size = size, color = color)
            }

            when (index) {
                0 -> {
                    title = decoder2.decodeStringElement(desc, index)
                    bitmap = bitmap or 1
                }
                1 -> {
                    // The current size is passed as the previous value. An explicit null in the
                    // input still sets bit 2.
                    size = decoder2.decodeNullableSerializableElement(desc, index, Int.serializer(), size)
                    bitmap = bitmap or 2
                }
                2 -> {
                    color = decoder2.decodeNullableSerializableElement(desc, index, String.serializer(), color)
                    bitmap = bitmap or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: SectionTitleDto) {
        val desc = descriptor
        val encoder2 = encoder.beginStructure(desc)
        // Title is written every time because it has no default and decoding requires it.
        encoder2.encodeStringElement(desc, 0, value.title)
        if (encoder2.shouldEncodeElementDefault(desc, 1) || value.size != null) {
            encoder2.encodeNullableSerializableElement(desc, 1, Int.serializer(), value.size)
        }

        if (encoder2.shouldEncodeElementDefault(desc, 2) || value.color != null) {
            encoder2.encodeNullableSerializableElement(desc, 2, String.serializer(), value.color)
        }

        encoder2.endStructure(desc)
    }

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.search.network.SectionTitleDto") {
            element("title", String.serializer().descriptor, isOptional = false)
            element("size", Int.serializer().nullable.descriptor, isOptional = true)
            element("color", String.serializer().nullable.descriptor, isOptional = true)
        }
}
