/*
 * Serializes StoriesPatchAck, whose only field is a nullable Boolean named ok, using
 * kotlinx.serialization internals. The descriptor declares one optional element at index 0, and
 * childSerializers matches it. Decoding reads indices until the decoder signals the end, and
 * encoding writes ok only when it is non-null or defaults are forced.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.stories.network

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

@OptIn(InternalSerializationApi::class)
object StoriesPatchAckSerializer :
    GeneratedSerializer<StoriesPatchAck> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.fennevia.features.stories.network.StoriesPatchAck", this, 1)
        .apply {
        // The true flag marks ok as optional, so input without the key still decodes, with ok left
        // null.
        addElement("ok", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        Array(1) { Boolean.serializer().nullable }

    override fun deserialize(decoder: Decoder): StoriesPatchAck {
        val descriptor = this.descriptor
        var decoded = false
        var ok: Boolean? = null
        // The loop runs until decodeElementIndex returns -1, which marks the end of the structure.
        var decodingIndex = 1
        val composite = decoder.beginStructure(descriptor)
        while (decodingIndex != 0) {
            val index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    // Only index 0 is accepted here. Any other index the decoder reports ends
                    // decoding with this exception.
                    throw UnknownFieldException(index)
                }

                // Trace: for {"ok":false}, the first pass gets index 0 and sets ok to false, and
                // the next pass gets -1 and ends the loop.
                ok = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), ok)
                decoded = true
            } else {
                decodingIndex = 0
            }
        }

        composite.endStructure(descriptor)
        return StoriesPatchAck(if (decoded) ok else null)
    }

    override fun serialize(
        encoder: Encoder,
        value: StoriesPatchAck,
    ) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // When ok is null and defaults are not forced, nothing is written, so the output has no
        // fields.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.ok != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                Boolean.serializer(),
                value.ok,
            )
        }
        composite.endStructure(descriptor)
    }
}
