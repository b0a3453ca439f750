/*
 * Converts BenefitNumberedItemPayload to and from kotlinx.serialization formats using three
 * optional elements. The descriptor fixes each element's index and key, and childSerializers lists
 * a serializer for each index in the same order. Deserialize and serialize branch on those same
 * indexes, so all four must change together. Decoding starts every field as null and fills only
 * the keys present. Encoding skips null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BenefitNumberedItemSerializer : GeneratedSerializer<BenefitNumberedItemPayload> {

    /**
     * Every element is added as optional, so input missing any key still decodes, leaving that
     * field null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.BenefitNumberedItemPayload", this, 3).also {
        it.addElement("number", true)
        it.addElement("title", true)
        it.addElement("description", true)
    }

    /**
     * Order matches the descriptor: indexes 0 and 1 both use TitleComponentSerializer, and index 2
     * uses the text box serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TitleComponentSerializer.nullable, TitleComponentSerializer.nullable, TextBoxPayloadSerializer.nullable)

    override fun deserialize(decoder: Decoder): BenefitNumberedItemPayload {
        val decoder2 = decoder.beginStructure(descriptor)
        var number = null as TitleComponent?
        var title = null as TitleComponent?
        var description = null as TextBoxPayload?
        var decoding = true

        // Reads keys in whatever order the input gives them until decodeElementIndex returns -1
        // for the end of the structure.
        while (decoding) {
            val elementIndex = decoder2.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> decoding = false
                0 -> {
                    val serializer = TitleComponentSerializer
                    val index = 0
                    // The current value is passed in as the previous value, so a key that repeats
                    // is decoded with what was already read at hand.
                    number = decoder2.decodeNullableSerializableElement(descriptor, index, serializer, number)
                }
                1 -> {
                    val serializer = TitleComponentSerializer
                    val index = 1
                    title = decoder2.decodeNullableSerializableElement(descriptor, index, serializer, title)
                }
                2 -> {
                    val serializer = TextBoxPayloadSerializer
                    val index = 2
                    description = decoder2.decodeNullableSerializableElement(descriptor, index, serializer, description)
                }
                else -> {
                    // Any index other than -1, 0, 1 or 2 aborts decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(elementIndex)
                }
            }
        }

        decoder2.endStructure(descriptor)
        // Fields whose keys never appeared stay null; for example, input with only title yields
        // number = null and description = null.
        return BenefitNumberedItemPayload(number, title, description)
    }

    override fun serialize(encoder: Encoder, value: BenefitNumberedItemPayload) {
        val encoder2 = encoder.beginStructure(descriptor)
        // Written when the format forces defaults or the value is not its null default; with
        // defaults off, number = null leaves the key out entirely.
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value.number != null) {
            val serializer = TitleComponentSerializer
            val index = 0
            encoder2.encodeNullableSerializableElement(descriptor, index, serializer, value.number)
        }

        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            val serializer = TitleComponentSerializer
            val index = 1
            encoder2.encodeNullableSerializableElement(descriptor, index, serializer, value.title)
        }

        if (encoder2.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            val serializer = TextBoxPayloadSerializer
            val index = 2
            encoder2.encodeNullableSerializableElement(descriptor, index, serializer, value.description)
        }

        encoder2.endStructure(descriptor)
    }
}
