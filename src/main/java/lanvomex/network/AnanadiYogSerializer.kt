/*
 * Reads and writes AnanadiYog as a two-element structure through the library's GeneratedSerializer
 * interface. deserialize takes element indices from the decoder until it reports DECODE_DONE,
 * keeps each value in a local, and then builds the object with defaults for anything absent.
 * serialize writes each field only when it differs from its default or the format asks for
 * defaults. Both methods depend on the descriptor's element order. The code uses internal library
 * types, so the file suppresses the visibility check and opts into the internal API.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object AnanadiYogSerializer : GeneratedSerializer<AnanadiYog> {

    /**
     * Index 0 is yog_name and index 1 is end_time, matching childSerializers and the branches
     * below; true marks each element optional, so a missing key is not an error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.AnanadiYog", this, 2)
            .apply {
            this.addElement("yog_name", true)
            this.addElement("end_time", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): AnanadiYog {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var v0: String? = null
        var v1: String? = null
        var loop = true
        while (loop) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    v0 = compositeDecoder.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    // A JSON null for end_time decodes to null.
                    v1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), v1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // An absent yog_name becomes "", the same as the class default, while an absent end_time
        // stays null.
        return AnanadiYog(
            yogName = v0 ?: "",
            endTime = v1,
            )
    }

    override fun serialize(encoder: Encoder, value: AnanadiYog) {
        val compositeOutput = encoder.beginStructure(descriptor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.yogName != "") {
            compositeOutput.encodeStringElement(descriptor, 0, value.yogName)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.endTime != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.endTime)
        }
        compositeOutput.endStructure(descriptor)
    }
}
