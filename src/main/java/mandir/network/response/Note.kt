/*
 * Reads and writes MandirTaskMetaData as a structure with one optional element, "variant".
 * Decoding loops over the element indexes the decoder reports until it signals the end, keeps the
 * last variant read, and then builds the object; a missing variant stays null. Encoding writes
 * variant only when it is non-null or when the encoder is set to encode defaults, so a null
 * variant normally leaves the element out.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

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
internal object Note : GeneratedSerializer<MandirTaskMetaData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.MandirTaskMetaData", this, 1).apply {
        addElement("variant", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): MandirTaskMetaData {

        val compositeDecoder = decoder.beginStructure(descriptor)
        var variant: String? = null
        var loop = true
        while (loop) {
            // The decoder gives the index of the next element or -1 when the structure is done;
            // any other index does not match the descriptor and throws UnknownFieldException.
            val idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> loop = false
                0 -> {
                    variant = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), variant)
                }
                else -> throw UnknownFieldException(idx)

            }
        }
        compositeDecoder.endStructure(descriptor)

        return MandirTaskMetaData(
            variant = variant,
        )
    }

    override fun serialize(encoder: Encoder, value: MandirTaskMetaData) {

        val compositeEncoder = encoder.beginStructure(descriptor)

        val variant = value.variant
        // Example: with defaults not encoded, variant = null writes an empty structure, and
        // decoding that output gives back variant = null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || variant != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), variant)

        compositeEncoder.endStructure(descriptor)
    }
}
