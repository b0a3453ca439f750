/*
 * Reads and writes IconComponent as a structure with a string type at index 0 and an optional
 * IconPayload at index 1. type has an implied value of "icon": decoding substitutes it when the
 * element never arrives, and encoding leaves it out when it equals that value. The two sides
 * therefore agree on a round trip. payload is written only when non-null, and it is read as null
 * when absent.
 */
package app.components2

import app.util.u_2
import na0.g
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object IconComponentSerializer : GeneratedSerializer<IconComponent> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.IconComponent", this, 2).apply {
            k("type", true)
            k("payload", true)
        }

    override fun childSerializers() = arrayOf(StringSerializer,
        g.B(IconPayloadSerializer))

    override fun deserialize(decoder: Decoder): IconComponent {
        val compositeDecoder = decoder.b(descriptor)
        var bitMask = 0
        var stored0: String? = null
        var stored1: IconPayload? = null
        var keepGoing = true
        while (keepGoing) {
            when (val index = compositeDecoder.w(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    keepGoing = false
                }

                0 -> {
                    stored0 = compositeDecoder.h(descriptor, 0)
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    stored1 = compositeDecoder.n(descriptor,
                        1, IconPayloadSerializer, stored1) as IconPayload?
                    bitMask = bitMask or 0x2
                }

                else -> throw u_2(index)
            }
        }
        compositeDecoder.d(descriptor)
        // Input with a payload but no type gives IconComponent("icon", payload); input with
        // neither element gives IconComponent("icon", null).
        return IconComponent(stored0 ?: "icon", stored1)
    }
    override fun serialize(encoder: Encoder, value: IconComponent) {
        val compositeEncoder = encoder.b(descriptor)
        // A type of "icon" is omitted unless the y check passes, and reading it back restores
        // "icon" through the fallback in deserialize.
        if (compositeEncoder.y(descriptor) || value.type != "icon") {
            compositeEncoder.x(descriptor, 0, value.type)
        }
        if (compositeEncoder.y(descriptor) || value.payload !== null) {
            compositeEncoder.z(descriptor,
                1, IconPayloadSerializer, value.payload)
        }
        compositeEncoder.d(descriptor)

    }

}
