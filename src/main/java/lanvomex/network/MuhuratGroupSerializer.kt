/*
 * Converts a MuhuratGroup, made of a header string and a list of timing strings, to and from
 * kotlinx.serialization formats. Both elements are optional. serialize leaves out an empty header
 * or an empty list unless defaults are forced, and deserialize starts from those same defaults, so
 * a default group round-trips back to a default group.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MuhuratGroupSerializer : GeneratedSerializer<MuhuratGroup> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.MuhuratGroup", this, 2).also {
        it.addElement("header", true)
        it.addElement("timings", true)
    }

    override fun serialize(encoder: Encoder, value: MuhuratGroup) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.header != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.header)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.timings != emptyList<String>()) {
            // Shares the list serializer at MuhuratGroup.childSerializers[1] with deserialize and
            // childSerializers(), so all three agree on index 1.
            compositeEncoder.encodeSerializableElement(descriptor, 1, MuhuratGroup.childSerializers[1].value, value.timings)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), MuhuratGroup.childSerializers[1].value)
    }

    override fun deserialize(decoder: Decoder): MuhuratGroup {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var local0 = ""
        var local1 = emptyList<String>()
        var done = true
        while (done) {
            // Reads element indices until -1 (DECODE_DONE); any index other than -1, 0 or 1 throws
            // UnknownFieldException before endStructure is reached.
            when (val elem = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = false
                }

                0 -> {
                    local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    local1 = compositeDecoder.decodeSerializableElement(descriptor, 1, MuhuratGroup.childSerializers[1].value, local1)
                }
                else -> throw UnknownFieldException(elem)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments are passed by position, so index 0 must stay the header and index 1 the
        // timings.
        return MuhuratGroup(local0, local1)
    }
}
