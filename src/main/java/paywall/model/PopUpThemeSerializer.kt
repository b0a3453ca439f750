/*
 * Converts PopUpTheme through two optional, nullable elements: a background handled by
 * ColorComponentV0Serializer, and a meta_data map. The map's serializer is taken from index 1 of
 * PopUpTheme.childSerializers and wrapped as nullable. Decoding sets a bit in a mask for each
 * element it reads and passes the mask and the values to PopUpTheme's mask-taking constructor.
 * Encoding writes each element only when it is non-null or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PopUpThemeSerializer : GeneratedSerializer<PopUpTheme> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.PopUpTheme", this, 2).apply {
        addElement("background", true)
        addElement("meta_data", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = PopUpTheme.childSerializers
        // Entry 1 is cast to KSerializer<Any> so that .nullable can wrap it, while index 0 of the
        // array is not read because background uses ColorComponentV0Serializer directly.
        return arrayOf(ColorComponentV0Serializer.nullable, (childSerializers[1]!!.value as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder: Decoder): PopUpTheme {
        val serialDescriptor = descriptor

        val composite = decoder.beginStructure(serialDescriptor)
        val childSerializers = PopUpTheme.childSerializers

        var background: ColorComponentV0? = null
        // bit set of the fields that were present in the input
        var mask = 0
        var reading = 1
        // The map is typed Map<*, *> because its key and value types come from the
        // childSerializers entry through an unchecked cast.
        var metaData: Map<*, *>? = null
        while (reading != 0) {
            val index: Int = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> reading = 0
                0 -> {
                    mask = mask or 1
                    background = composite.decodeNullableSerializableElement(serialDescriptor, 0, ColorComponentV0Serializer, background)
                }
                1 -> {
                    mask = mask or 2
                    // The map decoded so far is passed in, so a repeated meta_data key is merged
                    // or replaced by the format.
                    metaData = composite.decodeNullableSerializableElement(serialDescriptor, 1, childSerializers[1]!!.value as DeserializationStrategy<Map<*, *>?>, metaData)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        // Example: input holding only "background" gives mask 1 and leaves metaData null, marked
        // as absent rather than explicit null.
        return PopUpTheme(mask, background, metaData)
    }

    override fun serialize(encoder: Encoder, value: PopUpTheme) {
        val serialDescriptor = descriptor

        val composite = encoder.beginStructure(serialDescriptor)
        val childSerializers = PopUpTheme.childSerializers
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.background != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, ColorComponentV0Serializer, value.background)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.metaData != null) {
            // The cast is to a non-null Map strategy because encodeNullableSerializableElement
            // writes the null itself and calls the serializer only for a real map.
            composite.encodeNullableSerializableElement(serialDescriptor, 1, childSerializers[1]!!.value as SerializationStrategy<Map<*, *>>, value.metaData)
        }
        composite.endStructure(serialDescriptor)
    }
}
