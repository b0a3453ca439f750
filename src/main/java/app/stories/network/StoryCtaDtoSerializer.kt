/*
 * Reads and writes StoryCtaDto as three optional elements: text, deeplink and a nullable
 * is_external flag. The decode loop records seen indices in a bit mask. It builds the object with
 * "" for missing strings and false for a missing flag. The encoder mirrors this by skipping values
 * equal to those fallbacks unless the format asks for defaults.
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
object StoryCtaDtoSerializer : GeneratedSerializer<StoryCtaDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.stories.network.StoryCtaDto", this, 3).apply {
        addElement("text", true)
        addElement("deeplink", true)
        addElement("is_external", true)
    }

    /**
     * The order must match the descriptor indices: two strings, then a nullable boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            Boolean.serializer().nullable
        )
    }

    override fun deserialize(scope: Decoder): StoryCtaDto {
        val desc = descriptor
        val input = scope.beginStructure(desc)
        var reading = true
        // Bit mask of decoded elements: 1 for text, 2 for deeplink, 4 for is_external.
        var i = 0
        var text: String? = null
        var deeplink: String? = null
        var isExternal: Boolean? = null
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    text = input.decodeStringElement(desc, 0)
                    i = i or 1
                }
                1 -> {
                    deeplink = input.decodeStringElement(desc, 1)
                    i = i or 2
                }
                2 -> {
                    // An explicit null is accepted here and still sets bit 4.
                    isExternal = input.decodeNullableSerializableElement(desc, 2, Boolean.serializer(), isExternal)
                    i = i or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // An absent is_external becomes false, but an explicit null stays null. For example,
        // {"is_external":null} gives i = 4 and a null flag.
        return StoryCtaDto(
            if (i and 1 == 0) "" else text!!,
            if (i and 2 == 0) "" else deeplink!!,
            if (i and 4 == 0) false else isExternal
        )
    }

    override fun serialize(scope: Encoder, value: StoryCtaDto) {
        val desc = descriptor
        val output = scope.beginStructure(desc)
        if (output.shouldEncodeElementDefault(desc, 0) || value.text != "") {
            output.encodeStringElement(desc, 0, value.text)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.deeplink != "") {
            output.encodeStringElement(desc, 1, value.deeplink)
        }
        // Both true and null differ from false, so either is written, and null goes out as an
        // explicit null.
        if (output.shouldEncodeElementDefault(desc, 2) || value.isExternal != false) {
            output.encodeNullableSerializableElement(desc, 2, Boolean.serializer(), value.isExternal)
        }
        output.endStructure(desc)
    }
}
