/*
 * Declares a plain Shared record and a hand-written serializer for ReelPrompt that maps id and
 * text to optional keys at indexes 0 and 1. Decoding loops over the keys until the format signals
 * the end and leaves absent ones null. Encoding skips null fields unless the format encodes
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

data class Shared(
    val reelId: String,
    val collectionId: String?
) : TestTagKt

@OptIn(InternalSerializationApi::class)
object ReelPromptSerializer : GeneratedSerializer<ReelPrompt> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.reels.domain.model.ReelPrompt", this, 2
    ).apply {
        addElement("id", true)
        addElement("text", true)
    }

    /**
     * The order matches the descriptor, with id at index 0 and text at index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ReelPrompt {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var text: String? = null
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            // Unknown indexes throw. A key given twice keeps its last value: {"id":"a","id":"b"}
            // yields id "b" when the format passes both keys through.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> id = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                1 -> text = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        return ReelPrompt(id = id, text = text)
    }

    override fun serialize(encoder: Encoder, value: ReelPrompt) {
        val composite = encoder.beginStructure(descriptor)
        // With defaults off, ReelPrompt(id = null, text = "Hi") encodes only the text key.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
        }
        composite.endStructure(descriptor)
    }
}
