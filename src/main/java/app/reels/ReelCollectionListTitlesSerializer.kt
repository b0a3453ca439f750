/*
 * Maps ReelCollectionListTitles to a two-element structure of optional nullable strings named rest
 * and all, at indices 0 and 1. Decoding fills two locals in whatever order elements arrive and
 * builds the object once the decoder signals the end. Encoding writes each element only when it is
 * non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReelCollectionListTitlesSerializer : GeneratedSerializer<ReelCollectionListTitles> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.reels.domain.model.ReelCollectionListTitles", this, 2).apply {
        addElement(name = "rest", isOptional = true)
        addElement(name = "all", isOptional = true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ReelCollectionListTitles {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // first holds element 0 (rest) and last holds element 1 (all); they are passed
        // positionally, so the constructor must take rest before all.
        var first: String? = null
        var last: String? = null

        var next = true
        while (next) {
            // Input {"all":"x"} yields index 1, then -1, giving rest null and all "x"; any other
            // index throws UnknownFieldException.
            when (val pos = composite.decodeElementIndex(descriptor)) {
                0 -> first = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), first)
                1 -> last = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), last)
                -1 -> next = false
                else -> throw UnknownFieldException(pos)
            }
        }
        composite.endStructure(descriptor)
        return ReelCollectionListTitles(first, last)
    }

    override fun serialize(encoder: Encoder, value: ReelCollectionListTitles) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Under Json's default settings a null rest is skipped, so an object with both fields null
        // encodes as {}.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.rest != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.rest)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.all != null) composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.all)
        composite.endStructure(descriptor)
    }
}
