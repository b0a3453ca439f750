/*
 * Reads and writes StoryAttachmentDto as two optional elements, a nullable type and a url.
 * Decoding accepts them in either order, tracks seen elements in a bit mask and substitutes
 * defaults for absent ones. Encoding writes only values that differ from those defaults, unless
 * the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.stories.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoryAttachmentDtoSerializer : GeneratedSerializer<StoryAttachmentDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.stories.network.StoryAttachmentDto", this, 2).apply {
        addElement("type", true)
        addElement("url", true)
    }

    /**
     * Type is wrapped with nullable so explicit null values can be read and written.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer
        )
    }

    override fun deserialize(scope: Decoder): StoryAttachmentDto {
        val desc = descriptor
        val input = scope.beginStructure(desc)
        var reading = true
        // Bit 1 marks type and bit 2 marks url.
        var i = 0
        var type: String? = null
        var url: String? = null
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    // The nullable decode call lets an explicit null be read for type.
                    type = input.decodeNullableSerializableElement(desc, 0, String.serializer(), type)
                    i = i or 1
                }
                1 -> {
                    url = input.decodeStringElement(desc, 1)
                    i = i or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Type needs no mask check because its local starts as null, which equals the declared
        // default. For example, {"type":"image"} gives i = 1 and url "".
        return StoryAttachmentDto(type, if (i and 2 == 0) "" else url!!)
    }

    override fun serialize(scope: Encoder, value: StoryAttachmentDto) {
        val desc = descriptor
        val output = scope.beginStructure(desc)
        // A null type is skipped unless defaults are encoded, so the output then has no type key
        // at all.
        if (output.shouldEncodeElementDefault(desc, 0) || value.type != null) output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.type)
        if (output.shouldEncodeElementDefault(desc, 1) || value.url != "") output.encodeStringElement(desc, 1, value.url)
        output.endStructure(desc)
    }
}
