/*
 * Maps MediaDto to a structure whose "type" and "url" strings are both required, and back.
 * deserialize records each key it reads as a bit in a mask. After the decoder reports -1, it
 * refuses to build the object unless both bits are set. serialize writes both strings every time,
 * since neither has a default.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.search.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MediaDtoSerializer : GeneratedSerializer<MediaDto> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): MediaDto {
        var type: String? = null
        var url: String? = null
        var done = false
        // Bit 1 marks type and bit 2 marks url, so a mask of 3 means both were read.
        var seen = 0
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        while (!done) {
            when (val index = input.decodeElementIndex(desc)) {
                0 -> {
                    type = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    url = input.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(desc)
        // Both "type" and "url" are required
        if ((seen and 3) != 3) {
            // Example: if only "type" is present, seen = 1 and 1 and 3 = 1, so this throws a
            // MissingFieldException that names url.
            throwMissingFieldException(seen, 3, desc)
        }
        // Both !! run only after the mask check has passed, so each variable has been assigned.
        return MediaDto(type!!, url!!)

    }

    override fun serialize(encoder: Encoder, value: MediaDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.type)
        output.encodeStringElement(desc, 1, value.url)
        output.endStructure(desc)
    }

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.search.network.MediaDto") {
        element("type", String.serializer().descriptor, isOptional = false)
        element("url", String.serializer().descriptor, isOptional = false)
    }
}
