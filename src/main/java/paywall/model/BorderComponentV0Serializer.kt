/*
 * Reads and writes BorderComponentV0 by hand through the kotlinx.serialization composite encoder
 * and decoder API, as a structure of three optional elements: radius, width and color. The
 * descriptor built in init fixes each element's index. childSerializers, deserialize and serialize
 * all address elements by those same indices, so a new element must go in the same position in all
 * four places.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BorderComponentV0Serializer : GeneratedSerializer<BorderComponentV0> {
    override val descriptor: SerialDescriptor

    init {
        // The last argument is the element count and must equal the number of addElement calls
        // below.
        val serialDesc = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.BorderComponentV0", this, 3)
        // The true flag marks the element optional, so input may omit it and deserialize keeps the
        // starting value for it, 0 or null.
        serialDesc.addElement("radius", true)
        serialDesc.addElement("width", true)
        serialDesc.addElement("color", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Int.serializer(), Int.serializer(), String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): BorderComponentV0 {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var radius = 0
        var width = 0
        var color: String? = null
        // Loops until decodeElementIndex returns -1 (done), so elements may arrive in any order;
        // any index outside 0..2 throws UnknownFieldException.
        var loop = true
        while (loop) {
            when (val elementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    radius = input.decodeIntElement(descriptor, 0)
                }
                1 -> {
                    width = input.decodeIntElement(descriptor, 1)
                }
                2 -> {
                    color = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), color)
                }
                else -> {
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        input.endStructure(descriptor)
        return BorderComponentV0(radius, width, color)
    }

    override fun serialize(encoder: Encoder, value: BorderComponentV0){
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Zero counts as the default here, matching the starting value in deserialize; with a
        // format that skips defaults, radius 0, width 2 and color null encode as width alone.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.radius != 0) {
            output.encodeIntElement(descriptor, 0, value.radius)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.width != 0) {
            output.encodeIntElement(descriptor, 1, value.width)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.color != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.color)
        }
        output.endStructure(descriptor)
    }
}
