/*
 * Reads and writes GradientStop by hand against a two-element descriptor, where element 0 is the
 * color string and element 1 is the float offset. Decoding loops over element indices until -1,
 * keeps the last value read for each field, and falls back to "" and 0.0f for any field that is
 * absent. Encoding skips a field that equals its default unless output.y returns true for the
 * descriptor. So when y is false, a default stop writes neither element.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GradientStopSerializer : GeneratedSerializer<GradientStop> {
    /**
     * The two k calls declare the elements in index order, and the indices used in deserialize and
     * serialize must match that order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l1.GradientStop",
        this,
        2,
    ).apply {
        k("color", true)
        k("offset", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer, FloatSerializer,
        )

    override fun deserialize(decoder: Decoder): GradientStop {
        val descriptor = descriptor
        val input = decoder.b(descriptor)
        var color: String? = null
        var offset = 0.0f
        var decoding = true
        // Bit set of the fields read from the input
        var seenMask = 0
        while (decoding) {
            val index = input.w(descriptor)
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                color = input.h(descriptor, 0)
                seenMask = seenMask or 1
            } else if (index == 1) {
                offset = input.B(descriptor, 1)
                seenMask = seenMask or 2
            } else {
                // Any index other than -1, 0 or 1 fails the decode with UnknownFieldException.
                throw UnknownFieldException(index)
            }
        }
        input.d(descriptor)
        // A missing color becomes "", and a missing offset keeps its 0.0f starting value.
        return GradientStop(color = color ?: "", offset = offset)
    }

    override fun serialize(
        encoder: Encoder,
        value: GradientStop,
    ) {
        val descriptor = descriptor
        val output = encoder.b(descriptor)
        if (output.y(descriptor) || value.color != "") {
            output.x(descriptor, 0, value.color)
        }
        // compareTo uses total ordering, so -0.0f counts as different from 0.0f and is written,
        // and so is NaN.
        if (output.y(descriptor) || value.offset.compareTo(0.0f) != 0) {
            output.h(descriptor, 1, value.offset)
        }
        output.d(descriptor)
    }
}
