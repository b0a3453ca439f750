/*
 * Converts LiveGradientData to and from four optional elements: colors and stops as lists, height
 * as an Int and direction as a String. Decoding seeds each field with a starting value and
 * replaces it with whatever the input provides. Encoding omits any element still equal to that
 * value unless the encoder asks for defaults. Both list serializers come by index from
 * LiveGradientData's companion array, so its positions 0 and 1 must match the descriptor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LiveGradientDataSerializer : GeneratedSerializer<LiveGradientData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LiveGradientData", this, 4).apply {
        addElement("colors", isOptional = true)
        addElement("stops", isOptional = true)
        addElement("height", isOptional = true)
        addElement("direction", isOptional = true)
    }

    /**
     * Both list slots are read with !!, so positions 0 and 1 of the companion array must be
     * non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val t = LiveGradientData.lazyChildSerializers
        return arrayOf(t[0]!!.value, t[1]!!.value, Int.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): LiveGradientData {
        val dec = decoder.beginStructure(descriptor)
        val t = LiveGradientData.lazyChildSerializers
        var colors: List<String> = emptyList()
        var stops: List<Float> = emptyList()
        // A missing "height" key decodes as 128 and a missing "direction" as "top_to_bottom".
        var height = 128
        var direction = "top_to_bottom"
        // Loops until the decoder signals -1. An input holding only height 64 sets height alone,
        // leaving colors and stops empty and direction at "top_to_bottom".
        loop@ while (true) { when (val i = dec.decodeElementIndex(descriptor)) {
            -1 -> break@loop
            0 -> colors = dec.decodeSerializableElement(descriptor, 0, t[0]!!.value as DeserializationStrategy<List<String>>, colors)
            1 -> stops = dec.decodeSerializableElement(descriptor, 1, t[1]!!.value as DeserializationStrategy<List<Float>>, stops)
            2 -> height = dec.decodeIntElement(descriptor, 2)
            3 -> direction = dec.decodeStringElement(descriptor, 3)
            else -> throw UnknownFieldException(i)
        } }
        dec.endStructure(descriptor)
        return LiveGradientData(colors, stops, height, direction)
    }

    override fun serialize(encoder: Encoder, value: LiveGradientData) {
        val enc = encoder.beginStructure(descriptor)
        val t = LiveGradientData.lazyChildSerializers
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.colors != emptyList<String>()) enc.encodeSerializableElement(descriptor, 0, t[0]!!.value as SerializationStrategy<List<String>>, value.colors)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.stops != emptyList<Float>()) enc.encodeSerializableElement(descriptor, 1, t[1]!!.value as SerializationStrategy<List<Float>>, value.stops)
        // These comparison values must match the starting values in deserialize. A height of 128
        // is left out here and reads back as 128, while a height of 64 differs and is written.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.height != 128) enc.encodeIntElement(descriptor, 2, value.height)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.direction != "top_to_bottom") enc.encodeStringElement(descriptor, 3, value.direction)
        enc.endStructure(descriptor)
    }
}
