/*
 * Hand-written kotlinx serializer for PlanBorderV0 that maps four optional elements (edges, color,
 * radius and width) to and from the model. The descriptor fixes each element's index,
 * childSerializers lists their serializers in the same order, and deserialize and serialize both
 * dispatch on those indices. Missing fields fall back to an empty list, null, 0 and 0. Serialize
 * skips values equal to those defaults unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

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
object PlanBorderV0Serializer : GeneratedSerializer<PlanBorderV0> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.PlanBorderV0", this, 4).also {
        it.addElement(name = "edges", isOptional = true)
        it.addElement(name = "color", isOptional = true)
        it.addElement(name = "radius", isOptional = true)
        it.addElement(name = "width", isOptional = true)
    }

    /**
     * Positions must match the descriptor's indices; the edges serializer comes from a lazily held
     * entry in the model's companion array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PlanBorderV0.Companion.serializers[0].value, PlanColorV0Serializer.nullable,
        Int.serializer(), Int.serializer()
    )

    override fun deserialize(decoder: Decoder): PlanBorderV0 {
        val input = decoder.beginStructure(descriptor)
        val serializers = PlanBorderV0.Companion.serializers
        var edges: List<PlanBorder> = emptyList()
        var color: PlanColorV0? = null
        var radius = 0
        var width = 0
        var decoding = true
        while (decoding) {
            // An index of -1 means no elements remain; any index past 3 is rejected with
            // UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> edges = input.decodeSerializableElement(descriptor, 0, serializers[0].value, edges)
                1 -> color = input.decodeNullableSerializableElement(descriptor, 1, PlanColorV0Serializer, color)
                2 -> radius = input.decodeIntElement(descriptor, 2)
                3 -> width = input.decodeIntElement(descriptor, 3)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return PlanBorderV0(edges, color, radius, width)
    }

    override fun serialize(encoder: Encoder, value: PlanBorderV0) {
        val output = encoder.beginStructure(descriptor)
        val serializers = PlanBorderV0.Companion.serializers
        // The empty-list check compares contents, so any empty edges list counts as the default
        // and is left out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.edges != emptyList<ColorComponentV0>()) {
            output.encodeSerializableElement(descriptor, 0, serializers[0].value, value.edges)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.color != null) {
            output.encodeNullableSerializableElement(descriptor, 1, PlanColorV0Serializer, value.color)
        }
        // For example, radius 0 is dropped when defaults are not encoded, while radius 4 is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.radius != 0) {
            output.encodeIntElement(descriptor, 2, value.radius)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.width != 0) {
            output.encodeIntElement(descriptor, 3, value.width)
        }
        output.endStructure(descriptor)
    }
}
