/*
 * Encodes and decodes SuggestedPujaContainer over a three-element descriptor: "bg_color", "radius"
 * and "inner_shadows". childSerializers, deserialize and serialize all take the shadow list's
 * serializer from slot 2 of the companion's lazy array, so it is built on first use and then
 * shared. Decoding loops until index -1, passes each element's current value back to the reader,
 * throws on unknown indices, and substitutes an empty list when no shadows were read. Encoding
 * omits null fields and an empty shadow list unless output.y is true for the descriptor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import kotlinx.serialization.UnknownFieldException
import na0.g
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SuggestedPujaContainerSerializer : GeneratedSerializer<SuggestedPujaContainer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l1.SuggestedPujaContainer",
        this,
        3,
    ).apply {
        k("bg_color", true)
        k("radius", true)
        k("inner_shadows", true)
    }

    /**
     * Slots 0 and 1 of the lazy array are null, so only slot 2 is dereferenced with !!. The first
     * two serializers are built directly from SuggestedColorSerializer and FloatSerializer inside
     * g.B.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyChildSerializers = SuggestedPujaContainer.lazyChildSerializers
        return arrayOf(
            g.B(SuggestedColorSerializer), g.B(FloatSerializer), lazyChildSerializers[2]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): SuggestedPujaContainer {
        val descriptor = descriptor
        val input = decoder.b(descriptor)
        val lazyChildSerializers = SuggestedPujaContainer.lazyChildSerializers
        var bgColor: ChoiceItemPayload? = null
        var radius: Float? = null
        var innerShadows: List<SuggestedShadow>? = null
        var decoding = true
        // Bit set of the fields read from the input
        var seenMask = 0
        while (decoding) {
            val index = input.w(descriptor)
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                bgColor =
                    input.n(
                        descriptor,
                        0,
                        SuggestedColorSerializer,
                        bgColor,
                    ) as ChoiceItemPayload?
                seenMask = seenMask or 1
            } else if (index == 1) {
                // radius is a nullable Float, so a missing key leaves it null rather than 0.
                radius =
                    input.n(
                        descriptor,
                        1,
                        FloatSerializer,
                        radius,
                    ) as Float?
                seenMask = seenMask or 2
            } else if (index == 2) {
                // The list is read with input.p, using the serializer from slot 2 of the lazy
                // array.
                innerShadows =
                    input.p(
                        descriptor,
                        2,
                        lazyChildSerializers[2]!!.value,
                        innerShadows,
                    ) as List<SuggestedShadow>?
                seenMask = seenMask or 4
            } else {
                // Indices beyond 2 abort decoding with UnknownFieldException.
                throw UnknownFieldException(index)
            }
        }
        input.d(descriptor)
        // Example: input carrying only a radius of 8.0 gives a null bgColor, a radius of 8.0f and
        // an empty innerShadows.
        return SuggestedPujaContainer(
            bgColor = bgColor,
            radius = radius,
            innerShadows = innerShadows ?: emptyList(),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: SuggestedPujaContainer,
    ) {
        val descriptor = descriptor
        val output = encoder.b(descriptor)
        val lazyChildSerializers = SuggestedPujaContainer.lazyChildSerializers
        if (output.y(descriptor) || value.bgColor != null) {
            output.z(
                descriptor,
                0,
                SuggestedColorSerializer,
                value.bgColor,
            )
        }
        if (output.y(descriptor) || value.radius != null) {
            output.z(
                descriptor,
                1,
                FloatSerializer,
                value.radius,
            )
        }
        // An empty shadow list equals the default and is skipped. A list of two shadows is passed
        // to output.E with the slot 2 serializer.
        if (output.y(descriptor) || value.innerShadows != emptyList<SuggestedShadow>()) {
            output.E(
                descriptor,
                2,
                lazyChildSerializers[2]!!.value,
                value.innerShadows,
            )
        }
        output.d(descriptor)
    }
}
