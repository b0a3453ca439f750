/*
 * Converts AstroNudgePayload to and from any kotlinx.serialization format as a structure of two
 * nullable strings. The init block builds the descriptor with the elements image_url and text at
 * indices 0 and 1, and childSerializers, deserialize and serialize all depend on that order.
 * Decoding reads elements in whatever order the format yields them and builds the payload at the
 * end. Encoding writes each field only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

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

// Serializer in the plugin's generated form; the descriptor and the unknown-index error use runtime internals.
@OptIn(InternalSerializationApi::class)
object AstroNudgePayloadSerializer : GeneratedSerializer<AstroNudgePayload> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): AstroNudgePayload {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var imageUrl: String? = null
        var text: String? = null
        // Loops until decodeElementIndex returns DECODE_DONE (-1). Fields missing from the input
        // keep their null start, and each decode receives the previous value as the old value.
        var index: Int = composite.decodeElementIndex(descriptor)
        while (index != -1) {
            when (index) {
                0 -> {
                    imageUrl = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), imageUrl)
                    index = composite.decodeElementIndex(descriptor)
                }
                1 -> {
                    text = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
                    index = composite.decodeElementIndex(descriptor)
                }
                else -> {
                    // Any index other than 0 or 1 fails the decode.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return AstroNudgePayload(imageUrl, text)
    }

    override fun serialize(encoder: Encoder, value: AstroNudgePayload) {
        val composite = encoder.beginStructure(descriptor)
        // With Json's default encodeDefaults = false, a null field is left out: imageUrl null and
        // text "Hi" writes only the text key.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.imageUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
        }
        composite.endStructure(descriptor)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.cart.AstroNudgePayload", this, 2)
        // true marks the element optional, so input without it decodes to null instead of failing.
        serialDescriptor.addElement("image_url", true)
        serialDescriptor.addElement("text", true)
        descriptor = serialDescriptor
    }
}
